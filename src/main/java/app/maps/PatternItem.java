/*
 * Parcelable pattern element made of an int type and an optional Float length. Subclasses fix the
 * type: 0 for Dash, 1 for Dot and 2 for Gap. The constructor validates the pair, and equals and
 * hashCode compare both fields. writeToParcel stores the type as field 2 and the length as field
 * 3, between a header and finishObject.
 */
package app.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import app.errors.Preconditions;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.strings.StringTable;

public class PatternItem extends AbstractSafeParcelable {

    private static final String TAG = PatternItem.class.getSimpleName();

    /**
     * The pattern item type
     */
    private final int type;

    /**
     * The item length
     */
    private final Float length;

    /**
     * Default creator
     */
    public static final Parcelable.Creator<PatternItem> CREATOR = new PatternItemCreator();

    /**
     * Creates a pattern item
     *
     * @param type   the item type
     * @param length the wanted length
     */
    public PatternItem(int type, Float length) {
        // Type 1 may have any length, null included. Every other type needs a non-null length that
        // is at least zero, so type 2 with -1f or null fails the check below. NaN fails too,
        // because NaN >= 0f is false.
        boolean allowsLength = type == 1 || length != null && length >= 0f;
        // The capacity adds the length's string form, such as "null" for a missing length, to a
        // fixed allowance.
        StringBuilder builder = new StringBuilder(45 + String.valueOf(length).length());
        builder.append(StringTable.lookup(105, "")).append(type);
        builder.append(StringTable.lookup(1431, "")).append(String.valueOf(length));
        Preconditions.checkArgument(allowsLength, builder.toString());
        this.type = type;
        this.length = length;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PatternItem)) {
            return false;
        }
        PatternItem item = (PatternItem) object;
        // Objects.equal treats two null lengths as equal, so any two Dot instances compare equal.
        return type == item.type && Objects.equal(length, item.length);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items always share a hash
        // code.
        return Objects.hashCode(new Object[]{type, length});
    }

    @Override
    public String toString() {
        int type = this.type;
        Float length = this.length;
        StringBuilder builder = new StringBuilder(39 + String.valueOf(length).length());
        builder.append(StringTable.lookup(78, "")).append(type);
        builder.append(StringTable.lookup(12, "")).append(String.valueOf(length));
        builder.append("");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // write header
        int start = ParcelWriter.writeObjectHeader(dest);

        // write data
        ParcelWriter.writeInt(dest, 2, type);
        ParcelWriter.writeFloatWrapper(dest, 3, length, false);

        // finish
        ParcelWriter.finishObject(dest, start);
    }
}
