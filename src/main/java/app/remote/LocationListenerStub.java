package app.remote;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.api.StringDecryptor;

public abstract class LocationListenerStub extends z2.c_2 implements ILocationListener {
    public LocationListenerStub() {
        super(StringDecryptor.decrypt(StringDecryptor.randomKey() * 4 % StringDecryptor.randomKey() == 0 ? "" : StringDecryptor.decrypt("", 100), 23));
    }

    @Override
    protected final boolean c(int transactId, Parcel input, Parcel output, int flags) {
        switch (transactId) {
            case 1:
                Parcelable parcelable = z2.e_2.b(input, Location.CREATOR);
                Location location = Integer.parseInt("0") != 0 ? null : (Location) parcelable;
                this.onLocationChanged(location);
                output.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
