/*
 * Holds a feature name, a deprecated count and a version, and uses the effective version from
 * getVersion as the feature's version everywhere. equals and hashCode both work from the name and
 * that effective version, so they agree with each other. writeToParcel writes name, count and
 * effective version as fields 1 to 3 between an object header and its finish. toString labels the
 * same two values with StringTable text.
 */
package apiavailability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import app.location.api.StringDecryptor;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import strings.StringTable;

public class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR;
    private final String name;
    @Deprecated
    private final int legacyCount;
    private final long version;

    static {
        // If FeatureCreator's constructor throws WrapException, CREATOR stays null instead of
        // class initialization failing.
        Parcelable.Creator<Feature> creator = null;
        try {
            creator = new FeatureCreator();
        } catch (WrapException e) {
        }
        CREATOR = creator;
    }

    public Feature(String name, int legacyCount, long version) {
        this.name = name;
        this.legacyCount = legacyCount;
        this.version = version;
    }

    public String getName() {
        return this.name;
    }

    // Falls back to the legacy count when no version was set (-1).
    public long getVersion() {
        try {
            // Example: version -1 with legacyCount 7 gives 7, and version 12 gives 12 whatever the
            // count.
            long value = this.version;
            return value == -1L ? this.legacyCount : value;
        } catch (WrapException e) {
            return 0L;
        }
    }

    @Override
    public boolean equals(Object object) {
        // Names match when they are equal or both null, and versions are compared after the
        // fallback, so Feature("a", 3, -1) equals Feature("a", 0, 3).
        if (object instanceof Feature) {
            Feature feature = (Feature) object;
            if ((this.getName() != null && this.getName().equals(feature.getName()) ||
                    this.getName() == null && feature.getName() == null) &&
                    this.getVersion() == feature.getVersion())
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Integer.parseInt("0") is 0, so values holds the name at index 0 and the effective
        // version at index 1, the same two values equals compares; equal features therefore hash
        // alike.
        Object[] values = new Object[2];
        String zero = "0";
        int step;
        String pending;
        Feature self;
        Object[] target;
        int index;
        if (Integer.parseInt("0") != 0) {
            step = 6;
            pending = "0";
            self = null;
            target = null;
            index = 1;
        } else {
            target = values;
            pending = "0";
            self = this;
            index = 0;
            step = 7;
        }
        if (step != 0) {
            target[index] = self.getName();
            target = values;
        } else {
            zero = pending;
        }
        target[1] = Integer.parseInt(zero) != 0 ? 0L : getVersion();
        return Objects.hashCode(values);
    }

    @Override
    public String toString() {
        // Both labels come from StringTable.decrypt; with a nonzero random key, key * 4 % key is
        // 0, so each fallback argument is the empty literal.
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        String zero = "0";
        int flag = Integer.parseInt("0");
        int factor = 4;
        int durationKey = 1;
        int branch;
        int nameSeed;
        if (flag != 0) {
            branch = 9;
            nameSeed = 1;
        } else {
            branch = 15;
            nameSeed = 4;
        }
        int key;
        int divisor;
        int multiplier;
        if (branch != 0) {
            key = StringTable.randomKey();
            divisor = key;
            multiplier = 4;
        } else {
            key = 1;
            divisor = 1;
            multiplier = 1;
        }
        String nameLabel = StringTable.decrypt(nameSeed, key * multiplier % divisor != 0 ? StringTable.decrypt(19, "") : "");
        int step;
        String pending;
        if (Integer.parseInt("0") != 0) {
            step = 10;
            pending = "0";
        } else {
            helper = helper.add(nameLabel, getName());
            step = 14;
            pending = "0";
        }
        int durationSeed;
        if (step != 0) {
            durationSeed = 38;
        } else {
            durationSeed = 1;
            zero = pending;
        }
        int durationDivisor;
        if (Integer.parseInt(zero) != 0) {
            durationDivisor = 1;
            factor = 1;
        } else {
            durationKey = StringTable.randomKey();
            durationDivisor = durationKey;
        }
        return helper.add(StringTable.decrypt(durationSeed, durationKey * factor % durationDivisor == 0 ? "" : StringDecryptor.decrypt("", 55)), getVersion()).toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every parseInt guard here is 0, so the order is fixed: header, name as field 1,
        // legacyCount as field 2, effective version as field 3, then finishObject with the start
        // position from writeObjectHeader. Field 3 therefore carries the fallback, so a feature
        // with version -1 and count 7 writes 7 there.
        String zero = "0";
        int flag = Integer.parseInt("0");
        int header = 1;
        int step;
        String pending;
        Feature self;
        int start;
        if (flag != 0) {
            step = 6;
            pending = "0";
            self = null;
            start = 1;
        } else {
            start = ParcelWriter.writeObjectHeader(dest);
            self = this;
            pending = "0";
            step = 7;
        }
        int next = 0;
        if (step != 0) {
            ParcelWriter.writeString(dest, 1, self.getName(), false);
            header = start;
        } else {
            next = step + 8;
            zero = pending;
        }
        if (Integer.parseInt(zero) != 0) {
            next += 7;
        } else {
            ParcelWriter.writeInt(dest, 2, self.legacyCount);
            next += 12;
        }
        if (next != 0)
            ParcelWriter.writeLong(dest, 3, self.getVersion());

        ParcelWriter.finishObject(dest, header);
    }
}
