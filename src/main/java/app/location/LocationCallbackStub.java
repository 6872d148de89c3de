/*
 * Receiving side of ILocationCallback: subclasses implement onLocationResult, and incoming binder
 * transactions are unpacked here and routed to it. Only transaction code 1 is handled. It reads an
 * optional LocationStatusResult from the parcel and passes it to onLocationResult, possibly as
 * null.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.api.StringDecryptor;
import app.strings.StringTable;

public abstract class LocationCallbackStub extends BinderStub implements ILocationCallback {

	public LocationCallbackStub() {
		super(descriptor());
	}

	/* Interface descriptor handed to the binder base class */
	private static String descriptor() {
		int H_KEY_9 = StringTable.randomKey();
		return StringTable.get(1325, H_KEY_9 * 2 % H_KEY_9 != 0 ? StringDecryptor.decrypt("", 87) : "");
	}

	@Override
	protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
		if (code == 1) {
			try {
				// ParcelUtil.readParcelable returns null when the leading presence flag is 0 or
				// when a ParcelException is thrown, so the callback can receive null.
				Parcelable parcelable = ParcelUtil.readParcelable(in, LocationStatusResult.CREATOR);
				LocationStatusResult result = null;
				ILocationCallback callback;
				// Integer.parseInt("0") is 0, so the else branch runs and callback is this object.
				if (Integer.parseInt("0") != 0) {
					callback = null;
				} else {
					result = (LocationStatusResult) parcelable;
					callback = this;
				}
				callback.onLocationResult(result);
				return true;
			} catch (StubException exception) {
				// A StubException reports the transaction as not handled instead of propagating.
				return false;
			}
		}
		// Any code other than 1 is reported as not handled.
		return false;
	}
}
