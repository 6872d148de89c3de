/*
 * Handles incoming binder transactions for IMapClickListener. Code 1 reads a LatLng with
 * LatLng.CREATOR and passes it to onMapClick, then writes the no-exception header. Any other code
 * returns false.
 */
package app.remote;

import app.ipc.ParcelUtils;
import app.ipc.RemoteStub;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.text.StringTable;

public abstract class MapClickListenerStub extends RemoteStub implements IMapClickListener {

    public MapClickListenerStub() {
        super(StringTable.getString(4, StringTable.getSeed() * 5 % StringTable.getSeed() != 0 ? StringTable.getString(38, "") : ""));
    }

    @Override
    protected final boolean dispatch(int transactId, Parcel input, Parcel output, int flags) {
        switch (transactId) {
            case 1:
                Parcelable parcelable = ParcelUtils.readParcelable(input, LatLng.CREATOR);
                LatLng latLng = Integer.parseInt("0") != 0 ? null : (LatLng) parcelable;
                // The reply header is written only after onMapClick returns normally.
                this.onMapClick(latLng);
                output.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
