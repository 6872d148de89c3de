/*
 * Handles incoming binder transactions for ILocationListener. Code 1 unmarshals a Location with
 * Location.CREATOR and passes it to the subclass. Only afterwards is the no-exception header
 * written. Any other code returns false.
 */
package app.remote;

import app.ipc.ParcelUtils;
import app.ipc.RemoteStub;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.api.StringDecryptor;

public abstract class LocationListenerStub extends RemoteStub implements ILocationListener {
    public LocationListenerStub() {
        super(StringDecryptor.decrypt(StringDecryptor.randomKey() * 4 % StringDecryptor.randomKey() == 0 ? "" : StringDecryptor.decrypt("", 100), 23));
    }

    @Override
    protected final boolean dispatch(int transactId, Parcel input, Parcel output, int flags) {
        switch (transactId) {
            case 1:
                Parcelable parcelable = ParcelUtils.readParcelable(input, Location.CREATOR);
                Location location = Integer.parseInt("0") != 0 ? null : (Location) parcelable;
                // If the listener throws, the no-exception header below is never written.
                this.onLocationChanged(location);
                output.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
