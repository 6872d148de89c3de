/*
 * Contract for an object that connects and disconnects, reports whether it is connected, and runs
 * API method calls through execute. It also receives connected, suspended and per-API failure
 * events.
 */
package app.signin2;

import android.os.Bundle;

import api.client.Api;
import com.google.android.gms.common.api.Result;
import apiavailability.ConnectionResult;

public interface ConnectionManager {
    void connect();

    boolean isConnected();

    void onConnectionSuspended(int cause);

    void disconnect();

    <A extends Api.ClientBase, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends Result, A>> T execute(T task);

    void onConnected(Bundle connectionHint);

    void onApiFailure(ConnectionResult result, Api<?> api, boolean requestSignIn);
}
