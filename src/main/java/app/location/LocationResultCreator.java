package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = p2.c_2.t(parcel);
        if (Integer.parseInt("0") != 0) {
            end = 1;
        }
        int kind = 1;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        ParcelableLocationData locationData = null;
        while (parcel.dataPosition() < end) {
            int header = p2.c_2.m(parcel);
            switch (p2.c_2.g(header)) {
                case 1:
                    kind = p2.c_2.o(parcel, header);
                    break;
                case 2:
                    locationData = p2.c_2.b(parcel, header, ParcelableLocationData.CREATOR);
                    break;
                case 3:
                    firstBinder = p2.c_2.n(parcel, header);
                    break;
                case 4:
                    secondBinder = p2.c_2.n(parcel, header);
                    break;
                default:
                    p2.c_2.s(parcel, header);
                    break;
            }
        }
        p2.c_2.f(parcel, end);
        return new LocationUpdateRequestParcel(kind, locationData, firstBinder, secondBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        LocationUpdateRequestParcel[] locationUpdateRequestParcelArr = new LocationUpdateRequestParcel[i];
        return locationUpdateRequestParcelArr;
    }
}
