/*
 * Keeps one LocationResult and hands it unchanged to the LocationCallback that the ListenerHolder
 * supplies when it delivers.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/** Hands a location result the service reported to the app's location callback. */
final class LocationResultNotifier implements ListenerHolder.Notifier<LocationCallback> {
    private final LocationResult result;

    /**
     * The adapter argument is not stored; only the result is kept.
     */
    LocationResultNotifier(LocationCallbackAdapter stub, LocationResult result) {
        this.result = result;
    }

    @Override
    public void notifyListener(LocationCallback callback) {
        callback.onLocationResult(result);
    }

    /**
     * Nothing is done when the holder reports that delivery failed.
     */
    @Override
    public void onNotifyListenerFailed() {
    }
}
