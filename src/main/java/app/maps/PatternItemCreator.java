/*
 * Reads a PatternItem from a parcel: field 2 is the int type and field 3 is a nullable Float
 * length. Any other id is skipped, and reading must end exactly at the object end.
 */
package app.maps;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/**
 * Reads a {@link PatternItem} back from the fields that its writeToParcel writes.
 */
public final class PatternItemCreator implements Parcelable.Creator<PatternItem> {

    @Override
    public final PatternItem createFromParcel(Parcel in) {
        int end = ParcelReader.readObjectEnd(in);
        // The type defaults to 0 when field 2 is missing.
        int type = 0;
        // The length stays null when field 3 is absent, so an item with no length comes back with
        // a null length.
        Float length = null;
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.extractSize(header)) {
                case 2:
                    type = ParcelReader.readInt(in, header);
                    break;
                case 3:
                    length = ParcelReader.readFloatWrapper(in, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        ParcelReader.checkPosition(in, end);
        return new PatternItem(type, length);
    }

    @Override
    public final PatternItem[] newArray(int size) {
        return new PatternItem[size];
    }
}
