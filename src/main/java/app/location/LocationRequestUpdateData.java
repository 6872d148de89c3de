/*
 * Parcelable message passed to ILocationService.updateRequest, carrying an operation type, an
 * optional request, a pending intent and up to three callback binders. The constructor turns each
 * raw IBinder into its interface, and writeToParcel turns them back into binders as fields 1 to 6,
 * matching LocationRequestUpdateDataCreator. The two factories build type 2 messages that carry
 * one listener binder plus an optional ILocationCallback.
 */
package app.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.api.LocationCallbackListener;
import app.location.api.LocationCallbackStub;
import app.location.api.LocationListener;
import app.location.api.LocationListenerStub;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.strings.StringTable;

public final class LocationRequestUpdateData extends AbstractSafeParcelable {

	public static final Parcelable.Creator<LocationRequestUpdateData> CREATOR;

	private PendingIntent pendingIntent;
	private ILocationCallback locationCallback;
	private LocationListener callback;
	private LocationCallbackListener listener;
	private LocationRequestInternal request;
	/**
	 * Operation code, written as field 1. Both factories use 2, and the creator defaults it to 1
	 * when the field is absent.
	 */
	private int type;

	static {
		CREATOR = new LocationRequestUpdateDataCreator();
	}

	/**
	 * A null binder leaves its matching field null. A non-null one is wrapped through the
	 * asInterface of the matching stub class.
	 */
	LocationRequestUpdateData(int type, LocationRequestInternal request, IBinder binder, PendingIntent pendingIntent, IBinder binder2,
							  IBinder binder3) {
		this.type = type;
		this.request = request;
		ILocationCallback resolved = null;
		this.callback = binder == null ? null : LocationListenerStub.asInterface(binder);
		this.pendingIntent = pendingIntent;
		this.listener = binder2 == null ? null : LocationCallbackStub.asInterface(binder2);
		if(binder3 != null) {
			int H_KEY_9 = StringTable.randomKey();
			// For a binder from another process queryLocalInterface returns null, which leads to
			// the proxy branch.
			IInterface local = binder3.queryLocalInterface(StringTable.get(31, H_KEY_9 * 2 % H_KEY_9 == 0 ? "" : StringTable.get(108, "")));
			/* Use the local implementation when the binder lives in this process */
			resolved = local instanceof ILocationCallback ? (ILocationCallback) local : new LocationCallbackProxy(binder3);
		}
		this.locationCallback = resolved;
	}

	/**
	 * The listener is passed as the second binder and the optional callback as the third. listener
	 * must be non-null, since asBinder is called on it directly.
	 */
	public static LocationRequestUpdateData withListener(LocationCallbackListener listener, ILocationCallback locationCallbackListener) {
		try {
			return new LocationRequestUpdateData(2, null, null, null,
			(listener.asBinder()),
					locationCallbackListener == null ? null : locationCallbackListener.asBinder());
		} catch (BadParcelException exception) {
			return null;
		}
	}

	/**
	 * Same as withListener, except the listener is passed as the first binder and is restored as a
	 * LocationListener.
	 */
	public static LocationRequestUpdateData withCallback(LocationListener listener, ILocationCallback locationCallbackListener) {
		try {
			return new LocationRequestUpdateData(2, null,
			(listener.asBinder()), null, null,
					locationCallbackListener == null ? null : locationCallbackListener.asBinder());
		} catch (BadParcelException exception) {
			return null;
		}
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		LocationRequestUpdateData self = null;
		int header = 1;
		if(Integer.parseInt("0") == 0) {
			header = ParcelWriter.writeObjectHeader(parcel);
			self = this;
		}
		// The ids 1 to 6 must stay as they are, because the creator reads the fields back by id.
		// Interface fields are written as their binders so the receiver can wrap them again.
		ParcelWriter.writeInt(parcel, 1, self.type);
		ParcelWriter.writeParcelable(parcel, 2, self.request, flags, false);
		ParcelWriter.writeIBinder(parcel, 3, self.callback == null ? null : self.callback.asBinder(), false);
		ParcelWriter.writeParcelable(parcel, 4, self.pendingIntent, flags, false);
		ParcelWriter.writeIBinder(parcel, 5, self.listener == null ? null : self.listener.asBinder(), false);
		ParcelWriter.writeIBinder(parcel, 6, self.locationCallback == null ? null : self.locationCallback.asBinder(), false);
		ParcelWriter.finishObject(parcel, header);
	}

}
