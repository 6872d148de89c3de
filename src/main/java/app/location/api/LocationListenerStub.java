/*
 * Receiving side of the location-listener binder. The constructor registers a descriptor with the
 * base stub. asInterface wraps a raw binder, and dispatchTransaction unpacks code 1 into
 * onLocationChanged.
 */
package app.location.api;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.location.BinderStub;
import app.location.ParcelUtil;
import app.strings.StringTable;

public abstract class LocationListenerStub extends BinderStub implements LocationListener {
    public LocationListenerStub() {
        super(descriptor());
    }

    private static String descriptor() {
        int key = StringTable.randomKey();
        return StringTable.decrypt(119, key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 59));
    }

    public static LocationListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        int key = StringTable.randomKey();
        // A binder in the same process returns its local listener directly; a remote binder is
        // wrapped in LocationListenerProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringTable.decrypt(5, key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 29)));
        return queryLocalInterface instanceof LocationListener ? (LocationListener) queryLocalInterface : new LocationListenerProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any code other than 1 is left unhandled by returning false.
        if (code != 1) {
            return false;
        }
        // reply is never written, because the callback returns nothing.
        onLocationChanged(ParcelUtil.readParcelable(data, Location.CREATOR));
        return true;
    }
}
