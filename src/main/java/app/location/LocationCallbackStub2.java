package app.location;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.location.api.LocationCallbackStub;
import app.location.api.LocationListener;

final class LocationCallbackStub2 extends LocationCallbackStub {
    private d_2<LocationListener> listenerHolder;

    @Override // app.location.api.LocationCallbackStub
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        try {
            this.listenerHolder.c(new LocationAvailabilityNotifier(this, locationAvailability));
        } catch (ListenerCallException ignored) {
        }
    }

    @Override // app.location.api.LocationCallbackStub
    public final void onLocationResult(LocationResult locationResult) {
        try {
            this.listenerHolder.c(new BinderProvider(this, locationResult));
        } catch (ListenerCallException ignored) {
        }
    }
}
