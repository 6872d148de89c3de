/*
 * Reads MarkerOptions from a parcel. Each field id from 2 to 15 is read into a local that starts
 * at its default value, then all the locals go to the constructor. Absent fields keep their
 * defaults, and ids outside that range are skipped. For example, a parcel holding only fields 2
 * and 14 yields that position and alpha, with anchor (0.5, 1.0), visible true and zIndex 0.
 */
package app.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.parcel.ParcelReader;

/**
 * Reads {@link MarkerOptions} back from the fields that its writeToParcel writes.
 */
public final class MarkerCreator implements Parcelable.Creator<MarkerOptions> {

    @Override
    public final MarkerOptions createFromParcel(Parcel in) {
        int end = ParcelReader.readObjectEnd(in);
        LatLng position = null;
        String snippet = null;
        String title = null;
        IBinder icon = null;
        // The default anchor (0.5, 1.0) is the horizontal centre of the bottom edge; the info
        // window default (0.5, 0) is the centre of the top edge.
        float anchorU = 0.5f;
        float anchorV = 1.0f;
        boolean draggable = false;
        // Markers are visible unless field 9 says otherwise, while draggable and flat default to
        // false.
        boolean visible = true;
        boolean flat = false;
        float rotation = 0;
        float infoWindowAnchorU = 0.5f;
        float infoWindowAnchorV = 0;
        // Full opacity unless field 14 is present.
        float alpha = 1.0f;
        float zIndex = 0;
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            // The value from extractSize selects the field id; id 1 and ids above 15 fall to the
            // default branch and are skipped.
            switch (ParcelReader.extractSize(header)) {
                case 2:
                    position = ParcelReader.readParcelable(in, header, LatLng.CREATOR);
                    break;
                case 3:
                    snippet = ParcelReader.readString(in, header);
                    break;
                case 4:
                    title = ParcelReader.readString(in, header);
                    break;
                case 5:
                    // The icon stays a raw binder and is passed on as is.
                    icon = ParcelReader.readIBinder(in, header);
                    break;
                case 6:
                    anchorU = ParcelReader.readFloat(in, header);
                    break;
                case 7:
                    anchorV = ParcelReader.readFloat(in, header);
                    break;
                case 8:
                    draggable = ParcelReader.readBoolean(in, header);
                    break;
                case 9:
                    visible = ParcelReader.readBoolean(in, header);
                    break;
                case 10:
                    flat = ParcelReader.readBoolean(in, header);
                    break;
                case 11:
                    rotation = ParcelReader.readFloat(in, header);
                    break;
                case 12:
                    infoWindowAnchorU = ParcelReader.readFloat(in, header);
                    break;
                case 13:
                    infoWindowAnchorV = ParcelReader.readFloat(in, header);
                    break;
                case 14:
                    alpha = ParcelReader.readFloat(in, header);
                    break;
                case 15:
                    zIndex = ParcelReader.readFloat(in, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Fails unless reading stopped exactly at the object end.
        ParcelReader.checkPosition(in, end);
        // The argument order must match the MarkerOptions constructor; many neighbouring
        // parameters are floats or booleans, so a reordering would compile and silently swap
        // values.
        return new MarkerOptions(position, snippet, title, icon, anchorU, anchorV, draggable, visible, flat,
                rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex);
    }

    @Override
    public final MarkerOptions[] newArray(int size) {
        return new MarkerOptions[size];
    }
}
