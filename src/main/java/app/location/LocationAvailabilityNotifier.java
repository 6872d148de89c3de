/*
 * Stores one availability value and passes it unchanged to whichever callback the ListenerHolder
 * supplies when it delivers.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

/** Hands a change of location availability the service reported to the app's location callback. */
final class LocationAvailabilityNotifier implements ListenerHolder.Notifier<LocationCallback> {
    private final LocationAvailability availability;

    /**
     * The adapter argument is not kept; only the availability value is stored.
     */
    LocationAvailabilityNotifier(LocationCallbackAdapter stub, LocationAvailability availability) {
        this.availability = availability;
    }

    @Override
    public void notifyListener(LocationCallback callback) {
        callback.onLocationAvailability(availability);
    }

    /**
     * A failed delivery is dropped with no action.
     */
    @Override
    public void onNotifyListenerFailed() {
    }
}
