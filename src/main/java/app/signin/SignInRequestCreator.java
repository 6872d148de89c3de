/*
 * Reads a SignInRequest back from a parcel, the inverse of SignInRequest.writeToParcel: it loops
 * over numbered fields up to the object's end and builds the request from what it found.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.errors.AccountRequest;
import app.parcel.ParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int version = 0;
        AccountRequest request = null;
        int string = ParcelReader.readObjectEnd(source);
        while (source.dataPosition() < string) {
            int readHeader = ParcelReader.readHeader(source);
            // Field 1 is the version and field 2 the request; unknown numbers are skipped, and
            // missing ones leave version 0 or a null request.
            switch (ParcelReader.extractSize(readHeader)) {
                case 1:
                    version = ParcelReader.readInt(source, readHeader);
                    break;
                case 2:
                    request = ParcelReader.readParcelable(source, readHeader, AccountRequest.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, readHeader);
                    break;
            }
        }
        ParcelReader.checkPosition(source, string);
        return new SignInRequest(version, request);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}
