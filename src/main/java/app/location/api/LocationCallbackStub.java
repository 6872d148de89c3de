/*
 * Receiving side of the callback binder. Incoming transactions are unpacked and routed to the
 * abstract callback methods that a subclass implements. asInterface turns a raw binder into a
 * callable listener. Codes 1 and 2 match the codes sent by LocationCallbackProxy.
 */
package app.location.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.location.BinderStub;
import app.location.ParcelUtil;
import app.strings.StringTable;

public abstract class LocationCallbackStub extends BinderStub implements LocationCallbackListener {
    public static LocationCallbackListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        int key = StringTable.randomKey();
        // queryLocalInterface returns an object only when the binder lives in this process;
        // otherwise calls go through a new proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringTable.decrypt(323, key * 5 % key == 0 ? "" : StringTable.decrypt(7, "")));
        return queryLocalInterface instanceof LocationCallbackListener ? (LocationCallbackListener) queryLocalInterface : new LocationCallbackProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        try {
            switch (code) {
                case 1:
                    onLocationResult(ParcelUtil.readParcelable(data, LocationResult.CREATOR));
                    return true;
                case 2:
                    onLocationAvailability(ParcelUtil.readParcelable(data, LocationAvailability.CREATOR));
                    return true;
                default:
                    return false;
            }
        } catch (ParcelFormatException unused) {
            return false;
        }
    }

    protected LocationCallbackStub() {
        super(StringTable.decrypt(323, ""));
    }
}
