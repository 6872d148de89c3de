/*
 * Receives availability and result calls through LocationCallbackStub and forwards each one to the
 * app's LocationCallback. Each value is wrapped in a one-shot notifier and handed to the
 * ListenerHolder, so delivery goes through the holder rather than calling the callback directly.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.location.api.LocationCallbackStub;
import com.google.android.gms.location.LocationCallback;

final class LocationCallbackAdapter extends LocationCallbackStub {
    /**
     * Owns the route to the app callback; every incoming call is forwarded through it.
     */
    private final ListenerHolder<LocationCallback> listenerHolder;

    LocationCallbackAdapter(ListenerHolder<LocationCallback> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override // app.location.api.LocationCallbackStub
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        // A ListenerCallException raised while notifying is swallowed, so it does not propagate
        // back to the caller of this stub method.
        try {
            this.listenerHolder.notifyListener(new LocationAvailabilityNotifier(this, locationAvailability));
        } catch (ListenerCallException ignored) {
        }
    }

    @Override // app.location.api.LocationCallbackStub
    public final void onLocationResult(LocationResult locationResult) {
        try {
            this.listenerHolder.notifyListener(new LocationResultNotifier(this, locationResult));
        } catch (ListenerCallException ignored) {
        }
    }
}
