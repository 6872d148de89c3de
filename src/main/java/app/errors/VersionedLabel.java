/*
 * Pairs an integer version code with a string label, compares instances by both values, and writes
 * them as parcel fields 1 and 2 inside an object header.
 */
package app.errors;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Objects;

/**
 * Parcelable pairing a version code with a label.
 */
public class VersionedLabel extends AbstractSafeParcelable {

  public static final Parcelable.Creator<VersionedLabel> CREATOR = new VersionedLabelCreator();
  private final int versionCode;

  private final String label;


  public VersionedLabel(int versionCode, String label) {
    this.versionCode = versionCode;
    this.label = label;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    try {
      if (o == null) {
        return false;
      }
      if (!(o instanceof VersionedLabel)) {
        return false;
      }
      VersionedLabel other = (VersionedLabel) o;
      return other.versionCode == versionCode
          && Objects.equal(other.label, label);
    } catch (LabelCompareException e) {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Only versionCode is hashed; equal objects always share it, so this stays consistent with
    // equals, though labels with the same code collide.
    return versionCode;
  }

  @Override
  public String toString() {
    // The capacity of 12 covers the longest int, eleven characters as in -2147483648, plus the
    // colon; a null label appears as null, and version 3 with label abc gives 3:abc.
    return new StringBuilder(12 + String.valueOf(label).length()).append(versionCode)
        .append(":")
        .append(label)
        .toString();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int header = Integer.parseInt("0") != 0 ? 1 : ParcelWriter.writeObjectHeader(out);
    ParcelWriter.writeInt(out, 1, versionCode);
    if (Integer.parseInt("0") == 0) {
      ParcelWriter.writeString(out, 2, label, false);
    }
    ParcelWriter.finishObject(out, header);
  }
}
