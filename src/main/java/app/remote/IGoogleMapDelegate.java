package app.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.PolygonOptions;

import app.ipc.ItemService;
import app.ipc.PolygonDelegate;
import app.maps.MarkerOptions;

public interface IGoogleMapDelegate extends IInterface{
    void setListener(final IObjectWrapper listener) throws RemoteException;

    void setDelegate(final CallbackInterface delegate) throws RemoteException;

    void setOverlay(final IMapClickListener overlay) throws RemoteException;

    void setEnabled(final boolean enabled) throws RemoteException;

    void setTarget(final IObjectWrapper strongBinder) throws RemoteException;

    ItemService addMarker(MarkerOptions options) throws RemoteException;

    void setMode(int mode) throws RemoteException;

    void setHandler(final IBooleanQuery handler) throws RemoteException;

    void setHost(final ILocationListener host) throws RemoteException;

    PolygonDelegate addPolygon(PolygonOptions options) throws RemoteException;
}
