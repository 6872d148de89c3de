package app.location;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.location.LocationRequest;

import strings.StringTable;

import javax.annotation.Nullable;

public final class LocationClient extends LocationClientImpl {
    private final LocationClient2 serviceHelper;

    public LocationClient(Context context, Looper looper, m2.i_2.b_2 connectionCallbacks, m2.i_2.c_2 onConnectionFailedListener, String str, @Nullable o2.f_2 clientSettings) {
        super(context, looper, connectionCallbacks, onConnectionFailedListener, str, clientSettings);
        this.serviceHelper = new LocationClient2(context, this.serviceBroker);
    }

    @Override
    public final void b() {
        synchronized (this.serviceHelper) {
            if (a()) {
                try {
                    this.serviceHelper.removeAllUpdates();
                    this.serviceHelper.clearMockMode();
                } catch (Exception e) {
                    int parseInt = Integer.parseInt("0");
                    int tagKey = parseInt != 0 ? 3 : 66;
                    int seed = parseInt != 0 ? 1 : StringTable.seed();
                    String tag = StringTable.lookup(tagKey, seed * 5 % seed == 0 ? "" : StringTable.lookup(98, ""));
                    int messageKey = Integer.parseInt("0") != 0 ? 1 : 11;
                    int messageSeed = StringTable.seed();
                    Log.e(tag, StringTable.lookup(messageKey, messageSeed * 3 % messageSeed != 0 ? StringTable.lookup(36, "") : ""), e);
                }
            }
            super.b();
        }
    }

    public final void requestLastLocation(d_2.a_2<a3.g_2> listenerKey, ILocationCallback callback) throws RemoteException {
        try {
            this.serviceHelper.removeLocationUpdates(listenerKey, callback);
        } catch (LocationClientException unused) {
        }
    }

    public final void requestLocationUpdates(LocationRequest locationRequest, d_2<a3.g_2> listenerHolder, ILocationCallback callback) throws RemoteException {
        synchronized (this.serviceHelper) {
            this.serviceHelper.requestLocationUpdates(locationRequest, listenerHolder, callback);
        }
    }
}
