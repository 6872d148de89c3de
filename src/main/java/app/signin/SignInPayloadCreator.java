/*
 * Rebuilds a SignInPayload from a parcel written by SignInPayload.writeToParcel, reading numbered
 * fields up to the object's recorded end and skipping any number it does not know.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.errors.ServiceRequest;
import app.parcel.ParcelReader;
import apiavailability.ConnectionResult;

public final class SignInPayloadCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        ConnectionResult connectionResult = null;
        int version = 0;
        ServiceRequest extra = null;
        // Marks where this object's fields stop; the loop reads one header and its value per pass
        // until the parcel position reaches this point.
        int string = ParcelReader.readObjectEnd(source);
        while (source.dataPosition() < string) {
            int readHeader = ParcelReader.readHeader(source);
            // The number picks the field; a field absent from the parcel keeps its default, so a
            // parcel holding only field 2 yields version 0 and a null extra.
            switch (ParcelReader.extractSize(readHeader)) {
                case 1:
                    version = ParcelReader.readInt(source, readHeader);
                    break;
                case 2:
                    connectionResult = ParcelReader.readParcelable(source, readHeader, ConnectionResult.CREATOR);
                    break;
                case 3:
                    extra = ParcelReader.readParcelable(source, readHeader, ServiceRequest.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, readHeader);
                    break;
            }
        }
        ParcelReader.checkPosition(source, string);
        return new SignInPayload(version, connectionResult, extra);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInPayload[size];
    }
}
