/*
 * Binder interface mirroring a map fragment's lifecycle. Calls are forwarded from create through
 * destroy. It also inflates the map view from wrapped inflater and container objects and delivers
 * the map asynchronously through IMapReadyCallback.
 */
package app.remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

public interface IMapFragmentDelegate extends IInterface{
    IObjectWrapper getMapViewWithOptions(IObjectWrapper layoutInflaterObjectWrapper, IObjectWrapper viewGroupObjectWrapper, Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onInflate(IObjectWrapper activityObjectWrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    /**
     * The map is not returned directly; it arrives later through the callback's onMapReady.
     */
    void getMapAsync(IMapReadyCallback callback) throws RemoteException;
}
