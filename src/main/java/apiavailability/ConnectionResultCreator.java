/*
 * Rebuilds a ConnectionResult from a parcel by reading headed fields until the end position
 * recorded for the object, so fields may arrive in any order and unknown ones are skipped. Fields
 * that never appear keep their defaults: 0 for version and error code, and null for resolution and
 * description.
 */
package apiavailability;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a connection result written by {@link ConnectionResult#writeToParcel}. */
final class ConnectionResultCreator implements Parcelable.Creator<ConnectionResult> {
    @Override
    public ConnectionResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int version = 0;
        int errorCode = 0;
        PendingIntent resolution = null;
        String description = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // The value extractSize gives for each header picks the slot: 1 version, 2 error code,
            // 3 resolution, 4 description; any other value is skipped.
            switch (ParcelReader.extractSize(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    errorCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    resolution = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    description = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new ConnectionResult(version, errorCode, resolution, description);
    }

    @Override
    public ConnectionResult[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
