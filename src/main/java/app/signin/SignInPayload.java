/*
 * Carries a connection result and an optional ServiceRequest between processes as a safe parcel
 * with fields numbered 1 to 3. writeToParcel writes these fields, and SignInPayloadCreator reads
 * them back by number into the package-private three-argument constructor.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.errors.ServiceRequest;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import apiavailability.ConnectionResult;

public final class SignInPayload extends AbstractSafeParcelable {

    private final int version;
    private final ConnectionResult connectionResult;
    private final ServiceRequest extra;

    /**
     * Passes through the private constructor, so the payload ends up with version 1, a
     * ConnectionResult with code 8 and a null extra.
     */
    public SignInPayload(int version) {
        this(new ConnectionResult(8, null), null);
    }

    SignInPayload(int version, ConnectionResult connectionResult, ServiceRequest extra) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.extra = extra;
    }

    private SignInPayload(ConnectionResult connectionResult, ServiceRequest extra) {
        this(1, connectionResult, null);
    }

    public final ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public final ServiceRequest getExtra() {
        return extra;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The token returned here is handed to finishObject once every field has been written, so
        // the header and the closing call must stay paired.
        int token = ParcelWriter.writeObjectHeader(out);
        ParcelWriter.writeInt(out, 1, version);
        ParcelWriter.writeParcelable(out, 2, connectionResult, flags, false);
        ParcelWriter.writeParcelable(out, 3, extra, flags, false);
        ParcelWriter.finishObject(out, token);
    }

    public static final Parcelable.Creator<SignInPayload> CREATOR = new SignInPayloadCreator();
}
