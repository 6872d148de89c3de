/*
 * Client-side ILocationService that packs each call into a request parcel and sends it over the
 * binder with a fixed transaction code: 59 for updateRequest, 75 for removeCallback and 12 for
 * setMockMode. Parcelable arguments go through ParcelUtil with a presence flag, so a null argument
 * is sent as a single 0.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.api.StringDecryptor;
import app.strings.StringTable;

/* Proxy for LocationService */
public final class LocationServiceProxy extends RemoteProxy implements ILocationService {

	LocationServiceProxy(IBinder iBinder) {
		super(iBinder, descriptor());
	}

	/* Interface descriptor of the remote location service */
	private static String descriptor() {
		int HK;
		HK = StringTable.randomKey();
		return StringTable.get(255, HK * 4 % HK == 0 ? "" : StringDecryptor.decrypt("", 90));
	}

	@Override
	public final void updateRequest(LocationRequestUpdateData locationRequestUpdateData)
			throws RemoteException {
		// createRequestParcel and transactAndRead come from RemoteProxy. The parcel has to be
		// filled between those two calls.
		Parcel requestParcel = createRequestParcel();
		if(Integer.parseInt("0") != 0) {
			requestParcel = null;
		} else {
			/* Write location request into the parcel */
			ParcelUtil.writeParcelable(requestParcel, locationRequestUpdateData);
		}
		// The code picks the method on the remote side, so it must match the service's numbering.
		transactAndRead(59, requestParcel);
	}

	@Override
	public final void removeCallback(LocationUpdateRequestParcel locationUpdateRequestParcel)
			throws RemoteException {
		Parcel requestParcel = createRequestParcel();
		if(Integer.parseInt("0") != 0)
			requestParcel = null;
		else {
			ParcelUtil.writeParcelable(requestParcel, locationUpdateRequestParcel);
		}
		transactAndRead(75, requestParcel);
	}

	@Override
	public final void setMockMode(boolean mockMode) throws RemoteException {
		Parcel requestParcel = createRequestParcel();
		Parcel sentParcel;
		// parseInt("0") is 0, so sentParcel is requestParcel, and the flag below goes into the
		// parcel that is sent.
		if(Integer.parseInt("0") != 0) {
			sentParcel = null;
			mockMode = true;
		} else {
			sentParcel = requestParcel;
		}

		// The flag is encoded as a plain int, 1 or 0.
		ParcelUtil.writeBoolean(requestParcel, mockMode);
		transactAndRead(12, sentParcel);
	}
}
