/*
 * Parcelable Result holding a single Status, used to carry the outcome of a location call across
 * Binder. It is written as a safe-parcel object whose only field, id 1, is the Status.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.parcel.ParcelWriter;

public final class LocationStatusResult extends AbstractSafeParcelable implements Result {
    private static final LocationStatusResult EMPTY = new LocationStatusResult(Status.RESULT_SUCCESS);
    /**
     * Creator used by Parcel to rebuild instances on the receiving side.
     */
    public static final Parcelable.Creator<LocationStatusResult> CREATOR = new LocationStatusResultCreator();
    private final Status status;

    public LocationStatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // parseInt("0") is always zero, so the header is written and its position kept. The status
        // goes out as field 1, and finishObject closes the object started at that position.
        int endObjectHeader = Integer.parseInt("0") != 0 ? 1 : ParcelWriter.writeObjectHeader(parcel);
        if (Integer.parseInt("0") == 0) {
            ParcelWriter.writeParcelable(parcel, 1, getStatus(), i, false);
        } else {
            endObjectHeader = 1;
        }
        ParcelWriter.finishObject(parcel, endObjectHeader);
    }
}
