/*
 * Handles incoming binder transactions for IMapReadyCallback. Code 1 reads a strong binder and
 * turns it into an IGoogleMapDelegate, then hands that to the subclass's onMapReady.
 */
package app.remote;

import app.ipc.RemoteStub;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.location.api.StringDecryptor;

import app.text.StringTable;

public abstract class MapReadyCallbackStub extends RemoteStub implements IMapReadyCallback {
    public MapReadyCallbackStub() {
        super(StringTable.getString(697, StringTable.getSeed() * 5 % StringTable.getSeed() == 0 ? "" : StringDecryptor.decrypt("", 64)));
    }

    @Override
    protected final boolean dispatch(int transactId, Parcel input, Parcel output, int flags) {
        switch (transactId) {
            case 1:
                IBinder binder = input.readStrongBinder();
                IGoogleMapDelegate delegate = null;
                IInterface localInterface;
                // A null binder leaves the delegate null, and onMapReady still runs with null.
                if (binder != null) {
                    int seed = StringTable.getSeed();
                    // Binder's queryLocalInterface returns an in-process object only when the
                    // binder is local and registered under the queried descriptor.
                    localInterface = binder.queryLocalInterface(StringTable.getString(4, seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt("", 64)));
                    if (localInterface instanceof IGoogleMapDelegate) {
                        delegate = (IGoogleMapDelegate) localInterface;
                    } else {
                        // Otherwise calls on the map go across the binder through
                        // GoogleMapDelegateProxy.
                        delegate = new GoogleMapDelegateProxy(binder);
                    }
                }

                this.onMapReady(delegate);
                output.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
