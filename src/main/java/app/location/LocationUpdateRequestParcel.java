/*
 * Carries a location update request across a binder: an int type, a ParcelableLocationData and two
 * optional callback binders. The constructor wraps the raw IBinders into callback interfaces.
 * writeToParcel turns them back into binders and writes fields 1 to 4 inside one object header,
 * writing null for an absent callback. CREATOR, assigned in the static block, is the reading side.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.api.LocationListener;
import app.location.api.LocationListenerStub;
import app.location.api.StringDecryptor;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import strings.StringTable;

public final class LocationUpdateRequestParcel extends AbstractSafeParcelable {
    /**
     * Stays null if constructing the creator throws ParcelableParseException, because the static
     * block discards that exception.
     */
    public static Parcelable.Creator<LocationUpdateRequestParcel> CREATOR;
    private int type;
    private ParcelableLocationData request;
    private LocationListener callbackStub;
    private ILocationCallback listenerStub;

    static {
        try {
            CREATOR = new LocationUpdateRequestParcelCreator();
        } catch (ParcelableParseException ignored) {
        }
    }

    LocationUpdateRequestParcel(int type, ParcelableLocationData parcelableLocationData, IBinder binder, IBinder iBinder) {
        this.type = type;
        this.request = parcelableLocationData;
        ILocationCallback iLocationCallback = null;
        // A null binder leaves callbackStub null, and writeToParcel later writes that as a null
        // binder.
        this.callbackStub = binder == null ? null : LocationListenerStub.asInterface(binder);
        if (iBinder != null) {
            int randomKey = StringDecryptor.randomKey();
            // As with the service binder, a same-process object implementing ILocationCallback is
            // used as is; otherwise the binder is wrapped in a LocationCallbackProxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecryptor.decrypt(5 * randomKey % randomKey != 0 ? StringTable.decrypt(105, "") : "", 3));
            iLocationCallback = queryLocalInterface instanceof ILocationCallback ? (ILocationCallback) queryLocalInterface : new LocationCallbackProxy(iBinder);
        }
        this.listenerStub = iLocationCallback;
    }

    @Override // app.parcel.SafeParcelable, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // parseInt("0") is zero, so the object header is written first and step becomes 9; the
        // value from writeObjectHeader must reach finishObject at the end so the object's length
        // can be closed off.
        int parsed = Integer.parseInt("0");
        IBinder iBinder = null;
        int header = 1;
        int step;
        LocationUpdateRequestParcel locationUpdateRequestParcel;
        int writeObjectHeader;
        if (parsed != 0) {
            step = 6;
            locationUpdateRequestParcel = null;
            writeObjectHeader = 1;
        } else {
            writeObjectHeader = ParcelWriter.writeObjectHeader(parcel);
            locationUpdateRequestParcel = this;
            step = 9;
        }
        if (step != 0) {
            ParcelWriter.writeInt(parcel, 1, locationUpdateRequestParcel.type);
            header = writeObjectHeader;
        }
        ParcelWriter.writeParcelable(parcel, 2, locationUpdateRequestParcel.request, flags, false);
        IInterface callback = locationUpdateRequestParcel.callbackStub;
        ParcelWriter.writeIBinder(parcel, 3, callback == null ? null : callback.asBinder(), false);
        IInterface listener = locationUpdateRequestParcel.listenerStub;
        // iBinder is still null here, so an absent listener is written as a null binder in field
        // 4.
        ParcelWriter.writeIBinder(parcel, 4, listener != null ? listener.asBinder() : iBinder, false);
        ParcelWriter.finishObject(parcel, header);
    }
}
