/*
 * Reads a VersionedLabel back from tagged fields, looping over headers until the object's end.
 * Field 1 is the version code, field 2 the label, and any other id is skipped.
 */
package app.errors;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a versioned label written by {@link VersionedLabel#writeToParcel}. */
final class VersionedLabelCreator implements Parcelable.Creator<VersionedLabel> {
    @Override
    public VersionedLabel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        // Defaults apply when a field is missing, so an empty object gives VersionedLabel(0,
        // null); a repeated id keeps its later value.
        int versionCode = 0;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.extractSize(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    label = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new VersionedLabel(versionCode, label);
    }

    @Override
    public VersionedLabel[] newArray(int size) {
        return new VersionedLabel[size];
    }
}
