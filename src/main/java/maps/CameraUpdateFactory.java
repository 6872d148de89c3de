/*
 * Wraps the answers of the module's camera factory in CameraUpdate objects. The factory sits in a
 * static field that MapFragment.onAttach fills, so a fragment must have attached before either
 * method is called.
 */
package maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.remote.ICameraFactory;

/**
 * Makes camera moves through the maps module's camera factory, set when a {@link MapFragment} loads the module.
 */
public final class CameraUpdateFactory {

    /**
     * Stays null until setDelegate runs; calling newLatLng or newLatLngZoom before then throws
     * NullPointerException.
     */
    private static ICameraFactory delegate;

    static void setDelegate(ICameraFactory factory) {
        delegate = factory;
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        try {
            return new CameraUpdate(delegate.newLatLng(latLng));
        } catch (RemoteException remoteException) {
            // RemoteException is checked, so it is rethrown as the unchecked
            // RuntimeRemoteException, as every remote call in this package does.
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        try {
            return new CameraUpdate(delegate.newLatLngZoom(latLng, zoom));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
