/*
 * Rebuilds a ParcelableLocationData by reading field headers until the object's end position and
 * dispatching on the value from extractSize: 1 is the location, 2 the VersionedLabel list, 3 the
 * tag, and anything else is skipped. Fields absent from the parcel keep the defaults: the shared
 * emptyLocation, emptyList and a null tag. checkPosition then compares the final read position
 * with the object's end.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.errors.VersionedLabel;
import app.location.api.LocationData;
import app.parcel.ParcelReader;

public final class ParcelableLocationDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The end position bounds the loop below, so reading stops at this object's boundary even
        // when more data follows in the parcel.
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        int parsed = Integer.parseInt("0");
        String str = null;
        LocationData locationData;
        if (parsed != 0) {
            locationData = null;
            readObjectEnd = 1;
        } else {
            locationData = ParcelableLocationData.emptyLocation;
        }
        List list = ParcelableLocationData.emptyList;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            int extractSize = ParcelReader.extractSize(readHeader);
            if (extractSize == 1) {
                locationData = ParcelReader.readParcelable(parcel, readHeader, LocationData.CREATOR);
            } else if (extractSize == 2) {
                list = ParcelReader.readTypedArrayList(parcel, readHeader, VersionedLabel.CREATOR);
            } else if (extractSize != 3) {
                // Unknown field ids are skipped rather than rejected, so a parcel carrying extra
                // fields still yields an object.
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                str = ParcelReader.readString(parcel, readHeader);
            }
        }
        ParcelReader.checkPosition(parcel, readObjectEnd);
        return new ParcelableLocationData(locationData, list, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator; elements start out null.
        return new ParcelableLocationData[i];
    }
}
