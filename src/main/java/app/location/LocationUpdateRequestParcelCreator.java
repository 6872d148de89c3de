/*
 * Rebuilds a LocationUpdateRequestParcel from a parcel's fields. Field 1 is the int kind, field 2
 * is a ParcelableLocationData, and fields 3 and 4 are binders; any other id is skipped.
 * LocationListenerManager builds removal parcels of kind 2 that fill only the first binder, which
 * this reader maps back from field 3.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class LocationUpdateRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        if (Integer.parseInt("0") != 0) {
            end = 1;
        }
        // The kind defaults to 1 when field 1 is absent; for example, a parcel with only field 3
        // reads as kind 1 with a first binder.
        int kind = 1;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        ParcelableLocationData locationData = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // The value from extractSize selects the field id, not a byte length.
            switch (ParcelReader.extractSize(header)) {
                case 1:
                    kind = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    locationData = ParcelReader.readParcelable(parcel, header, ParcelableLocationData.CREATOR);
                    break;
                case 3:
                    firstBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    secondBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless reading stopped exactly at the declared end; unknown ids were skipped, so
        // extra fields do not break the read.
        ParcelReader.checkPosition(parcel, end);
        return new LocationUpdateRequestParcel(kind, locationData, firstBinder, secondBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array even though the creator is declared raw.
        return new LocationUpdateRequestParcel[i];
    }
}
