/*
 * Immutable set of four location-update settings. It is written to a Parcel as a field-numbered
 * object and read back by UpdateParamsCreator, so the field ids 1 to 4 in writeToParcel must match
 * the cases in that creator. Equality and hashing cover all four fields.
 */
package app.location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.strings.StringTable;

public final class UpdateParams extends AbstractSafeParcelable {
    /**
     * CREATOR stays null if constructing UpdateParamsCreator throws LifecycleException.
     */
    public static final Parcelable.Creator<UpdateParams> CREATOR;
    private final int priority;
    private final int numUpdates;
    private final long intervalMillis;
    private final long fastestIntervalMillis;

    static {
        Parcelable.Creator<UpdateParams> creator = null;
        try {
            creator = new UpdateParamsCreator();
        } catch (LifecycleException unused) {

        }
        CREATOR = creator;
    }

    /**
     * Package-private constructor; the values are stored as given, with no range checks, including
     * the -1 defaults that the creator supplies.
     */
    UpdateParams(int priority, int numUpdates, long intervalMillis, long fastestIntervalMillis) {
        this.priority = priority;
        this.numUpdates = numUpdates;
        this.intervalMillis = intervalMillis;
        this.fastestIntervalMillis = fastestIntervalMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            java.lang.Class<?> cls = obj.getClass();
            // Exact class comparison rather than instanceof; because the class is final, the two
            // give the same result.
            if (UpdateParams.class.equals(cls)) {
                UpdateParams updateParams = (UpdateParams) obj;
                return this.priority == updateParams.priority && this.numUpdates == updateParams.numUpdates && this.intervalMillis == updateParams.intervalMillis && this.fastestIntervalMillis == updateParams.fastestIntervalMillis;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects hash alike; the field
        // order only affects the hash value.
        return Objects.hashCode(new Object[]{this.numUpdates, this.priority, Long.valueOf(this.fastestIntervalMillis), Long.valueOf(this.intervalMillis)});
    }

    @Override
    public final String toString() {
        // Each label comes from StringTable and is appended before its value, in the order
        // priority, numUpdates, fastestIntervalMillis, then intervalMillis; this differs from the
        // parcel order.
        int key = StringTable.randomKey();
        StringBuilder sb = new StringBuilder(StringTable.decrypt(165, key * 4 % key != 0 ? StringTable.decrypt(6, "") : ""));

        key = StringTable.randomKey();
        String decrypt = StringTable.decrypt(4, key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 4));
        sb.append(decrypt);
        sb.append(this.priority);
        key = StringTable.randomKey();
        String decrypt2 = StringTable.decrypt(-76, key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 40));
        sb.append(decrypt2);
        sb.append(this.numUpdates);
        key = StringTable.randomKey();
        String decrypt3 = StringTable.decrypt(70, key * 4 % key != 0 ? StringDecryptor.decrypt("", 56) : "");
        sb.append(decrypt3);
        sb.append(this.fastestIntervalMillis);
        key = StringTable.randomKey();
        String decrypt4 = StringTable.decrypt(2331, key * 2 % key != 0 ? StringDecryptor.decrypt("", 88) : "");
        sb.append(decrypt4);
        sb.append(this.intervalMillis);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        try {
            // The value returned here is passed to finishObject, which closes the object after all
            // fields are written.
            int writeObjectHeader = ParcelWriter.writeObjectHeader(parcel);
            // These ids are the cases that UpdateParamsCreator switches on; renumbering one here
            // without changing it there breaks reading.
            ParcelWriter.writeInt(parcel, 1, this.priority);
            ParcelWriter.writeInt(parcel, 2, this.numUpdates);
            ParcelWriter.writeLong(parcel, 3, this.intervalMillis);
            ParcelWriter.writeLong(parcel, 4, this.fastestIntervalMillis);
            ParcelWriter.finishObject(parcel, writeObjectHeader);
        } catch (LifecycleException unused) {

        }
    }
}
