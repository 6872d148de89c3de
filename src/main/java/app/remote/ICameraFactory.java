/*
 * Binder interface that builds camera-update wrappers from a LatLng, with or without a zoom level.
 */
package app.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public interface ICameraFactory extends IInterface{
    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;
}
