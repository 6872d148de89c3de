/*
 * Extends the connection callbacks with a failure hook that also receives the API involved and a
 * sign-in request flag.
 */
package app.signin2;

import api.client.Api;
import api.client.GoogleApiClient;
import apiavailability.ConnectionResult;

public interface ApiClientCallbacks extends GoogleApiClient.ConnectionCallbacks {
    void onApiFailure(ConnectionResult result, Api<?> api, boolean requestSignIn);
}
