/*
 * Client-side ILocationCallback that forwards each result to another process over the wrapped
 * binder as transaction code 1. LocationCallbackStub.dispatchTransaction handles that same code on
 * the receiving side.
 */
package app.location;

import android.os.IBinder;

import app.location.api.StringDecryptor;
import app.strings.StringTable;

public final class LocationCallbackProxy extends RemoteProxy implements ILocationCallback {

	LocationCallbackProxy(IBinder object) {
		super(object, descriptor());
	}

	/* Interface descriptor of the remote callback */
	private static String descriptor() {
		int DS_KEY_3 = StringDecryptor.randomKey();
		return StringDecryptor.decrypt(DS_KEY_3 * 4 % DS_KEY_3 == 0 ? "" : StringTable.get(79, ""), 6);
	}

	@Override
	public final void onLocationResult(LocationStatusResult locationResult) {
		// The send method comes from RemoteProxy. The code 1 must match the one checked in
		// LocationCallbackStub.dispatchTransaction.
		send(1, locationResult);
	}
}
