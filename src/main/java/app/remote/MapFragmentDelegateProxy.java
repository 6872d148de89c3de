/*
 * Forwards the IMapFragmentDelegate lifecycle over a binder, with one transaction code per call.
 * Lifecycle calls without arguments send an empty request from newRequest through transactVoid.
 * The others first write wrappers, options and bundles with ParcelUtils in a fixed order.
 * getMapViewWithOptions and onSaveInstanceState are the only two that wait for a reply, read it
 * and then recycle it.
 */
package app.remote;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

import app.ipc.ParcelUtils;
import app.ipc.RemoteProxy;
import app.location.api.StringDecryptor;
import app.strings.StringTable;

/**
 * Client-side binder proxy for {@link IMapFragmentDelegate}.
 */
final class MapFragmentDelegateProxy extends RemoteProxy implements IMapFragmentDelegate {
    MapFragmentDelegateProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }

    // The seed has to be read once before the super call, so the value is built here.
    private static String descriptor() {
        int seed = StringTable.nextSeed();
        return StringTable.decode(1419, seed * 2 % seed != 0 ? StringDecryptor.decrypt("", 10) : "");
    }

    /**
     * Parcel fields are positional, so the inflater wrapper, the view group wrapper and the bundle
     * must keep this order. The reply's binder comes back as an IObjectWrapper.
     */
    @Override
    public final IObjectWrapper getMapViewWithOptions(IObjectWrapper layoutInflaterObjectWrapper, IObjectWrapper viewGroupObjectWrapper, Bundle bundle) throws RemoteException {
        Parcel request = newRequest();
        ParcelUtils.writeStrongInterface(request, layoutInflaterObjectWrapper);
        ParcelUtils.writeStrongInterface(request, viewGroupObjectWrapper);
        ParcelUtils.writeParcelable(request, bundle);
        Parcel reply = transactForResult(4, request);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Code 2 carries the activity wrapper, the GoogleMapOptions and the bundle, in that order.
     */
    @Override
    public final void onInflate(IObjectWrapper activityObjectWrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException {
        Parcel request = newRequest();
        ParcelUtils.writeStrongInterface(request, activityObjectWrapper);
        ParcelUtils.writeParcelable(request, options);
        ParcelUtils.writeParcelable(request, bundle);
        transactVoid(2, request);
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel request = newRequest();
        ParcelUtils.writeParcelable(request, bundle);
        transactVoid(3, request);
    }

    @Override
    public final void onResume() throws RemoteException {
        transactVoid(5, newRequest());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactVoid(6, newRequest());
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        transactVoid(7, newRequest());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactVoid(8, newRequest());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactVoid(9, newRequest());
    }

    /**
     * The reply starts with an int flag. Nonzero means saved state follows and is read into the
     * caller's bundle in place; zero leaves that bundle as it was. Because the state lands in the
     * passed bundle, that bundle must be non-null whenever the reply carries state.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel request = newRequest();
        ParcelUtils.writeParcelable(request, bundle);
        Parcel reply = transactForResult(10, request);
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    /**
     * The callback goes as a binder under code 12. No reply is read, so any result has to come
     * back through that callback.
     */
    @Override
    public final void getMapAsync(IMapReadyCallback callback) throws RemoteException {
        Parcel request = newRequest();
        ParcelUtils.writeStrongInterface(request, callback);
        transactVoid(12, request);
    }

    /**
     * onStart and onStop use codes 15 and 16, apart from the run of 2 to 10 used above.
     */
    @Override
    public final void onStart() throws RemoteException {
        transactVoid(15, newRequest());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactVoid(16, newRequest());
    }
}
