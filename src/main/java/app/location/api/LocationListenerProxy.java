/*
 * Sends each location change over a binder as transaction code 1, the only code that
 * LocationListenerStub handles.
 */
package app.location.api;

import android.os.IBinder;

import app.location.RemoteProxy;
import app.strings.StringTable;
import android.location.Location;

final class LocationListenerProxy extends RemoteProxy implements LocationListener {
    LocationListenerProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }
    private static String descriptor() {
        // StringDecryptor.randomKey gives 1 to 75, so key * 5 % key is always 0 and the second
        // operand is chosen.
        int key = StringDecryptor.randomKey();
        return StringDecryptor.decrypt(key * 5 % key != 0 ? StringTable.decrypt(9, "") : "", 4);
    }

    @Override
    public void onLocationChanged(Location location) {
        send(1, location);
    }
}
