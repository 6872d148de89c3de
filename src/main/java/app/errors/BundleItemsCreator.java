/*
 * Rebuilds a BundleItemsParcel from a parcel laid out as tagged fields, reading field 1 as a
 * Bundle and field 2 as a Feature array.
 */
package app.errors;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import apiavailability.Feature;
import app.parcel.ParcelReader;

public final class BundleItemsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        try {
            int readObjectEnd = ParcelReader.readObjectEnd(parcel);
            Bundle bundle = null;
            Feature[] namedDurationArr = null;
            // Fields may arrive in any order, and unknown ids are skipped, so extra fields from a
            // writer do not break this reader; absent fields stay null.
            while (parcel.dataPosition() < readObjectEnd) {
                int readHeader = ParcelReader.readHeader(parcel);
                int fieldId = ParcelReader.extractSize(readHeader);
                if (fieldId == 1) {
                    bundle = ParcelReader.readBundle(parcel, readHeader);
                } else if (fieldId != 2) {
                    ParcelReader.skipUnknownField(parcel, readHeader);
                } else {
                    namedDurationArr = ParcelReader.readTypedArray(parcel, readHeader, Feature.CREATOR);
                }
            }
            ParcelReader.checkPosition(parcel, readObjectEnd);
            return new BundleItemsParcel(bundle, namedDurationArr);
        } catch (ParcelFormatException e) {
            // A malformed parcel yields null instead of an exception.
            return null;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleItemsParcel[size];
    }
}
