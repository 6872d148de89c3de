package app.errors;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import api.client.Api.GoogleClient;
import api.client.ApiClient2.ConnectionCallbacks;
import api.client.ApiClient2.OnConnectionFailedListener;
import apiavailability.GoogleApiAvailability;
import app.location.api.StringDecryptor;
import strings.StringTable;
import api.client.ApiClient2;

/**
 * A client for a service with the interface {@code T}, configured from {@link ClientSettings}.
 */
public abstract class BaseGmsClient<T extends IInterface> extends ServiceClient<T>
    implements GoogleClient, ConnectionEventManager.ClientHost {

  private final ClientSettings clientSettings;
  private final Account account;
  private final Set<Scope> scopes;

  protected BaseGmsClient(Context context, Looper looper, int baseServiceId,
      ClientSettings clientSettings, ConnectionCallbacks connectedListener,
      ApiClient2.OnConnectionFailedListener connectionFailedListener) {
    this(context, looper, ServiceBinder.getInstance(context),
        GoogleApiAvailability.getInstance2(), baseServiceId,
        clientSettings,
        Preconditions.checkNotNull(connectedListener),
        Preconditions.checkNotNull(connectionFailedListener));
  }

  protected BaseGmsClient(Context context, Looper looper, ServiceBinder serviceBinder,
      GoogleApiAvailability apiAvailability,
      int baseServiceId, ClientSettings clientSettings,
      ConnectionCallbacks connectedListener,
      ApiClient2.OnConnectionFailedListener connectionFailedListener) {
    super(context, looper, serviceBinder, apiAvailability, baseServiceId,
        wrapConnectionCallbacks(connectedListener),
        wrapConnectionFailedListener(connectionFailedListener),
        clientSettings.getRealClientClassName());
    this.clientSettings = clientSettings;
    this.account = clientSettings.getAccount();
    this.scopes = resolveScopes(clientSettings.getAllScopes());
  }

  private final Set<Scope> resolveScopes(Set<Scope> scopes) {
    Set<Scope> validatedScopes = filterScopes(scopes);
    for (Scope scope : validatedScopes) {
      if (!scopes.contains(scope)) {
        int seed = StringDecryptor.randomKey();
        throw new IllegalStateException(StringDecryptor.decrypt(4 * seed % seed != 0
            ? StringTable.decode(65, "")
            : "", 3));
      }
    }

    return validatedScopes;
  }

  private static ClientEventListener wrapConnectionCallbacks(ConnectionCallbacks connectedListener
  ) {
    if (connectedListener == null) {
      return null;
    }
    try {
      return new ConnectionCallbacksWrapper(connectedListener);
    } catch (WrapperException e) {
      return null;
    }
  }

  private static ConnectionFailureCallback wrapConnectionFailedListener(
      ApiClient2.OnConnectionFailedListener connectionFailedListener) {
    if (connectionFailedListener == null) {
      return null;
    }
    try {
      return new ResultForwarder(connectionFailedListener);
    } catch (WrapperException e) {
      return null;
    }
  }

  /**
   * {@link app.errors.ClientSettings#getAccount()}
   */
  @Override
  public final Account getAccount() {
    return account;
  }

  /**
   * Gets the scopes required by this client.
   */
  @Override
  protected final Set<Scope> getScopes() {
    return scopes;
  }

  /**
   *-------- Methods below here are optional overrides. --------
   *
   * Allows subclasses to filter the scopes they require. By default, returns allScopes.
   */
  protected Set<Scope> filterScopes(Set<Scope> allScopes) {
    return allScopes;
  }

  @Override
  public int getMinApkVersion() {
    return super.getMinApkVersion();
  }
}
