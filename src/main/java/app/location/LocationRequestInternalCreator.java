/*
 * Rebuilds a LocationRequestInternal from the field-numbered parcel. It reads the object's end
 * position, then loops over field headers until that position, storing each known field by its id
 * and skipping unknown ones. Fields not present keep defaults: the shared empty client list, a
 * null request and tags, and all flags false.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import app.errors.VersionedLabel;
import app.parcel.ParcelReader;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectEnd(parcel);
		String digits = "0";
		int state;
		String alternative;
		// parseInt("0") is 0, so state becomes 14. The branch below then sets clients to the empty
		// list and digits stays "0".
		if (Integer.parseInt("0") != 0) {
			state = 5;
			alternative = "0";
			end = 1;
		} else {
			alternative = "39";
			state = 14;
		}
		List clients;
		if (state != 0) {
			clients = LocationRequestInternal.EMPTY_CLIENTS;
		} else {
			digits = alternative;
			clients = null;
		}
		// With digits still "0", this starts as false.
		boolean hideFromAppOps = Integer.parseInt(digits) != 0;
		boolean locationSettingsIgnored = false;
		boolean bypassCheck = false;
		LocationRequest request = null;
		String tag = null;
		String contextTag = null;
		// A field id that appears twice is read twice, and the later value overwrites the earlier
		// one.
		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			// The value extracted here is used as the field id and matched against the ids
			// LocationRequestInternal writes.
			int field = ParcelReader.extractSize(header);
			// Field 1, the wrapped LocationRequest, goes past the switch to the read below. Every
			// other id is handled inside the switch, which continues the loop.
			if (field != 1) {
				switch (field) {
					case 5:
						clients = ParcelReader.readTypedArrayList(parcel, header, VersionedLabel.CREATOR);
						continue;
					case 6:
						tag = ParcelReader.readString(parcel, header);
						continue;
					case 7:
						hideFromAppOps = ParcelReader.readBoolean(parcel, header);
						continue;
					case 8:
						locationSettingsIgnored = ParcelReader.readBoolean(parcel, header);
						continue;
					case 9:
						bypassCheck = ParcelReader.readBoolean(parcel, header);
						continue;
					case 10:
						contextTag = ParcelReader.readString(parcel, header);
						continue;
					default:
						// Unknown ids are skipped, so a parcel with extra fields still reads.
						ParcelReader.skipUnknownField(parcel, header);
						continue;
				}
			}
			request = ParcelReader.readParcelable(parcel, header, LocationRequest.CREATOR);
		}
		// Checks the position reached against end once the loop stops.
		ParcelReader.checkPosition(parcel, end);
		return new LocationRequestInternal(request, clients, tag, hideFromAppOps, locationSettingsIgnored, bypassCheck, contextTag);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new LocationRequestInternal[size];
	}

}
