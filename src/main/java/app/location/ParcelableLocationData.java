/*
 * Holds a LocationData, a list of VersionedLabel and a tag string as one parcelable value. equals
 * compares all three fields with Objects.equal, while hashCode uses only the location, which stays
 * consistent because equal objects have equal locations. writeToParcel emits the fields as ids 1,
 * 2 and 3. ParcelableLocationDataCreator reads them back and substitutes the shared emptyLocation
 * and emptyList when a field is missing.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.Objects;
import app.errors.VersionedLabel;
import app.location.api.LocationData;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableLocationData extends AbstractSafeParcelable {
    public static Parcelable.Creator<ParcelableLocationData> CREATOR;
    /**
     * Shared default instances: every object read from a parcel that lacks field 1 or 2 points at
     * these same two objects.
     */
    static LocationData emptyLocation;
    static List<VersionedLabel> emptyList;
    private LocationData location;
    private List<VersionedLabel> clientList;
    private String tag;

    static {
        try {
            emptyList = Collections.emptyList();
            emptyLocation = new LocationData();
            CREATOR = new ParcelableLocationDataCreator();
        } catch (StaticInitException ignored) {
        }
    }

    ParcelableLocationData(LocationData locationData, List<VersionedLabel> list, String str) {
        this.location = locationData;
        this.clientList = list;
        this.tag = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableLocationData)) {
            return false;
        }
        ParcelableLocationData parcelableLocationData = (ParcelableLocationData) obj;
        // parseInt("0") is zero, so ownLocation takes this.location and the cast argument is kept
        // for the comparison.
        int parsed = Integer.parseInt("0");
        LocationData ownLocation = null;
        if (parsed != 0) {
            parcelableLocationData = null;
        } else {
            ownLocation = this.location;
        }
        // Objects.equal treats two nulls as equal, so null fields match each other but not a
        // non-null value.
        return Objects.equal(ownLocation, parcelableLocationData.location) && Objects.equal(this.clientList, parcelableLocationData.clientList) && Objects.equal(this.tag, parcelableLocationData.tag);
    }

    @Override
    public final int hashCode() {
        try {
            // Only the location feeds the hash, so objects differing just in list or tag collide,
            // which equals then tells apart.
            return this.location.hashCode();
        } catch (StaticInitException ignored) {
            return 0;
        }
    }

    @Override // app.parcel.SafeParcelable, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Traced with parseInt("0") equal to zero: the header is written and step is 12; location
        // goes out as field 1 and mode stays "0"; the list goes out as field 2 and step becomes
        // 12; so the tag is written as field 3, and every call writes all three fields in that
        // order.
        String mode = "0";
        int parsed = Integer.parseInt("0");
        int header = 1;
        int step;
        String nextMode;
        ParcelableLocationData parcelableLocationData;
        int writeObjectHeader;
        if (parsed != 0) {
            step = 4;
            nextMode = "0";
            parcelableLocationData = null;
            writeObjectHeader = 1;
        } else {
            writeObjectHeader = ParcelWriter.writeObjectHeader(parcel);
            parcelableLocationData = this;
            nextMode = "34";
            step = 12;
        }
        if (step != 0) {
            ParcelWriter.writeParcelable(parcel, 1, parcelableLocationData.location, flags, false);
            header = writeObjectHeader;
            step = 0;
        } else {
            step += 7;
            mode = nextMode;
        }
        if (Integer.parseInt(mode) != 0) {
            step += 8;
        } else {
            ParcelWriter.writeParcelableList(parcel, 2, parcelableLocationData.clientList, false);
            step += 12;
        }
        if (step != 0) {
            ParcelWriter.writeString(parcel, 3, parcelableLocationData.tag, false);
        }
        ParcelWriter.finishObject(parcel, header);
    }
}
