/*
 * Caller-side proxy for ICameraFactory. Each method marshals a LatLng, plus a zoom for
 * newLatLngZoom, into a request parcel. It sends the request under its own transaction code and
 * turns the binder read back from the reply into an IObjectWrapper.
 */
package app.remote;

import app.ipc.ParcelUtils;
import app.ipc.RemoteProxy;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.api.StringDecryptor;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

import app.text.StringTable;

final class CameraFactoryProxy extends RemoteProxy implements ICameraFactory {
    CameraFactoryProxy(IBinder wrapped) {
        super(wrapped, StringDecryptor.decrypt(StringDecryptor.randomKey() * 4 % StringDecryptor.randomKey() != 0 ? StringTable.getString(54, "") : "", 3));
    }

    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel data = newRequest();
        if (Integer.parseInt("0") != 0) {
            data = null;
        } else {
            ParcelUtils.writeParcelable(data, latLng);
        }
        // The zoom float is written after the LatLng, and the receiving side must read them in
        // that same order.
        data.writeFloat(zoom);
        // Code 9 carries LatLng plus zoom. newLatLng uses code 8 for the LatLng alone.
        Parcel reply = Integer.parseInt("0") != 0 ? null : transactForResult(9, data);
        IBinder binder = reply.readStrongBinder();
        // The standard AIDL asInterface returns null for a null binder, so the result can be null.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(binder);
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        Parcel data = newRequest();
        IBinder binder = null;
        if (Integer.parseInt("0") != 0) {
            data = null;
        } else {
            ParcelUtils.writeParcelable(data, latLng);
        }
        Parcel reply = transactForResult(8, data);
        if (Integer.parseInt("0") != 0) {
            reply = null;
        } else {
            binder = reply.readStrongBinder();
        }
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(binder);
        reply.recycle();
        return result;
    }
}
