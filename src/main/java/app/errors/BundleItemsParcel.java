/*
 * Holds a Bundle and a Feature array and writes them as field ids 1 and 2, the same ids
 * BundleItemsCreator reads back.
 */
package app.errors;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import apiavailability.Feature;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

// Parcelable for transferring a Bundle + Feature[] pair over IPC
public final class BundleItemsParcel extends AbstractSafeParcelable {
    /**
     * Assigned in the static block below; ResultCallbackStub passes it to
     * ParcelUtils.readParcelable when decoding transaction 3.
     */
    public static Parcelable.Creator<BundleItemsParcel> CREATOR;

    Bundle extras;
    Feature[] items;

    static {
        try {
            CREATOR = new BundleItemsCreator();
        } catch (ParcelReadException e) {
        }
    }

    public BundleItemsParcel() {
    }

    BundleItemsParcel(Bundle bundle, Feature[] namedDurationArr) {
        this.extras = bundle;
        this.items = namedDurationArr;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        String state = "0";
        int parsed = Integer.parseInt("0");
        int header = 1;
        int step;
        String pending;
        BundleItemsParcel source;
        int start;
        // Integer.parseInt("0") is 0, so the else branch runs: the object header is opened and
        // step becomes 2, the bundle is then written while state stays "0", and that lets the
        // array be written too.
        if (parsed != 0) {
            step = 6;
            pending = "0";
            source = null;
            start = 1;
        } else {
            start = ParcelWriter.writeObjectHeader(parcel);
            source = this;
            pending = "18";
            step = 2;
        }
        if (step != 0) {
            ParcelWriter.writeBundle(parcel, 1, source.extras, false);
            header = start;
        } else {
            state = pending;
        }
        if (Integer.parseInt(state) == 0) {
            ParcelWriter.writeParcelableArray(parcel, 2, source.items, flags, false);
        }
        // header holds the start position returned by writeObjectHeader, so the object is closed
        // around both fields.
        ParcelWriter.finishObject(parcel, header);
    }
}
