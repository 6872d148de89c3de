package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class LocationStatusResult extends p2.a_2 implements m2.m_2 {
    private static final LocationStatusResult EMPTY = new LocationStatusResult(Status.f);
    public static final Parcelable.Creator<LocationStatusResult> CREATOR = new LocationStatusResultCreator();
    private final Status status;

    public LocationStatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status a() {
        return status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int endObjectHeader = Integer.parseInt("0") != 0 ? 1 : p2.e_2.a(parcel);
        if (Integer.parseInt("0") == 0) {
            p2.e_2.m(parcel, 1, a(), i, false);
        } else {
            endObjectHeader = 1;
        }
        p2.e_2.b(parcel, endObjectHeader);
    }
}
