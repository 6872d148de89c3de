/*
 * Static helpers for the optional-parcelable layout used by the binder classes: an int flag, 0 for
 * null and 1 for present, followed by the object's own data when present. readParcelable and
 * writeParcelable must stay symmetric with that layout, or every transaction that uses them
 * misreads its data.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtil {
	private static final ClassLoader classLoader;

	static{
		classLoader = ParcelUtil.class.getClassLoader();
	}

	private ParcelUtil() {}

	public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
		try {
			if(parcel.readInt() == 0)
			{
				return null;
			}
			else
			{
				// The creator reads from the current position, which is just after the flag.
				return creator.createFromParcel(parcel);
			}
		}catch(ParcelException parcelException) {
			return null;
		}
	}

	public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
		try {
			if(parcelable == null) {
				parcel.writeInt(0);
			}
			else
			{
				parcel.writeInt(1);
				// The object writes itself right after the flag of 1, with flags 0.
				parcelable.writeToParcel(parcel, 0);
			}
		}catch(ParcelException parcelException) {
		}
	}

	public static void writeBoolean(Parcel parcel, boolean active) {
		// Booleans are written as a plain int, 1 or 0, with no presence flag.
		int value = active ? 1 : 0;
		try {
			parcel.writeInt(value);
		}catch(ParcelException parcelException){

		}
	}
}
