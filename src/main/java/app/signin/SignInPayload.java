package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.errors.ServiceRequest;
import app.parcel.ParcelWriter;

public final class SignInPayload extends p2.a_2 {

    private final int version;
    private final l2.b_2 account;
    private final ServiceRequest extra;

    public SignInPayload(int version) {
        this(new l2.b_2(8, null), null);
    }

    SignInPayload(int version, l2.b_2 account, ServiceRequest extra) {
        this.version = version;
        this.account = account;
        this.extra = extra;
    }

    private SignInPayload(l2.b_2 account, ServiceRequest extra) {
        this(1, account, null);
    }

    public final l2.b_2 getAccount() {
        return account;
    }

    public final ServiceRequest getExtra() {
        return extra;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int token = ParcelWriter.writeObjectHeader(out);
        ParcelWriter.writeInt(out, 1, version);
        ParcelWriter.writeParcelable(out, 2, account, flags, false);
        ParcelWriter.writeParcelable(out, 3, extra, flags, false);
        ParcelWriter.finishObject(out, token);
    }

    public static final Parcelable.Creator<SignInPayload> CREATOR = new SignInPayloadCreator();
}
