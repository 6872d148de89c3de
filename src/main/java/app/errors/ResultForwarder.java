/*
 * Wraps a failed-connection listener as a ServiceClient.ConnectionFailureCallback. Each
 * ConnectionResult passed to onFailure goes straight to the listener's onConnectionFailed.
 */
package app.errors;

import apiavailability.ConnectionResult;
import api.client.GoogleApiClient;

final class ResultForwarder implements ServiceClient.ConnectionFailureCallback {
    private final GoogleApiClient.OnConnectionFailedListener listener;

    ResultForwarder(GoogleApiClient.OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(ConnectionResult result) {
        try {
            listener.onConnectionFailed(result);
        } catch (ForwardingException e) {
        }
    }
}
