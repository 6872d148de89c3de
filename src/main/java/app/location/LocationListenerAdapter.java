/*
 * Binder-side location listener that forwards each incoming Location to an app LocationListener
 * through its ListenerHolder. Delivery goes through the holder rather than directly.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;

import app.location.api.LocationListenerStub;

final class LocationListenerAdapter extends LocationListenerStub {
    private final ListenerHolder<LocationListener> listenerHolder;

    LocationListenerAdapter(ListenerHolder<LocationListener> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /**
     * Clearing the holder stops later deliveries. Both methods synchronize on this adapter, so a
     * clear and a notification never overlap.
     */
    public final synchronized void clearListener() {
        try {
            this.listenerHolder.clear();
        } catch (ListenerAdapterException e) {
        }
    }

    @Override
    public final synchronized void onLocationChanged(Location location) {
        try {
            // A ListenerAdapterException during delivery is swallowed, and the location is
            // dropped.
            this.listenerHolder.notifyListener(new LocationNotifier(this, location));
        } catch (ListenerAdapterException e) {
        }
    }
}
