/*
 * Parcelable wrapper that pairs a LocationRequest with client labels, two tags and three flags,
 * and serializes them in a field-numbered safe-parcel layout. writeToParcel writes the request as
 * field 1 and the other values as fields 5 to 10, and LocationRequestInternalCreator reads them
 * back by the same numbers. Changing a number on one side breaks the other. equals compares every
 * serialized value, while hashCode uses only the wrapped request, so objects that are equal still
 * hash alike.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.Objects;
import app.errors.VersionedLabel;
import app.location.api.StringDecryptor;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/* LocationRequest wrapper */
public final class LocationRequestInternal extends AbstractSafeParcelable {

	public static final Parcelable.Creator<LocationRequestInternal> CREATOR;

	/**
	 * Shared empty list, which Collections.emptyList makes immutable. The of factory uses it, and
	 * so does the creator when field 5 is absent.
	 */
	static final List<VersionedLabel> EMPTY_CLIENTS;

	private boolean bypassCheck;
	private List<VersionedLabel> clients;
	private String contextTag;
	private boolean active;
	private boolean hideFromAppOps;
	private boolean locationSettingsIgnored;
	private String tag;
	private LocationRequest request;
	
	static {
		EMPTY_CLIENTS = Collections.emptyList();
		CREATOR = new LocationRequestInternalCreator();
	}

	/**
	 * Stores each argument as given, with no copying or null checks; active starts as true here.
	 */
	LocationRequestInternal(LocationRequest request, List<VersionedLabel> clients, String tag, boolean hideFromAppOps, boolean locationSettingsIgnored, boolean bypassCheck, String contextTag) {
		this.active = true;
		this.request = request;
		this.clients = clients;
		this.tag = tag;
		this.hideFromAppOps = hideFromAppOps;
		this.locationSettingsIgnored = locationSettingsIgnored;
		this.bypassCheck = bypassCheck;
		this.contextTag = contextTag;
	}

	/**
	 * Fills the defaults: the empty client list, null tags and all flags false. It returns null
	 * only if construction throws LocationRequestException.
	 */
	@Deprecated
	public static LocationRequestInternal of(LocationRequest request) {
		try {
			return new LocationRequestInternal(request, EMPTY_CLIENTS, null, false, false, false, null);
		} catch (LocationRequestException exception) {
			return null;
		}
	}

	@Override
	public final boolean equals(Object other) {
		if(!(other instanceof LocationRequestInternal)) {
			return false;
		}
		LocationRequestInternal request = null;
		LocationRequest ownRequest = null;
		// parseInt("0") is 0, so the cast always happens before the comparisons below.
		if(Integer.parseInt("0") == 0)
		{
			request = (LocationRequestInternal) other;
			ownRequest = this.request;
		}
		// Objects.equal treats two nulls as equal, so a null request or tag on both sides counts
		// as a match. The active field takes no part in the comparison.
		if(Objects.equal(ownRequest, request.request) && Objects.equal(this.clients, request.clients) && Objects.equal(this.tag, request.tag) && this.hideFromAppOps == request.hideFromAppOps && this.locationSettingsIgnored == request.locationSettingsIgnored && this.bypassCheck == request.bypassCheck && Objects.equal(this.contextTag, request.contextTag)) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		try {
			// Only the wrapped request is hashed. A null request throws NullPointerException,
			// which this catch does not handle.
			return request.hashCode();
		} catch (LocationRequestException exception) {
			return 0;
		}
	}

