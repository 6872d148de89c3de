/*
 * Holds the account, requested scopes, per-API options and caller identity used to set up a
 * client, with the session id as the one value that can change after construction. The constructor
 * turns null scopes and options into empty collections and computes the union of the plain scopes
 * and every option's scopes once, so getAllScopes returns a fixed snapshot. ClientSettingsBuilder
 * gathers values through chained setters and hands them unchanged to the constructor in build.
 */
package app.errors;

import android.accounts.Account;
import android.view.View;

import api.client.Api;
import app.location.api.StringDecryptor;
import app.signinclient.SignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.collection.ArraySet;
import strings.StringTable;

import javax.annotation.Nullable;

/**
 * Immutable settings holding an account, scopes and per-API options; also exposes the union of
 * all scopes.
 */
public final class ClientSettings {

  private final Account account;

  private final Set<Scope> scopes;

  /**
   * Copied into a new HashSet at construction, so later changes to the scope set given to the
   * constructor never reach it.
   */
  private final Set<Scope> allScopes;

  /**
   * Kept as the caller's map, with no copy and no read-only wrapper.
   */
  private final Map<Api<?>, ClientOptions> clientOptions;

  private final int clientId;

  private final View view;

  private final String realClientClassName;

  private final String packageName;
  private final SignInOptions signInOptions;
  private final boolean useDefaultAccount;

  /**
   * Stays null until setSessionId is called.
   */
  private Integer sessionId;

  public ClientSettings(@Nullable Account account,
      @Nullable Set<Scope> scopes,
      @Nullable Map<Api<?>, ClientOptions> clientOptions,
      int clientId,
      View view,
      @Nullable String packageName,
      @Nullable String realClientClassName,
      @Nullable SignInOptions signInOptions,
      boolean useDefaultAccount) {
    this.account = account;
    // unmodifiableSet is a read-only view, not a copy: when built from the builder, a later
    // addScopes on that same builder still shows up in getScopes but not in getAllScopes.
    this.scopes = scopes == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(scopes);
    this.clientOptions =
        clientOptions == null ? Collections.EMPTY_MAP : clientOptions;
    this.view = view;
    this.clientId = clientId;
    this.packageName = packageName;
    this.realClientClassName = realClientClassName;
    this.signInOptions = signInOptions;
    this.useDefaultAccount = useDefaultAccount;
    Set<Scope> combinedScopes = new HashSet<>(this.scopes);
    // Each ClientOptions needs a non-null scopes set, since HashSet.addAll throws
    // NullPointerException on null. Example: scopes {A} plus one option with {A, B} give allScopes
    // {A, B}.
    for (ClientOptions options : this.clientOptions.values()) {
      combinedScopes.addAll(options.scopes);
    }

    this.allScopes = Collections.unmodifiableSet(combinedScopes);
  }

  @Nullable
  public final Account getAccount() {
    return account;
  }

  /**
   * Returns the stored account when there is one; otherwise it builds a new Account from two
   * decoded strings, creating a fresh object on every call.
   */
  public final Account getDefaultAccount() {
    if (account != null) {
      return account;
    }
    int nameSeed = StringDecryptor.seed();
    String name = StringDecryptor.decrypt(
        nameSeed * 5 % nameSeed != 0 ? StringTable.decrypt(83, "") : "", 81);
    int typeSeed = StringDecryptor.seed();
    return new Account(name, StringDecryptor.decrypt(
        typeSeed * 4 % typeSeed != 0 ? StringTable.decrypt(9, "") : "", -25));
  }

  public final Set<Scope> getAllScopes() {
    return allScopes;
  }

  @Nullable
  public final Integer getSessionId() {
    return sessionId;
  }

  public final Map<Api<?>, ClientOptions> getClientOptions() {
    return clientOptions;
  }

  @Nullable
  public final String getRealClientClassName() {
    return realClientClassName;
  }

  @Nullable
  public final String getPackageName() {
    return packageName;
  }

  public final Set<Scope> getScopes() {
    return scopes;
  }

  @Nullable
  public final SignInOptions getSignInOptions() {
    return signInOptions;
  }

  public final boolean isUseDefaultAccount() {
    return useDefaultAccount;
  }

  public final void setSessionId(Integer sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * Options for a single API entry; holds the scopes it adds.
   */
  public static final class ClientOptions {

    public Set<Scope> scopes;
  }

  /**
   * Builder for ClientSettings.
   */
  public static final class ClientSettingsBuilder {

    private Account account;
    private ArraySet<Scope> scopes;
    /**
     * No method of this builder sets clientOptions, view, clientId, signInOptions or
     * useDefaultAccount, so build passes null, null, 0, the default sign-in options and false, and
     * the built settings' allScopes start with the same content as its scopes.
     */
    private Map<Api<?>, ClientOptions> clientOptions;
    private View view;
    private String realClientClassName;
    private int clientId = 0;
    private String packageName;
    private SignInOptions signInOptions = SignInOptions.DEFAULT_OPTIONS;
    private boolean useDefaultAccount;


    /**
     * Adds the given scopes.
     */
    public final ClientSettingsBuilder addScopes(Collection<Scope> scopes) {
      // The set is created lazily, so a builder with no addScopes call passes null and the
      // constructor substitutes an empty set; duplicate scopes are dropped by the set.
      if (this.scopes == null) {
        this.scopes = new ArraySet<>();
      }
      this.scopes.addAll(scopes);
      return this;
    }

    public final ClientSettings build() {
      return new ClientSettings(account, scopes, clientOptions, clientId, view,
          packageName, realClientClassName, signInOptions, useDefaultAccount);
    }

    /**
     * Sets the account.
     */
    public final ClientSettingsBuilder setAccount(Account account) {
      this.account = account;
      return this;
    }

    /**
     * Sets the package name.
     */
    public final ClientSettingsBuilder setRealClientPackageName(String packageName) {
      this.packageName = packageName;
      return this;
    }

    /**
     * Sets the real client class name.
     */
    public final ClientSettingsBuilder setRealClientClassName(
        String realClientClassName) {
      this.realClientClassName = realClientClassName;
      return this;
    }
  }
}
