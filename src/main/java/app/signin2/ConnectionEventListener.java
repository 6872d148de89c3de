/*
 * Callback for a connection becoming connected, failing with a result, or being suspended.
 */
package app.signin2;

import android.os.Bundle;

import apiavailability.ConnectionResult;

public interface ConnectionEventListener {
    void onConnected(Bundle bundle);

    void onFailed(ConnectionResult connectionResult);

    void onSuspended(int cause, boolean flag);
}
