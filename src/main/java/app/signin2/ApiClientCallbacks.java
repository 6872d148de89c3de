package app.signin2;

import api.client.Api;
import api.client.ApiClient2;
import apiavailability.ConnectionResult;

public interface ApiClientCallbacks extends ApiClient2.ConnectionCallbacks {
    void onApiFailure(ConnectionResult result, Api<?> api, boolean requestSignIn);
}
