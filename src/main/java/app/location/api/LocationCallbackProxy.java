package app.location.api;

import android.os.IBinder;

import app.location.RemoteProxy;
import app.strings.StringTable;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import app.location.ParcelUtil;
import android.os.Parcelable;

final class LocationCallbackProxy extends RemoteProxy implements LocationCallbackListener {

     LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }

    private static String descriptor() {
        int key = StringTable.randomKey();
        return StringTable.decrypt(4, key * 5 % key != 0 ? StringDecryptor.decrypt("", 109) : "");
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        send(1, locationResult);
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        send(2, locationAvailability);
    }

    private void send(int code, Parcelable value) {
        Parcel data = createRequestParcel();
        ParcelUtil.writeParcelable(data, value);
        try {
            transactAndRead(code, data);
        } catch (RemoteException e) {
            throw LocationCallbackProxy.<RuntimeException>rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
