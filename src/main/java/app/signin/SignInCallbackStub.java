package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.binder.BinderParcel;
import app.binder.BinderStub;
import app.location.api.StringDecryptor;
import strings.StringTable;

public abstract class SignInCallbackStub extends BinderStub implements SignInCallback {

    public SignInCallbackStub() {
        // Interface descriptor comes from the string table
        super(StringTable.lookup(1159, StringTable.getKey() * 3 % StringTable.getKey() == 0 ? "" : StringDecryptor.decrypt("", 41)));
    }

    @Override
    protected boolean handleTransaction(int code, Parcel in, Parcel out, int flags) {
        SignInCallback signInCallback;
        switch (code) {
            case 3:
                signInCallback = this;
                signInCallback.onSignInResult((l2.b_2) BinderParcel.readParcelable(in, l2.b_2.CREATOR), (SignInResult) BinderParcel.readParcelable(in, SignInResult.CREATOR));
                out.writeNoException();
                return true;
            case 4:
                signInCallback = this;
                signInCallback.onDisconnect((Status) BinderParcel.readParcelable(in, Status.CREATOR));
                out.writeNoException();
                return true;
            case 6:
                signInCallback = this;
                signInCallback.onSignOut((Status) BinderParcel.readParcelable(in, Status.CREATOR));
                out.writeNoException();
                return true;
            case 7:
                signInCallback = this;
                signInCallback.onAccount((Status) BinderParcel.readParcelable(in, Status.CREATOR), (GoogleSignInAccount) BinderParcel.readParcelable(in, GoogleSignInAccount.CREATOR));
                out.writeNoException();
                return true;
            case 8:
                signInCallback = this;
                signInCallback.onAccountData((SignInPayload) BinderParcel.readParcelable(in, SignInPayload.CREATOR));
                out.writeNoException();
                return true;
            default:
                return false;
        }
    }

}
