/*
 * Per-API client front end. The constructor keeps the application context, derives an ApiKey from
 * the Api, and gets a client id from the shared ApiManager singleton. execute marks an
 * ApiMethodImpl as handed off and passes it to that manager with the value 1. createClient builds
 * ClientSettings and asks the Api's ClientBuilder for a GoogleClient, handing it the manager's
 * ApiConnection as the listener. The account and scopes in those settings come from options. This
 * constructor sets options to null, so clients made through it get a null account and no scopes.
 */
package api.client;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

import app.signin2.ApiKey;
import app.signin2.GoogleApiWrapper;
import app.signin2.SignInCoordinator;
import app.signin2.ApiExceptionMapper;
import app.signin2.StatusExceptionMapper;

import app.errors.ClientSettings;
import app.errors.Preconditions;
import app.location.api.StringDecryptor;
import strings.StringTable;

public class ApiClient<O extends Api.ApiOptions> {
    private final Api<O> api;
    private final GoogleApiClient callbacks;
    private final Context context;
    private final int clientId;
    private final ApiKey<O> apiKey;
    private final StatusExceptionMapper helper;
    private final Looper looper;
    protected final com.google.android.gms.common.api.internal.ApiManager manager;
    private final O options;


    protected ApiClient(Context context, Api<O> api, Looper looper) {
        int randomKey = StringTable.randomKey();
        Preconditions.checkNotNull(context, StringTable.decrypt(-99, randomKey * 5 % randomKey == 0 ? "" : StringDecryptor.decrypt("", 82)));
        int randomKey2 = StringTable.randomKey();
        Preconditions.checkNotNull(api, StringTable.decrypt(3, randomKey2 * 4 % randomKey2 == 0 ? "" : StringTable.decrypt(102, "")));
        int randomKey3 = StringTable.randomKey();
        Preconditions.checkNotNull(looper, StringTable.decrypt(4, randomKey3 * 5 % randomKey3 == 0 ? "" : StringTable.decrypt(95, "")));
        // Only the application context is stored. buildClientSettings later records its class name
        // and package name as the real client.
        this.context = context.getApplicationContext();
        this.api = api;
        // With options null, every instanceof test in buildClientSettings is false, which yields a
        // null account and an empty scope set.
        this.options = null;
        this.looper = looper;
        this.apiKey = ApiKey.forApi(api);
        this.callbacks = new GoogleApiWrapper<>(this);
        // The manager is looked up with the application context, and this client's id comes from
        // it.
        this.manager = com.google.android.gms.common.api.internal.ApiManager.getInstance(this.context);
        this.clientId = this.manager.newClientId();
        this.helper = new ApiExceptionMapper();
    }

    /**
     * Marks t as handed off, then passes this client, i and t to the shared manager. parseInt("0")
     * is 0, so skip is false and the real manager and this are used. Returns the same t.
     */
    private final <A extends Api.ClientBase, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends Result, A>> T enqueue(int i, T t) {
        t.markHandedOff();
        boolean skip = Integer.parseInt("0") != 0;
        (skip ? null : this.manager).execute(skip ? null : this, i, t);
        return t;
    }

    /**
     * Enqueues with the value 1. If ApiCallException is thrown, the method returns null instead of
     * t, so callers must handle null.
     */
    public <A extends Api.ClientBase, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends Result, A>> T execute(T t) {
        try {
            return enqueue(1, t);
        } catch (ApiCallException unused) {
            return null;
        }
    }

    public final Api<O> getApi() {
        return this.api;
    }

    public final ApiKey<O> getApiKey() {
        return this.apiKey;
    }

    /**
     * Resolves the account in this order: a non-null sign-in account's Account, then getAccount
     * for HasAccountOptions, otherwise null. For example, options that implement both interfaces
     * but have a null sign-in account fall through to getAccount.
     */
    protected ClientSettings.ClientSettingsBuilder buildClientSettings() {
        Account account;
        Set<Scope> collection;
        ClientSettings.ClientSettingsBuilder clientSettingsBuilder = new ClientSettings.ClientSettingsBuilder();
        String str = null;
        if (!(this.options instanceof Api.ApiOptions.HasGoogleSignInOptions)) {
            if (this.options instanceof Api.ApiOptions.HasAccountOptions) {
                account = ((Api.ApiOptions.HasAccountOptions) this.options).getAccount();
            } else {
                account = null;
            }
        } else {
            GoogleSignInAccount googleSignInAccount = ((Api.ApiOptions.HasGoogleSignInOptions) this.options).getGoogleSignInAccount();
            if (googleSignInAccount != null) {
                account = googleSignInAccount.getAccount();
            } else if (this.options instanceof Api.ApiOptions.HasAccountOptions) {
                account = ((Api.ApiOptions.HasAccountOptions) this.options).getAccount();
            } else {
                account = null;
            }
        }
        ClientSettings.ClientSettingsBuilder account2 = clientSettingsBuilder.setAccount(account);
        // Scopes come only from a non-null sign-in account's requested scopes. Every other case
        // adds an empty set.
        if (this.options instanceof Api.ApiOptions.HasGoogleSignInOptions) {
            GoogleSignInAccount googleSignInAccount2 = ((Api.ApiOptions.HasGoogleSignInOptions) this.options).getGoogleSignInAccount();
            if (googleSignInAccount2 != null) {
                collection = googleSignInAccount2.getRequestedScopes();
            } else {
                collection = Collections.emptySet();
            }
        } else {
            collection = Collections.emptySet();
        }
        ClientSettings.ClientSettingsBuilder addScopes = account2.addScopes(collection);
        // parseInt("0") is 0, so the null str is never used and the stored context's class name is
        // recorded.
        return addScopes.setRealClientClassName(Integer.parseInt("0") == 0 ? this.context.getClass().getName() : str).setRealClientPackageName(this.context.getPackageName());
    }

    public final int getClientId() {
        return this.clientId;
    }

    public Looper getLooper() {
        return this.looper;
    }

    /**
     * buildClientSettings runs again for every client created, so each client gets freshly built
     * settings.
     */
    public Api.GoogleClient createClient(Looper looper, com.google.android.gms.common.api.internal.ApiManager.ApiConnection<O> listener) {
        ClientSettings.ClientSettingsBuilder builder = buildClientSettings();
        ClientSettings build;
        ApiClient<O> apiClient;
        // This test is always false, so build holds the built settings and apiClient is this.
        if (Integer.parseInt("0") != 0) {
            build = null;
            apiClient = null;
        } else {
            build = builder.build();
            apiClient = this;
        }
        Api.ClientBuilder clientBuilder = apiClient.api.getClientBuilder();
        // the same listener receives both the connection callbacks and connection failures
        return clientBuilder.buildClient(this.context, looper, build, this.options, listener, listener);
    }

    /**
     * Builds a SignInCoordinator from the caller's context and handler plus settings from
     * buildClientSettings. It returns null if ApiCallException is thrown.
     */
    public SignInCoordinator createSignInClient(Context context, Handler handler) {
        try {
            return new SignInCoordinator(context, handler, buildClientSettings().build());
        } catch (ApiCallException unused) {
            return null;
        }
    }
}
