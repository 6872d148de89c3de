/*
 * Forwards connection events from one API connection to an ApiClientCallbacks target that
 * setClient stores. Each event first checks that a target is present and then delegates to it. A
 * connection failure is passed on as onApiFailure, together with the API and the autoResolve flag
 * fixed at construction. setClient therefore has to run before any event arrives.
 */
package app.signin2;

import android.os.Bundle;

import api.client.Api;
import api.client.GoogleApiClient;
import apiavailability.ConnectionResult;
import app.errors.Preconditions;
import app.location.api.StringDecryptor;

public final class ClientCallbackRelay implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private ApiClientCallbacks client;
    public final Api<?> api;
    /**
     * Passed unchanged as the requestSignIn argument of onApiFailure.
     */
    private final boolean autoResolve;

    public ClientCallbackRelay(Api<?> api, boolean autoResolve) {
        this.api = api;
        this.autoResolve = autoResolve;
    }

    /**
     * Fails through Preconditions.checkNotNull when no client has been set; the message argument
     * comes from StringDecryptor output and plays no part in the null check itself.
     */
    private final void verifyClient() {
        ApiClientCallbacks client = this.client;
        int flag = Integer.parseInt("0");
        int factor = 1;
        int multiplier;
        int divisor;
        if (flag != 0) {
            multiplier = 1;
            divisor = 1;
        } else {
            factor = StringDecryptor.randomKey();
            multiplier = 2;
            divisor = factor;
        }
        Preconditions.checkNotNull(client, StringDecryptor.decrypt(factor * multiplier % divisor == 0 ? "" : StringDecryptor.decrypt("", 88), 4));
    }

    public final void setClient(ApiClientCallbacks client) {
        try {
            this.client = client;
        } catch (CallbackRelayException e) {
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        try {
            verifyClient();
            this.client.onConnectionSuspended(cause);
        } catch (CallbackRelayException e) {
        }
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        try {
            verifyClient();
            this.client.onConnected(connectionHint);
        } catch (CallbackRelayException e) {
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        try {
            verifyClient();
            this.client.onApiFailure(result, this.api, this.autoResolve);
        } catch (CallbackRelayException e) {
        }
    }
}
