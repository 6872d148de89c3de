/*
 * A task that runs against the connected client and asks the LocationClient to remove updates for
 * one LocationListener. The outcome is reported through a StatusCallback bound to this task.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationListener;

import api.client.Api;
import api.client.GoogleApiClient;

final class RemoveLocationUpdatesTask extends BaseLocationTask {
    private final LocationListener listener;

    /**
     * The FusedLocationApiImpl argument is not stored; only the listener is kept.
     */
    RemoveLocationUpdatesTask(FusedLocationApiImpl fusedLocationProviderApiImpl, GoogleApiClient client, LocationListener locationListener) {
        super(client);
        this.listener = locationListener;
    }

    @Override
    protected final void doExecute(Api.ClientBase clientBase) throws RemoteException {
        // The client base must be a LocationClient, or this cast throws ClassCastException.
        LocationClient locationClient = (LocationClient) clientBase;
        RemoveLocationUpdatesTask task = null;
        if (Integer.parseInt("0") != 0) {
            locationClient = null;
        } else {
            task = this;
        }
        // The key is rebuilt from the listener object and its simple class name, so only a
        // registration made under an equal key can match.
        ListenerHolder.ListenerKey listenerKey =
                ListenerHolders.createListenerKey(this.listener, LocationListener.class.getSimpleName());
        locationClient.removeLocationUpdates(listenerKey, new StatusCallback(task));
    }
}
