/*
 * Binder-backed client for a remote sign-in service, built on BaseGmsClient. Construction builds
 * an extras Bundle from the ClientSettings: the account, the session id and the sign-in options.
 * createServiceBundle hands that same bundle to the connection and adds the settings' package name
 * when it differs from the context's. Once connected, signOut, getRemoteAccount and resolveAccount
 * cast getService() to SignInService and pass the session id along. A RemoteException is logged
 * rather than thrown. createServiceInterface returns either a local SignInService or a proxy
 * around the binder.
 */
package app.signin;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import api.client.GoogleApiClient;
import app.signinclient.SignInOptions;
import app.errors.AccountRequest;
import app.errors.AccountService;
import app.errors.BaseGmsClient;
import app.errors.ClientSettings;
import app.errors.Preconditions;
import app.location.api.StringDecryptor;
import com.google.android.gms.auth.api.signin.internal.Storage;
import app.strings.StringTable;

public class SignInClient extends BaseGmsClient implements app.signinclient.SignInApiClient {
    private final Bundle extras;
    private final ClientSettings clientSettings;
    /**
     * Constant true, so requiresAccount answers true whatever flag the constructors receive.
     */
    private final boolean signInRequired = true;
    private Integer clientId;

    private SignInClient(Context context, Looper looper, boolean requiresSignIn, ClientSettings clientSettings, Bundle bundle, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 44, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.clientSettings = clientSettings;
        this.extras = bundle;
        // Session id is copied once here and reused by every later service call.
        this.clientId = clientSettings.getSessionId();
    }

    public SignInClient(Context context, Looper looper, boolean requiresSignIn, ClientSettings clientSettings, SignInOptions signInOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Extras come from buildSignInExtras on the settings, which reads the sign-in options from
        // the settings themselves.
        this(context, looper, true, clientSettings, buildSignInExtras(clientSettings), connectionCallbacks, onConnectionFailedListener);
    }

    /**
     * The account is always stored, even when it is null. The session id is stored only when
     * non-null. The option fields are stored only when the settings carry sign-in options, and
     * timeout and max age only when set.
     */
    public static Bundle buildSignInExtras(ClientSettings clientSettings) {
        SignInOptions signInOptions = clientSettings.getSignInOptions();
        Integer sessionId = clientSettings.getSessionId();
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecryptor.decrypt("", 8), clientSettings.getAccount());
        if (sessionId != null) {
            bundle.putInt(StringDecryptor.decrypt("", 19), sessionId.intValue());
        }
        if (signInOptions != null) {
            bundle.putBoolean(StringDecryptor.decrypt("", 61), signInOptions.isOfflineAccess());
            bundle.putBoolean(StringDecryptor.decrypt("", 111), signInOptions.isIdTokenRequested());
            bundle.putString(StringDecryptor.decrypt("", 41), signInOptions.getServerClientId());
            bundle.putBoolean(StringDecryptor.decrypt("", -53), true);
            bundle.putBoolean(StringDecryptor.decrypt("", 42), signInOptions.isForceCodeForRefreshToken());
            bundle.putString(StringDecryptor.decrypt("", -28), signInOptions.getAccountName());
            bundle.putBoolean(StringDecryptor.decrypt("", 5), signInOptions.isEmailRequested());
            if (signInOptions.getTimeout() != null) {
                bundle.putLong(StringDecryptor.decrypt("", 3), signInOptions.getTimeout());
            }
            if (signInOptions.getMaxAge() != null) {
                bundle.putLong(StringDecryptor.decrypt("", 3), signInOptions.getMaxAge());
            }
        }
        return bundle;
    }

    @Override
    public boolean requiresAccount() {
        return signInRequired;
    }

    @Override
    public int getMinApkVersion() {
        return 12451000;
    }

    @Override
    protected Bundle createServiceBundle() {
        // Mutates the bundle held in extras, so the package name stays in it for every later call.
        if (!getContext().getPackageName().equals(this.clientSettings.getPackageName())) {
            this.extras.putString(StringTable.decrypt(6, ""), this.clientSettings.getPackageName());
        }
        return this.extras;
    }

    @Override
    protected String getServiceDescriptor() {
        return StringDecryptor.decrypt("", 44);
    }

    @Override
    protected String getServiceAction() {
        return StringDecryptor.decrypt("", 1829);
    }

    @Override
    public final void connect() {
        // Connects with a ConnectionFailureNotifier as the base class's callback.
        connect(new ConnectionFailureNotifier());
    }

    @Override
    public final void signOut() {
        // Forwards the stored session id through sendCode; a remote failure only logs a warning.
        try {
            ((SignInService) getService()).sendCode(clientId);
        } catch (RemoteException e) {
            Log.w(StringTable.decrypt(5, ""), StringTable.decrypt(97, ""));
        }
    }

    @Override
    public final void getRemoteAccount(AccountService accountService, boolean enabled) {
        // Passes the caller's AccountService and flag with the session id; failures are logged,
        // not rethrown.
        try {
            ((SignInService) getService()).sendStatus(accountService, clientId, enabled);
        } catch (RemoteException e) {
            Log.w(StringTable.decrypt(5, ""), StringTable.decrypt(92, ""));
        }
    }

    @Override
    public final void resolveAccount(SignInCallback callback) {
        Preconditions.checkNotNull(callback, StringDecryptor.decrypt("", 6));
        try {
            Account account = clientSettings.getDefaultAccount();
            // A saved sign-in account from Storage is attached only when the default account's
            // name matches the decrypted constant; otherwise the request carries null.
            GoogleSignInAccount googleSignInAccount = (StringDecryptor.decrypt("", 5).equals(account.name) ? Storage.getInstance(getContext()).getSavedDefaultGoogleSignInAccount() : null);
            AccountRequest accountRequest = new AccountRequest(account, clientId, googleSignInAccount);
            ((SignInService) getService()).requestSignIn(new SignInRequest(accountRequest), callback);
        } catch (RemoteException e) {
            Log.w(StringDecryptor.decrypt("", 6), StringDecryptor.decrypt("", 4));
            // After a remote failure the callback still gets a SignInPayload built with 8. If
            // delivering that also fails, the original exception is logged.
            try {
                callback.onAccountData(new SignInPayload(8));
            } catch (RemoteException e2) {
                Log.wtf(StringDecryptor.decrypt("", 115), StringDecryptor.decrypt("", 3), e);
            }
        }
    }

    @Override
    protected IInterface createServiceInterface(IBinder iBinder) {
        // With no binder there is no interface to return.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecryptor.decrypt("", 6));
        // Uses the in-process implementation when the binder has one registered under the
        // descriptor, otherwise wraps the binder in SignInServiceProxy.
        return queryLocalInterface instanceof SignInService ? (SignInService) queryLocalInterface : new SignInServiceProxy(iBinder);
    }
}
