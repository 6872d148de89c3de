/*
 * Rebuilds UpdateParams from a Parcel by reading field headers up to the object's end position and
 * assigning each known field id.
 */
package app.location.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class UpdateParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        // Defaults apply when a field is absent. Example: a parcel holding only field 3 = 5000
        // gives priority 1, numUpdates 1, interval 5000 and fastest -1.
        int priority = 1;
        int numUpdates = 1;
        long intervalMillis = -1;
        long fastestIntervalMillis = -1;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            // The value taken from the header selects the field. A repeated id overwrites the
            // earlier value.
            switch (ParcelReader.extractSize(readHeader)) {
                case 1:
                    priority = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    numUpdates = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    intervalMillis = ParcelReader.readLong(parcel, readHeader);
                    break;
                case 4:
                    fastestIntervalMillis = ParcelReader.readLong(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped, so extra fields do not stop parsing.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks the read position against the object's end once the loop has finished.
        ParcelReader.checkPosition(parcel, readObjectEnd);
        return new UpdateParams(priority, numUpdates, intervalMillis, fastestIntervalMillis);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UpdateParams[size];
    }
}
