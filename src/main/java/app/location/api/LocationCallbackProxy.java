/*
 * Forwards each callback event across a binder by sending it with a transaction code: 1 for a
 * location result, 2 for an availability change. LocationCallbackStub dispatches on the same two
 * codes, so the numbers must stay in step.
 */
package app.location.api;

import android.os.IBinder;

import app.location.RemoteProxy;
import app.strings.StringTable;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

final class LocationCallbackProxy extends RemoteProxy implements LocationCallbackListener {

     LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }

    /**
     * Builds the interface descriptor that is handed to the base proxy.
     */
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
}
