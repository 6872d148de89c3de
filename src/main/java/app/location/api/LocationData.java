/*
 * A safe-parcelable with no state. Writing emits only an object header and its end, and reading
 * skips every field up to the end. Every instance is equal to every other, and all share hash 0.
 */
package app.location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.parcel.ParcelReader;
import app.parcel.ParcelWriter;

/** The request a listener of the third kind carries; this copy sets none of its fields. */
public final class LocationData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationData> CREATOR = new Parcelable.Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel parcel) {
            // Any fields a sender includes are skipped, so a read yields an empty instance as long
            // as the end position checks out.
            int end = ParcelReader.readObjectEnd(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
            }
            ParcelReader.checkPosition(parcel, end);
            return new LocationData();
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };

    @Override
    public boolean equals(Object other) {
        // Equality is by type alone, because there is no state to compare.
        return other instanceof LocationData;
    }

    @Override
    public int hashCode() {
        // A constant hash matches the type-only equality.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeObjectHeader returns the position that finishObject needs to close the object; with
        // nothing written between them, the object is empty.
        ParcelWriter.finishObject(parcel, ParcelWriter.writeObjectHeader(parcel));
    }
}
