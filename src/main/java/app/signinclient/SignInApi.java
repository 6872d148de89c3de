/*
 * Defines the sign-in Api descriptor. CLIENT_BUILDER creates a SignInClient for each connection.
 * CLIENT_KEY bundles that builder with a fresh Api.ClientKey under the name SignInApi, the class's
 * simple name.
 */
package app.signinclient;

import android.content.Context;
import android.os.Looper;

import api.client.Api;
import api.client.GoogleApiClient;
import app.errors.ClientSettings;
import app.signin.SignInClient;

/** The sign-in API: the builder of its client, and the API itself as the key of its options. */
public final class SignInApi {
    public static final Api.ClientBuilder<SignInClient, SignInOptions> CLIENT_BUILDER = new Api.ClientBuilder<SignInClient, SignInOptions>() {
        @Override
        public SignInClient buildClient(Context context, Looper looper, ClientSettings clientSettings, SignInOptions options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
            // A null options argument falls back to SignInOptions.DEFAULT_OPTIONS, so the built
            // client always receives non-null options.
            return new SignInClient(context, looper, true, clientSettings,
                    options == null ? SignInOptions.DEFAULT_OPTIONS : options, connectionCallbacks, onConnectionFailedListener);
        }
    };

    public static final Api<SignInOptions> CLIENT_KEY = new Api<>(SignInApi.class.getSimpleName(), CLIENT_BUILDER, new Api.ClientKey<>());

    /**
     * Private, so the class is reached only through its two static fields.
     */
    private SignInApi() {
    }
}
