package app.location;

import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

final class RequestLocationUpdatesTask extends BaseLocationTask {
    private final LocationRequest request;
    private final a3.g_2 listener;

    RequestLocationUpdatesTask(FusedLocationApiImpl fusedLocationProviderApiImpl, m2.i_2 client, LocationRequest locationRequest, a3.g_2 locationListener) {
        super(client);
        this.request = locationRequest;
        this.listener = locationListener;
    }

    @Override
    protected final void r(m2.a_2.b_2 clientBase) throws RemoteException {
        LocationClient locationClient = (LocationClient) clientBase;
        StatusCallback callback = null;
        RequestLocationUpdatesTask task;
        if (Integer.parseInt("0") != 0) {
            locationClient = null;
            task = null;
        } else {
            callback = new StatusCallback(this);
            task = this;
        }
        locationClient.requestLocationUpdates(task.request,
                com.google.android.gms.common.api.internal.e_2.a(task.listener, LooperHelper.requireLooper(), a3.g_2.class.getSimpleName()),
                callback);
    }
}
