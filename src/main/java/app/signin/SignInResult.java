/*
 * Holds the outcome of a sign-in as a version, an integer result code and an optional Intent,
 * parcels them as fields 1 to 3, and exposes the code as a Status through the Result interface.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.api.Result;

public final class SignInResult extends AbstractSafeParcelable implements Result {

    private final int version;
    private int resultCode;
    private Intent intent;

    SignInResult(int version, int resultCode, Intent intent) {
        this.version = version;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    /**
     * Ends up with version 2, result code 0 and a null intent, so getStatus reports success.
     */
    public SignInResult() {
        this(0, null);
    }

    // The given values are not kept; the result always starts as version 2 with code 0.
    private SignInResult(int resultCode, Intent intent) {
        this(2, 0, null);
    }

    @Override
    public final Status getStatus() {
        // Only code 0 counts as success; any other value, such as 1 or -1, gives RESULT_CANCELED.
        return resultCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int token = ParcelWriter.writeObjectHeader(out);
        ParcelWriter.writeInt(out, 1, version);
        ParcelWriter.writeInt(out, 2, resultCode);
        ParcelWriter.writeParcelable(out, 3, intent, flags, false);
        ParcelWriter.finishObject(out, token);
    }

    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();

}
