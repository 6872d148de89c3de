package app.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IGoogleMapDelegate extends IInterface{
    void setListener(final IObjectWrapper listener) throws RemoteException;

    void setDelegate(final CallbackInterface delegate) throws RemoteException;

    void setOverlay(final IMapClickListener overlay) throws RemoteException;

    void setEnabled(final boolean enabled) throws RemoteException;

    void setCameraListener(final IObjectWrapper strongBinder) throws RemoteException;

    z2.i_2 getSession(d3.l_2 options) throws RemoteException;

    void setMode(int mode) throws RemoteException;

    void setHandler(final IBooleanQuery handler) throws RemoteException;

    void setHost(final ILocationListener host) throws RemoteException;

    z2.n_2 getInfo(d3.q_2 options) throws RemoteException;
}
