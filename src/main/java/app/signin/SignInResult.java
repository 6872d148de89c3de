package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import com.google.android.gms.common.api.Status;

public final class SignInResult extends p2.a_2 implements m2.m_2 {

    private final int version;
    private int resultCode;
    private Intent intent;

    SignInResult(int version, int resultCode, Intent intent) {
        this.version = version;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    public SignInResult() {
        this(0, null);
    }

    // The given values are not kept; the result always starts as version 2 with code 0.
    private SignInResult(int resultCode, Intent intent) {
        this(2, 0, null);
    }

    @Override
    public final Status a() {
        return resultCode == 0 ? Status.f : Status.j;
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
