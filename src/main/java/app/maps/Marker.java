/*
 * Client-side marker handle that forwards each operation to a remote ItemService. It rethrows any
 * RemoteException as the unchecked RuntimeRemoteException, so callers never handle checked IPC
 * errors.
 */
package app.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.errors.Preconditions;
import app.ipc.ItemService;

public final class Marker {

    private final ItemService remote;

    public Marker(ItemService delegate) {
        this.remote = Preconditions.checkNotNull(delegate);
    }

    public final String getSnippet() {
        try {
            return remote.getSnippet();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void remove() {
        try {
            remote.remove();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void showInfoWindow() {
        try {
            remote.showInfoWindow();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final boolean equals(Object object) {
        // An object that is not a Marker, including null, is unequal without any remote call being
        // made.
        if (!(object instanceof Marker)) {
            return false;
        }
        try {
            // Equality is decided by the remote side comparing the two delegates, so even equals
            // needs a working connection and can throw.
            return remote.equalsRemote(((Marker) object).remote);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final int hashCode() {
        try {
            // The hash also comes from the remote object, matching how equals delegates to it, and
            // it throws RuntimeRemoteException when the call fails.
            return remote.hashCodeRemote();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
