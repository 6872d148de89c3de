/*
 * Static helpers that write and read booleans, interface binders and nullable Parcelables in a
 * fixed layout, so proxies and their remote peers agree on how each value is laid out in a parcel.
 */
package app.ipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    /**
     * Set once when the class loads, to this class's own loader.
     */
    static private ClassLoader classLoader;

    static {
        try {
            ClassLoader loader = ParcelUtils.class.getClassLoader();
            classLoader = loader;
        } catch (ParcelableException e) {
        }
    }

    private ParcelUtils() {
    }

    public static void writeBoolean(Parcel parcel, boolean bool) {
        // true is stored as 1 and false as 0.
        parcel.writeInt(bool ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        try {
            int value = parcel.readInt();
            // Any nonzero value reads as true, not just 1.
            return value != 0;
        } catch (ParcelableException e) {
            return false;
        }
    }


    public static void writeStrongInterface(Parcel parcel, IInterface interro) {
        try {
            if (interro == null) {
                 // A null interface is still written, as a null binder, so the slot stays in place
                 // for the reader.
                 parcel.writeStrongBinder(null);
                 return;
            }
            parcel.writeStrongBinder(interro.asBinder());
        } catch (ParcelableException e) {
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel,
            Parcelable.Creator<T> creator) {
        try {
            int empty = parcel.readInt();
            // A leading 0 marks a null written by writeParcelable, and the creator is not called.
            if (empty == 0) {
                return null;
            }
            return creator.createFromParcel(parcel);
        } catch (ParcelableException e) {
            return null;
        }

    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        try {
            if (parcelable == null) {
                parcel.writeInt(0);
                return;
            }
            // The 1 flag tells readParcelable to hand the rest to the creator; writeToParcel is
            // called with flags 0.
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        } catch (ParcelableException e) {
        }

    }

}
