/*
 * Rebuilds a ServiceRequest from a tagged-field parcel. It reads the object's end, then reads
 * headers until the parcel reaches it. Each field id is routed through a nested if chain, and
 * unknown ids are skipped.
 */
package app.errors;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import apiavailability.ConnectionResult;
import app.parcel.ParcelReader;

public final class ServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        int version;
        // Integer.parseInt("0") is 0, so the else runs: version starts at 0 and readObjectEnd
        // keeps the value read from the parcel.
        if (Integer.parseInt("0") != 0) {
            readObjectEnd = 1;
            version = 1;
        } else {
            version = 0;
        }
        boolean firstFlag = false;
        boolean secondFlag = false;
        IBinder iBinder = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.extractSize(readHeader);
            // The chain maps 1 to version, 2 to iBinder, 3 to connectionResult, 4 to firstFlag and
            // 5 to secondFlag; any other id is skipped.
            if (fieldId == 1) {
                version = ParcelReader.readInt(parcel, readHeader);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            ParcelReader.skipUnknownField(parcel, readHeader);
                        } else {
                            secondFlag = ParcelReader.readBoolean(parcel, readHeader);
                        }
                    } else {
                        firstFlag = ParcelReader.readBoolean(parcel, readHeader);
                    }
                } else {
                    connectionResult = ParcelReader.readParcelable(parcel, readHeader, ConnectionResult.CREATOR);
                }
            } else {
                iBinder = ParcelReader.readIBinder(parcel, readHeader);
            }
        }
        ParcelReader.checkPosition(parcel, readObjectEnd);
        // Field 4 fills the fourth constructor argument, firstFlag, and field 5 the fifth; absent
        // fields stay 0, null or false.
        return new ServiceRequest(version, iBinder, connectionResult, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
