/*
 * Reads a sign-in result field by field until the object's end position. The value extractSize
 * gives for each header picks the version (1), the result code (2) or the Intent (3); any other
 * field is skipped by its header. After the end check, the three values build a SignInResult, and
 * an absent field leaves 0 or a null Intent.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

/** Reads a sign-in result written by {@link SignInResult#writeToParcel}. */
final class SignInResultCreator implements Parcelable.Creator<SignInResult> {
    @Override
    public SignInResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int version = 0;
        int resultCode = 0;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.extractSize(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // The Intent is read with Intent.CREATOR; if field 3 appears twice, the later
                    // one wins.
                    intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkPosition(parcel, end);
        return new SignInResult(version, resultCode, intent);
    }

    @Override
    public SignInResult[] newArray(int size) {
        return new SignInResult[size];
    }
}
