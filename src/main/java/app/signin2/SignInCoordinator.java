/*
 * Runs one sign-in at a time against a client built by a ClientBuilder. startSignIn drops any old
 * client and builds a new one on the handler's looper, with this object as both the connection and
 * the failure listener. It connects only when there are scopes. onConnected passes this
 * coordinator to the client's resolveAccount, and a payload given to onAccountData is posted to
 * the handler. handleSignInResponse reports success or failure to the callbacks and then
 * disconnects the client. startSignIn must run before any listener method, since those use client
 * and callbacks.
 */
package app.signin2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import api.client.Api;
import api.client.GoogleApiClient;
import app.errors.ClientSettings;
import app.errors.Preconditions;
import app.errors.ServiceRequest;
import app.location.api.StringDecryptor;
import app.signin.SignInCallbackAdapter;
import app.signin.SignInPayload;
import app.signinclient.SignInApi;
import app.signinclient.SignInApiClient;
import app.signinclient.SignInOptions;
import app.strings.StringTable;
import apiavailability.ConnectionResult;

public final class SignInCoordinator extends SignInCallbackAdapter implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set once in the static block. It stays null if reading SignInApi.CLIENT_BUILDER throws
     * ClientRuntimeException, and the three-argument constructor passes it on unchanged.
     */
    private static Api.ClientBuilder<? extends SignInApiClient, SignInOptions> defaultFactory;
    private SignInApiClient client;
    /**
     * Package-private and replaced by every startSignIn; the listener methods report to whichever
     * callbacks were set last.
     */
    SignInCallbacks callbacks;
    private final Context context;
    private final Handler handler;
    private ClientSettings clientSettings;
    /**
     * Read from clientSettings once, in the constructor; startSignIn connects only if this set is
     * non-empty.
     */
    private Set<Scope> scopes;
    private final Api.ClientBuilder<? extends SignInApiClient, SignInOptions> clientFactory;

    static {
        try {
            defaultFactory = SignInApi.CLIENT_BUILDER;
        } catch (ClientRuntimeException e) {
        }
    }

    public SignInCoordinator(Context context, Handler handler, ClientSettings clientSettings) {
        this(context, handler, clientSettings, defaultFactory);
    }

    public SignInCoordinator(Context context, Handler handler, ClientSettings clientSettings, Api.ClientBuilder<? extends SignInApiClient, SignInOptions> clientFactory) {
        this.context = context;
        this.handler = handler;
        int key = StringDecryptor.randomKey();
        // A null clientSettings fails here, before scopes and clientFactory are assigned.
        this.clientSettings = Preconditions.checkNotNull(clientSettings, StringDecryptor.decrypt(key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 77), -19));
        this.scopes = clientSettings.getScopes();
        this.clientFactory = clientFactory;
    }

    /**
     * Static entry that runs handleSignInResponse on the given coordinator and drops a
     * ClientRuntimeException.
     */
    static void handleSignInResponseOnOwner(SignInCoordinator owner, SignInPayload response) {
        try {
            owner.handleSignInResponse(response);
        } catch (ClientRuntimeException e) {
        }
    }

    /**
     * There are two levels of result. A failed outer ConnectionResult goes straight to
     * onSignInFailed. An outer success whose inner ServiceRequest result failed is logged with
     * Log.wtf and reported with that inner result. Only when both succeed does onSignInSucceeded
     * get the service interface and the scopes.
     */
    final void handleSignInResponse(SignInPayload payload) {
        ConnectionResult result = payload.getConnectionResult();
        if (result.isSuccess()) {
            ServiceRequest signInResponse = payload.getExtra();
            ConnectionResult responseResult;
            if (Integer.parseInt("0") != 0) {
                signInResponse = null;
                responseResult = null;
            } else {
                responseResult = signInResponse.getConnectionResult();
            }
            if (!responseResult.isSuccess()) {
                int tagIndex;
                int tagKey;
                if (Integer.parseInt("0") != 0) {
                    tagIndex = 1;
                    tagKey = 1;
                } else {
                    tagIndex = 343;
                    tagKey = StringTable.key();
                }
                String tag = StringTable.decode(tagIndex, tagKey * 4 % tagKey == 0 ? "" : StringDecryptor.decrypt("", 113));
                String detail = Integer.parseInt("0") != 0 ? null : String.valueOf(responseResult);
                StringBuilder builder = Integer.parseInt("0") != 0 ? null : new StringBuilder(48 + String.valueOf(detail).length());
                int messageKey;
                int multiplier;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    messageKey = 1;
                    multiplier = 1;
                    divisor = 1;
                } else {
                    messageKey = StringTable.key();
                    multiplier = 4;
                    divisor = messageKey;
                }
                // The logged message is a StringTable prefix followed by the inner result's text.
                String prefix = StringTable.decode(4, messageKey * multiplier % divisor == 0 ? "" : StringDecryptor.decrypt("", 111));
                if (Integer.parseInt("0") == 0) {
                    builder.append(prefix);
                    builder.append(detail);
                }
                String message = builder.toString();
                if (Integer.parseInt("0") == 0) {
                    Log.wtf(tag, message, new Exception());
                }
                this.callbacks.onSignInFailed(responseResult);
            } else {
                this.callbacks.onSignInSucceeded(signInResponse.getServiceInterface(), this.scopes);
            }
        } else {
            this.callbacks.onSignInFailed(result);
        }
        // Runs on all three paths, after the callback, so the client is released however the
        // sign-in ended, unless a callback throws.
        this.client.disconnect();
    }

    public final void startSignIn(SignInCallbacks callbacks) {
        if (this.client != null) {
            // The earlier client is disconnected before being replaced, so only the newest one
            // stays connected.
            this.client.disconnect();
        }
        ClientSettings settings = this.clientSettings;
        Integer sessionId;
        if (Integer.parseInt("0") != 0) {
            sessionId = null;
        } else {
            // The session id is this coordinator's identity hash. It is stored in the shared
            // clientSettings before the client is built from them.
            sessionId = System.identityHashCode(this);
        }
        settings.setSessionId(sessionId);
        Api.ClientBuilder builder;
        Context ctx;
        if (Integer.parseInt("0") != 0) {
            builder = null;
            ctx = null;
        } else {
            builder = this.clientFactory;
            ctx = this.context;
        }
        Looper looper = this.handler.getLooper();
        ClientSettings builderSettings = Integer.parseInt("0") != 0 ? null : this.clientSettings;
        SignInOptions options = this.clientSettings.getSignInOptions();
        this.client = Integer.parseInt("0") == 0 ? (SignInApiClient) builder.buildClient(ctx, looper, builderSettings, options, this, this) : null;
        this.callbacks = callbacks;
        // With no scopes, nothing connects. A SignInFailureNotifier for this coordinator is posted
        // to the handler instead, so it runs on the handler's thread rather than inside this call.
        if (this.scopes != null && !this.scopes.isEmpty()) {
            this.client.connect();
        } else {
            this.handler.post(new SignInFailureNotifier(this));
        }
    }

    /**
     * Null until the first startSignIn.
     */
    public final SignInApiClient getClient() {
        return this.client;
    }

    /**
     * Does nothing before the first startSignIn.
     */
    public final void disconnectClient() {
        if (this.client != null) {
            this.client.disconnect();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        try {
            this.client.disconnect();
        } catch (ClientRuntimeException e) {
        }
    }

    /**
     * Posts a SignInResponseRunnable built from this coordinator and the payload, moving the work
     * from the delivering thread onto the handler's thread.
     */
    @Override
    public final void onAccountData(SignInPayload payload) {
        try {
            this.handler.post(new SignInResponseRunnable(this, payload));
        } catch (ClientRuntimeException e) {
        }
    }

    /**
     * Passes this coordinator to resolveAccount as the listener for the account step.
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
        try {
            this.client.resolveAccount(this);
        } catch (ClientRuntimeException e) {
        }
    }

    /**
     * A failed connection goes straight to the callbacks; unlike handleSignInResponse, this does
     * not disconnect the client.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        try {
            this.callbacks.onSignInFailed(result);
        } catch (ClientRuntimeException e) {
        }
    }
}
