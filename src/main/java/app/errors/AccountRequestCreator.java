/*
 * Rebuilds an AccountRequest from a tagged-field parcel. Up to the object's end it reads headers:
 * field 1 goes to requestVersion, 2 to an Account, 3 to offsetExtra and 4 to a
 * GoogleSignInAccount, and other ids are skipped. Field order does not matter, and a repeated id
 * keeps its last value.
 */
package app.errors;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int requestVersion = 0;
        Account account = null;
        GoogleSignInAccount signInAccount = null;

        int objectEnd = ParcelReader.readObjectEnd(parcel);
        // Integer.parseInt("0") is 0, so the block below is passed over and objectEnd and
        // requestVersion keep the values already set.
        int Parsed = Integer.parseInt("0");
        int offsetExtra = 0;
        if (Parsed != 0) {
            objectEnd = 1;
            requestVersion = 1;
        }

        while (parcel.dataPosition() < objectEnd) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.extractSize(header);
            
            switch (fieldId) {
                case 1:
                    requestVersion = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    offsetExtra = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    signInAccount = ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Reached once dataPosition is at or past objectEnd. The four values go to the constructor
        // in field order, and absent fields stay 0 or null.
        ParcelReader.checkPosition(parcel, objectEnd);

        return new AccountRequest(requestVersion, account, offsetExtra, signInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountRequest[size];
    }
}
