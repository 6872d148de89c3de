package app.errors;

import apiavailability.ConnectionResult;
import api.client.ApiClient2;

final class ResultForwarder implements ServiceClient.ConnectionFailureCallback {
    private final ApiClient2.OnConnectionFailedListener listener;

    ResultForwarder(ApiClient2.OnConnectionFailedListener listener) {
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
