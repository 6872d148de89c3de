/*
 * Task the client runs once it is connected. It casts the client to LocationClient and asks it to
 * start updates for the stored request. The listener is wrapped in a ListenerHolder, and the
 * outcome is reported through a StatusCallback whose ResultHolder is this task.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import api.client.Api;
import api.client.GoogleApiClient;

final class RequestLocationUpdatesTask extends BaseLocationTask {
    private final LocationRequest request;
    private final LocationListener listener;

    RequestLocationUpdatesTask(FusedLocationApiImpl fusedLocationProviderApiImpl, GoogleApiClient client, LocationRequest locationRequest, LocationListener locationListener) {
        super(client);
        this.request = locationRequest;
        this.listener = locationListener;
    }

    @Override
    protected final void doExecute(Api.ClientBase clientBase) throws RemoteException {
        LocationClient locationClient = (LocationClient) clientBase;
        StatusCallback callback = null;
        RequestLocationUpdatesTask task;
        // parseInt("0") is always zero, so the else branch runs: it creates the callback around
        // this task and sets task to this.
        if (Integer.parseInt("0") != 0) {
            locationClient = null;
            task = null;
        } else {
            callback = new StatusCallback(this);
            task = this;
        }
        // The holder is bound to the looper from LooperHelper.requireLooper() and tagged with the
        // simple name "LocationListener".
        locationClient.requestLocationUpdates(task.request,
                ListenerHolders.createListenerHolder(task.listener, LooperHelper.requireLooper(), LocationListener.class.getSimpleName()),
                callback);
    }
}
