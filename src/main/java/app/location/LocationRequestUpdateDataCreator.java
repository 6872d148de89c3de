/*
 * Reads a LocationRequestUpdateData back from its field-numbered parcel. It loops over field
 * headers up to the recorded end, stores fields 1 to 6 by id and skips any other id. The raw
 * binders are then handed to the constructor, which wraps them in interfaces. Missing fields stay
 * null, except type, which defaults to 1.
 */
package app.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class LocationRequestUpdateDataCreator  implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectEnd(parcel);
		String digits = "0";
		int state;
		String alternative;
		if(Integer.parseInt("0") != 0) {
			state = 9;
			alternative = "0";
			end = 1;
		}
		else {
			alternative = "2";
			state = 2;
		}
		// The parsed value is discarded. Since state is 2, this parses digits, which is "0".
		Integer.parseInt(state == 0 ? alternative : digits);
		LocationRequestInternal request = null;
		IBinder binder = null;
		PendingIntent pendingIntent = null;
		IBinder binder2 = null;
		IBinder binder3 = null;
		int type = 1;
		while(parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch(ParcelReader.extractSize(header)) {
				case 1: {
					type = ParcelReader.readInt(parcel, header);
					break;
				}
				case 2: {
					// The nested request is read with LocationRequestInternal's own creator.
					request = ParcelReader.readParcelable(parcel, header, LocationRequestInternal.CREATOR);
					break;
				}
				case 3: {
					binder = ParcelReader.readIBinder(parcel, header);
					break;
				}
				case 4: {
					pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
					break;
				}
				case 5: {
					binder2 = ParcelReader.readIBinder(parcel, header);
					break;
				}
				case 6: {
					binder3 = ParcelReader.readIBinder(parcel, header);
					break;
				}
				default: {
					// Skipping unknown ids lets the loop move on to the next header.
					ParcelReader.skipUnknownField(parcel, header);
				}
			}
		}
		ParcelReader.checkPosition(parcel, end);
		return new LocationRequestUpdateData(type, request, binder, pendingIntent, binder2, binder3);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new LocationRequestUpdateData[size];
	}
}
