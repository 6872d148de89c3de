/*
 * Walks the parcel's fields up to the object end and keeps field 1 as a Status, skipping any other
 * field id. It then checks that reading stopped exactly at the end. A parcel without field 1
 * yields a result whose status is null.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.parcel.ParcelReader;

/** Reads the status result the location service sends back to a request's callback. */
final class LocationStatusResultCreator implements Parcelable.Creator<LocationStatusResult> {
    @Override
    public LocationStatusResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // The value from extractSize is used as the field id. If field 1 is repeated, the
            // later value overwrites the earlier one.
            if (ParcelReader.extractSize(header) == 1) {
                status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new LocationStatusResult(status);
    }

    @Override
    public LocationStatusResult[] newArray(int size) {
        return new LocationStatusResult[size];
    }
}