	@Override
	public final String toString() {
		// Appends the request text, then the tag and contextTag only when they are non-null. The
		// hideFromAppOps, clients and locationSettingsIgnored values are always appended, each
		// after a label from StringDecryptor, and a final label is added only when bypassCheck is
		// set.
		StringBuilder builder = new StringBuilder();
		StringBuilder target = null;
		LocationRequestInternal self = null;
		if(Integer.parseInt("0") == 0)
		{
			target = builder;
			self = this;
		}
		// Since parseInt("0") is 0, target is builder and self is this.
		target.append(self.request);
		String text;
		if(this.tag != null) {
			{
				int DS_KEY = StringDecryptor.randomKey();
				int DS_KEY_2 = DS_KEY * 3 % DS_KEY == 0 ? DS_KEY : DS_KEY * DS_KEY;
				text = "";
				if (DS_KEY_2 != DS_KEY) {
					text = "";
					text = StringDecryptor.decrypt(text, 90);
				}
				builder.append(StringDecryptor.decrypt(text, 3));
			}
			builder.append(this.tag);
		}

		if(this.contextTag != null) {
			{
				int DS_KEY_3 = StringDecryptor.randomKey();
				int DS_KEY_3_2 = DS_KEY_3 * 4 % DS_KEY_3 == 0 ? DS_KEY_3 : DS_KEY_3 * DS_KEY_3;
				text = "";
				if (DS_KEY_3_2 != DS_KEY_3) {
					text = "";
					text = StringDecryptor.decrypt(text, 37);
				}
				builder.append(StringDecryptor.decrypt(text, 76));
			}
			builder.append(this.contextTag);
		}
		{
			int DS_KEY_6 = StringDecryptor.randomKey();
			int DS_KEY_6_2 = DS_KEY_6 * 3 % DS_KEY_6 == 0 ? DS_KEY_6 : DS_KEY_6 * DS_KEY_6;
			text = "";
			if (DS_KEY_6_2 != DS_KEY_6) {
				text = "";
				text = StringDecryptor.decrypt(text, 23);
			}
			builder.append(StringDecryptor.decrypt(text, 1003));
		}
		builder.append(this.hideFromAppOps);
		{
			int DS_KEY_8 = StringDecryptor.randomKey();
			int DS_KEY_8_2 = DS_KEY_8 * 5 % DS_KEY_8 == 0 ? DS_KEY_8 : DS_KEY_8 * DS_KEY_8;
			text = "";
			if (DS_KEY_8_2 != DS_KEY_8) {
				text = "";
				text = StringDecryptor.decrypt(text, 18);
			}
			builder.append(StringDecryptor.decrypt(text, 6));
		}
		builder.append(this.clients);
		{
			int DS_KEY_10 = StringDecryptor.randomKey();
			int DS_KEY_10_2 = DS_KEY_10 * 5 % DS_KEY_10 == 0 ? DS_KEY_10 : DS_KEY_10 * DS_KEY_10;
			text = "";
			if (DS_KEY_10_2 != DS_KEY_10) {
				text = "";
				text = StringDecryptor.decrypt(text, 51);
			}
			builder.append(StringDecryptor.decrypt(text, -25));
		}
		if(Integer.parseInt("0") == 0)
		{
			builder.append(this.locationSettingsIgnored);
		}
		// For bypassCheck only a label is appended, never the boolean value itself.
		if(this.bypassCheck) {
			{
				int DS_KEY_12 = StringDecryptor.randomKey();
				int DS_KEY_12_2 = DS_KEY_12 * 4 % DS_KEY_12 == 0 ? DS_KEY_12 : DS_KEY_12 * DS_KEY_12;
				text = "";
				if (DS_KEY_12_2 != DS_KEY_12) {
					text = "";
					text = StringDecryptor.decrypt(text, 5);
				}
				builder.append(StringDecryptor.decrypt(text, 4));
			}
		}
		return builder.toString();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// digits stays "0", so every parseInt check below picks the writing branch and skipped
		// stays 0. As a result, all seven values are written.
		String digits = "0";
		LocationRequestInternal self = null;
		int skipped = 0;
		int header = 0;
		if(Integer.parseInt("0") == 0)
		{
			// The value returned here must be handed to finishObject after the last field is
			// written.
			header = ParcelWriter.writeObjectHeader(parcel);
			self = this;
		}
		ParcelWriter.writeParcelable(parcel, 1, self.request, flags, false);
		if(Integer.parseInt(digits) != 0) {
			skipped = 1;
		}
		else {
			// Fields 5 to 10 follow in order. LocationRequestInternalCreator maps these same ids
			// back to constructor arguments.
			ParcelWriter.writeParcelableList(parcel, 5, self.clients, false);
		}
		if(skipped == 0)
		{
			ParcelWriter.writeString(parcel, 6, self.tag, false);
		}
		if(Integer.parseInt(digits) == 0)
		{
			ParcelWriter.writeBoolean(parcel, 7, self.hideFromAppOps);
		}
		if(skipped == 0)
		{
			ParcelWriter.writeBoolean(parcel, 8, self.locationSettingsIgnored);
		}
		if(Integer.parseInt(digits) == 0)
		{
			ParcelWriter.writeBoolean(parcel, 9, this.bypassCheck);
		}
		if(skipped == 0)
		{
			ParcelWriter.writeString(parcel, 10, this.contextTag, false);
		}
		ParcelWriter.finishObject(parcel, header);
	}
}
