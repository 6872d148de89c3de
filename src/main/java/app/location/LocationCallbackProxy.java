package app.location;

import android.os.IBinder;

import app.location.api.StringDecryptor;
import app.strings.StringTable;
import android.os.Parcel;
import android.os.RemoteException;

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
		Parcel data = createRequestParcel();
		ParcelUtil.writeParcelable(data, locationResult);
		try {
			transactAndRead(1, data);
		} catch (RemoteException e) {
			throw LocationCallbackProxy.<RuntimeException>rethrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
