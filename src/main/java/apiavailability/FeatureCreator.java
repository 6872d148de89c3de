/*
 * Rebuilds a Feature from a parcel written as tagged fields. It reads the object's end position,
 * then reads headers until the parcel reaches that end. Fields 1, 2 and 3 fill name, legacyCount
 * and version, and any other id is skipped. Fields may come in any order or be absent.
 */
package apiavailability;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a feature written by {@link Feature#writeToParcel}. */
final class FeatureCreator implements Parcelable.Creator<Feature> {
    @Override
    public Feature createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String name = null;
        int legacyCount = 0;
        // Absent fields keep these defaults, so a parcel holding only field 1 yields Feature(name,
        // 0, -1L).
        long version = -1L;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.extractSize(header)) {
                case 1:
                    name = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    legacyCount = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    version = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new Feature(name, legacyCount, version);
    }

    @Override
    public Feature[] newArray(int size) {
        return new Feature[size];
    }
}
