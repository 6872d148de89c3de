/*
 * Wraps an AccountRequest for a sign-in call, writing the version as field 1 and the request as
 * field 2; SignInRequestCreator reads the same numbers back.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.errors.AccountRequest;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInRequest extends AbstractSafeParcelable {

    private final int version;
    private final AccountRequest request;

    SignInRequest(int version, AccountRequest request) {
        this.version = version;
        this.request = request;
    }

    /**
     * Callers get version 1; the two-argument constructor stays package-private for the creator,
     * which restores whatever version was sent.
     */
    public SignInRequest(AccountRequest request) {
        this(1, request);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int token = ParcelWriter.writeObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, version);
        ParcelWriter.writeParcelable(dest, 2, request, flags, false);
        ParcelWriter.finishObject(dest, token);
    }

    public static final Parcelable.Creator<SignInRequest> CREATOR;
    static {
        CREATOR = new SignInRequestCreator();
    }
}
