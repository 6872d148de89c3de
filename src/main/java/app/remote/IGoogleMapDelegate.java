/*
 * Binder interface for a remote map. It moves or animates the camera with IObjectWrapper updates,
 * adds markers and polygons, sets the map type and my-location mode, and registers listener
 * objects that the map calls back into.
 */
package app.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.PolygonOptions;

import app.ipc.ItemService;
import app.ipc.PolygonDelegate;
import app.maps.MarkerOptions;

public interface IGoogleMapDelegate extends IInterface{
    void animateCamera(final IObjectWrapper update) throws RemoteException;

    void setInfoWindowAdapter(final CallbackInterface adapter) throws RemoteException;

    void setOnMapClickListener(final IMapClickListener listener) throws RemoteException;

    void setMyLocationEnabled(final boolean enabled) throws RemoteException;

    void moveCamera(final IObjectWrapper update) throws RemoteException;

    ItemService addMarker(MarkerOptions options) throws RemoteException;

    void setMapType(int type) throws RemoteException;

    /**
     * The my-location-button listener is typed as IBooleanQuery, so its isEnabled answer is what
     * the map receives back.
     */
    void setOnMyLocationButtonClickListener(final IBooleanQuery listener) throws RemoteException;

    void setOnMyLocationChangeListener(final ILocationListener listener) throws RemoteException;

    PolygonDelegate addPolygon(PolygonOptions options) throws RemoteException;
}
