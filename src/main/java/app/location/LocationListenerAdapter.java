package app.location;

import android.location.Location;

import com.google.android.gms.common.api.internal.d_2;

final class LocationListenerAdapter extends a3.f0_2 {
    private final d_2<a3.g_2> listenerHolder;

    LocationListenerAdapter(d_2<a3.g_2> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    public final synchronized void clearListener() {
        try {
            this.listenerHolder.a();
        } catch (IRemoteService e) {
        }
    }

    @Override
    public final synchronized void onLocationChanged(Location location) {
        try {
            this.listenerHolder.c(new LocationNotifier(this, location));
        } catch (IRemoteService e) {
        }
    }
}
