package app.location.api;

import android.os.IBinder;

import app.location.RemoteProxy;
import app.strings.StringTable;
import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;
import app.location.ParcelUtil;

final class LocationListenerProxy extends RemoteProxy implements LocationListener {
    LocationListenerProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }
    private static String descriptor() {
        int key = StringDecryptor.randomKey();
        return StringDecryptor.decrypt(key * 5 % key != 0 ? StringTable.decrypt(9, "") : "", 4);
    }

    @Override
    public void onLocationChanged(Location location) {
        Parcel data = createRequestParcel();
        ParcelUtil.writeParcelable(data, location);
        try {
            transactAndRead(1, data);
        } catch (RemoteException e) {
            throw LocationListenerProxy.<RuntimeException>rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
