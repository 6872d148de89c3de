/*
 * Forwards IGoogleMapDelegate calls over a binder. Each method takes a fresh Parcel from
 * newRequest, writes its arguments with ParcelUtils and sends it under a fixed transaction code.
 * Calls with no result go through transactVoid. addMarker and addPolygon instead use
 * transactForResult, read a strong binder from the reply, wrap it with the matching stub's
 * asInterface and recycle the reply. The descriptor handed to RemoteProxy is built once per
 * instance, before the super call.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.ipc.ItemService;
import app.ipc.ItemServiceStub;
import app.ipc.ParcelUtils;
import app.ipc.PolygonDelegate;
import app.ipc.PolygonDelegateStub;
import app.ipc.RemoteProxy;
import app.location.api.StringDecryptor;
import app.maps.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import app.strings.StringTable;

/**
 * Client-side binder proxy for {@link IGoogleMapDelegate}.
 */
public final class GoogleMapDelegateProxy extends RemoteProxy implements IGoogleMapDelegate {
    /**
     * Package-private, so only code in app.remote can wrap a binder with this proxy.
     */
    GoogleMapDelegateProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }

    // The seed has to be read once before the super call, so the value is built here.
    private static String descriptor() {
        int seed = StringTable.nextSeed();
        // The decoded string is the only descriptor this proxy ever gives RemoteProxy.
        return StringTable.decode(184, seed * 2 % seed != 0 ? StringDecryptor.decrypt("", 76) : "");
    }

    /**
     * Sends the wrapper under code 4. animateCamera writes the same single argument under code 5,
     * so the code alone decides which of the two the remote side runs.
     */
    @Override
    public final void moveCamera(IObjectWrapper remoteLifecycle) throws RemoteException {
        Parcel tmpParcel = newRequest();
        if (Integer.parseInt("0") != 0) {
            tmpParcel = null;
        } else {
            ParcelUtils.writeStrongInterface(tmpParcel, remoteLifecycle);
        }
        transactVoid(4, tmpParcel);
    }

    /**
     * The listener is written as a strong interface, so what goes over the binder is a callable
     * reference, sent under code 107.
     */
    @Override // from IGoogleMapDelegate
    public final void setOnMyLocationChangeListener(ILocationListener iLocationListener) throws RemoteException {
        Parcel tmpParcel = newRequest();
        if (Integer.parseInt("0") != 0) {
            tmpParcel = null;
        } else {
            ParcelUtils.writeStrongInterface(tmpParcel, iLocationListener);
        }
        transactVoid(107, tmpParcel);
    }

    @Override
    public final void animateCamera(IObjectWrapper remoteLifecycle) throws RemoteException {
        Parcel tmpParcel = newRequest();
        if (Integer.parseInt("0") != 0) {
            tmpParcel = null;
        } else {
            ParcelUtils.writeStrongInterface(tmpParcel, remoteLifecycle);
        }
        transactVoid(5, tmpParcel);
    }

    /**
     * Code 28; like the other listener setters, it writes one interface and reads no reply.
     */
    @Override // from IGoogleMapDelegate
    public final void setOnMapClickListener(IMapClickListener iMapClickListener) throws RemoteException {
        Parcel tmpParcel = newRequest();
        if (Integer.parseInt("0") != 0) {
            tmpParcel = null;
        } else {
            ParcelUtils.writeStrongInterface(tmpParcel, iMapClickListener);
        }
        transactVoid(28, tmpParcel);
    }

    /**
     * The flag is written with ParcelUtils.writeBoolean and sent under code 22; no reply is read.
     */
    @Override // from IGoogleMapDelegate
    public final void setMyLocationEnabled(boolean test) throws RemoteException {
        Parcel tmpParcel = newRequest();
        Parcel request;
        if (Integer.parseInt("0") != 0) {
            test = true;
            request = null;
        } else {
            request = tmpParcel;
        }
        ParcelUtils.writeBoolean(tmpParcel, test);
        transactVoid(22, request);
    }

    /**
     * A ProxyException from building or sending this request is swallowed, so the caller does not
     * learn of it. The other setters here do not catch it.
     */
    @Override // from IGoogleMapDelegate
    public final void setInfoWindowAdapter(CallbackInterface callbackInterface) throws RemoteException {
        try {
            Parcel tmpParcel = newRequest();
            if (Integer.parseInt("0") != 0) {
                tmpParcel = null;
            } else {
                ParcelUtils.writeStrongInterface(tmpParcel, callbackInterface);
            }
            transactVoid(33, tmpParcel);
        } catch (ProxyException e) {}
    }

    /**
     * Writes the options as a Parcelable under code 11 and turns the binder in the reply into an
     * ItemService. A ProxyException gives null, so callers have to handle a null result.
     */
    @Override // from IGoogleMapDelegate
    public final ItemService addMarker(MarkerOptions markerOptions) throws RemoteException {
        String numberText = "0";
        try {
            Parcel tmpParcel = newRequest();
            int step;
            String nextText;
            if (Integer.parseInt("0") != 0) {
                step = 6;
                nextText = "0";
                tmpParcel = null;
            } else {
                ParcelUtils.writeParcelable(tmpParcel, markerOptions);
                step = 4;
                nextText = "0";
            }
            Parcel moduleParcel;
            if (step != 0) {
                moduleParcel = transactForResult(11, tmpParcel);
            } else {
                moduleParcel = null;
                numberText = nextText;
            }
            IBinder iBinder;
            if (Integer.parseInt(numberText) != 0) {
                moduleParcel = null;
                iBinder = null;
            } else {
                iBinder = moduleParcel.readStrongBinder();
            }
            final ItemService session = ItemServiceStub.asInterface(iBinder);
            // Recycling comes only after the binder has been read, because the reply must not be
            // read once it has been handed back.
            moduleParcel.recycle();
            return session;
        } catch (ProxyException e) {}
        return null;
    }

    /**
     * Writes the map type as a raw int with Parcel.writeInt rather than through ParcelUtils, under
     * code 16.
     */
    @Override
    public final void setMapType(int integer) throws RemoteException {
        Parcel tmpParcel = newRequest();
        Parcel request;
        if (Integer.parseInt("0") != 0) {
            integer = 1;
            request = null;
        } else {
            request = tmpParcel;
        }
        tmpParcel.writeInt(integer);
        transactVoid(16, request);
    }

    /**
     * Code 37; the query interface travels as a binder that the remote side can call.
     */
    @Override // from IGoogleMapDelegate
    public final void setOnMyLocationButtonClickListener(IBooleanQuery iBooleanQuery) throws RemoteException {
        Parcel tmpParcel = newRequest();
        if (Integer.parseInt("0") != 0) {
            tmpParcel = null;
        } else {
            ParcelUtils.writeStrongInterface(tmpParcel, iBooleanQuery);
        }
        transactVoid(37, tmpParcel);
    }

    /**
     * Same shape as addMarker, but sent under code 10 and wrapped by PolygonDelegateStub. Unlike
     * addMarker, it catches nothing, so a ProxyException reaches the caller.
     */
    @Override // from IGoogleMapDelegate
    public final PolygonDelegate addPolygon(PolygonOptions options) throws RemoteException {
        Parcel tmpParcel = newRequest();
        String numberText = "0";
        int parseInt = Integer.parseInt("0");
        IBinder iBinder = null;
        int step;
        String nextText;
        if (parseInt != 0) {
            step = 13;
            nextText = "0";
            tmpParcel = null;
        } else {
            ParcelUtils.writeParcelable(tmpParcel, options);
            step = 4;
            nextText = "0";
        }
        Parcel moduleParcel;
        if (step != 0) {
            moduleParcel = transactForResult(10, tmpParcel);
        } else {
            numberText = nextText;
            moduleParcel = null;
        }
        if (Integer.parseInt(numberText) != 0) {
            moduleParcel = null;
        } else {
            iBinder = moduleParcel.readStrongBinder();
        }
        final PolygonDelegate polygon = PolygonDelegateStub.asInterface(iBinder);
        moduleParcel.recycle();
        return polygon;
    }
}
