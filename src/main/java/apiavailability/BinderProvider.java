package apiavailability;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a named duration written by {@link NamedDuration#writeToParcel}. */
final class BinderProvider implements Parcelable.Creator<NamedDuration> {
    @Override
    public NamedDuration createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String name = null;
        int legacyCount = 0;
        long duration = -1L;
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
                    duration = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new NamedDuration(name, legacyCount, duration);
    }

    @Override
    public NamedDuration[] newArray(int size) {
        return new NamedDuration[size];
    }
}
