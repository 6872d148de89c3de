/*
 * Rebuilds polygon options from a parcel of self-describing fields. createFromParcel reads where
 * the object ends, then reads one header at a time; the value ParcelReader.extractSize gives for
 * that header picks which local the field fills, and any other value is skipped. After the loop,
 * checkPosition is run against the end, and the locals go, in constructor order, into a
 * PolygonOptionsData. newArray makes a typed array of that same class.
 */
package app.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.parcel.ParcelReader;

public final class PolygonOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        try {
            // readObjectEnd gives the absolute position where this object stops, so the loop
            // compares dataPosition with it rather than counting fields.
            int end = ParcelReader.readObjectEnd(in);

            // variables
            List<LatLng> points = null;
            // Fields that never appear keep these defaults: points and items stay null, holes
            // stays an empty list, numbers are 0 and all three flags false. For example, a parcel
            // with only field 2 gives points with width 0 and visible false.
            List<PatternItem> items = null;
            List<Object> holes = new ArrayList<>();
            float width = 0;
            int color = 0;
            int fillColor = 0;
            float level = 0;
            boolean visible = false;
            boolean geodesic = false;
            boolean clickable = false;
            int jointType = 0;

            // loop through
            while (in.dataPosition() < end) {

                // read header
                int header = ParcelReader.readHeader(in);
                switch (ParcelReader.extractSize(header)) {

                    case 2: // points
                        points = ParcelReader.readTypedArrayList(in, header, LatLng.CREATOR);
                        break;

                    case 3: // holes
                        // Holes go into the list made above rather than into a new one, and this
                        // class's class loader is used for their elements.
                        ParcelReader.readList(in, header, holes, getClass().getClassLoader());
                        break;

                    case 4: // width
                        width = ParcelReader.readFloat(in, header);
                        break;

                    case 5: // color
                        color = ParcelReader.readInt(in, header);
                        break;

                    // Field 6 is the fill color.
                    case 6:
                        fillColor = ParcelReader.readInt(in, header);
                        break;

                    case 7: // z index
                        level = ParcelReader.readFloat(in, header);
                        break;

                    case 8: // visible
                        visible = ParcelReader.readBoolean(in, header);
                        break;

                    case 9: // geodesic
                        geodesic = ParcelReader.readBoolean(in, header);
                        break;

                    case 10: // clickable
                        clickable = ParcelReader.readBoolean(in, header);
                        break;

                    case 11: // joint type
                        jointType = ParcelReader.readInt(in, header);
                        break;

                    case 12: // pattern items
                        items = ParcelReader.readTypedArrayList(in, header, PatternItem.CREATOR);
                        break;

                    default: // skip
                        // Skipping by the header keeps the position right for any fields that
                        // follow an unknown one.
                        ParcelReader.skipUnknownField(in, header);
                        break;
                }
            }

            // check position
            ParcelReader.checkPosition(in, end);

            // return with the read options
            return new PolygonOptionsData(points, holes, width, color, fillColor, level, visible, geodesic, clickable, jointType, items);
        } catch (MapException ignored) {
            // A MapException anywhere in the read gives null rather than partly filled options.
            return null;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new PolygonOptionsData[size];
    }
}
