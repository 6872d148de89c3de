package app.location;

import android.os.RemoteException;

final class GetLastLocationTask extends BaseLocationTask {
    private final a3.g_2 listener;

    GetLastLocationTask(FusedLocationApiImpl fusedLocationProviderApiImpl, m2.i_2 client, a3.g_2 locationListener) {
        super(client);
        this.listener = locationListener;
    }

    @Override
    protected final void r(m2.a_2.b_2 clientBase) throws RemoteException {
        LocationClient locationClient = (LocationClient) clientBase;
        GetLastLocationTask task = null;
        if (Integer.parseInt("0") != 0) {
            locationClient = null;
        } else {
            task = this;
        }
        com.google.android.gms.common.api.internal.d_2.a_2 listenerKey =
                com.google.android.gms.common.api.internal.e_2.b(this.listener, a3.g_2.class.getSimpleName());
        locationClient.requestLastLocation(listenerKey, new StatusCallback(task));
    }
}
