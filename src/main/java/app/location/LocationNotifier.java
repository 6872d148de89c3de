/*
 * Keeps one Location and passes it unchanged to whichever LocationListener the ListenerHolder
 * supplies when it delivers.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;

/** Hands a location the service reported to the app's listener. */
final class LocationNotifier implements ListenerHolder.Notifier<LocationListener> {
    private final Location location;

    /**
     * The adapter argument is not stored; only the location is kept.
     */
    LocationNotifier(LocationListenerAdapter adapter, Location location) {
        this.location = location;
    }

    @Override
    public void notifyListener(LocationListener listener) {
        listener.onLocationChanged(location);
    }

    /**
     * A failed delivery is dropped with no action.
     */
    @Override
    public void onNotifyListenerFailed() {
    }
}
