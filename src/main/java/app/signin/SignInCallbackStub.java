/*
 * Receives callback transactions on the Binder side and turns each one into a call on a
 * SignInCallback method, whose bodies come from a subclass such as SignInCallbackAdapter.
 * dispatchTransaction reads the arguments from the incoming parcel in the order the sender wrote
 * them, runs the callback, then writes a no-exception reply.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import apiavailability.ConnectionResult;
import app.ipc.ParcelUtils;
import app.location.BinderStub;
import app.location.api.StringDecryptor;
import strings.StringTable;
import android.os.RemoteException;

public abstract class SignInCallbackStub extends BinderStub implements SignInCallback {

    public SignInCallbackStub() {
        // Interface descriptor comes from the string table
        super(StringTable.lookup(1159, StringTable.getKey() * 3 % StringTable.getKey() == 0 ? "" : StringDecryptor.decrypt("", 41)));
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Codes 3, 4, 6, 7 and 8 are handled; any other code, including 1, 2 and 5, reads nothing
        // and returns false.
        switch (code) {
            case 3:
                // The connection result is read before the sign-in result, so the two must be
                // written in that order by the sender or the parcel is misread.
                onSignInResult(ParcelUtils.readParcelable(in, ConnectionResult.CREATOR), ParcelUtils.readParcelable(in, SignInResult.CREATOR));
                // The reply is written only after the callback returns; if the callback throws,
                // the exception leaves dispatchTransaction before this line.
                out.writeNoException();
                return true;
            case 4:
                onDisconnect(ParcelUtils.readParcelable(in, Status.CREATOR));
                out.writeNoException();
                return true;
            case 6:
                onSignOut(ParcelUtils.readParcelable(in, Status.CREATOR));
                out.writeNoException();
                return true;
            case 7:
                onAccount(ParcelUtils.readParcelable(in, Status.CREATOR), ParcelUtils.readParcelable(in, GoogleSignInAccount.CREATOR));
                out.writeNoException();
                return true;
            case 8:
                onAccountData(ParcelUtils.readParcelable(in, SignInPayload.CREATOR));
                out.writeNoException();
                return true;
            default:
                return false;
        }
    }

}
