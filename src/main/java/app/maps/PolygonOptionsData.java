/*
 * Holds, in final fields, the values PolygonOptionsCreator reads, taking its constructor arguments
 * in the creator's order. The creator's width, color, level, jointType and items become
 * strokeWidth, strokeColor, zIndex, strokeJointType and strokePattern.
 */
package app.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** Polygon options as their parcel creator reads them (the served PolygonOptions keeps this constructor to itself). */
final class PolygonOptionsData {

    final List<LatLng> points;
    /**
     * Typed List<Object> because the creator fills it through ParcelReader.readList rather than
     * through a typed creator.
     */
    final List<Object> holes;
    final float strokeWidth;
    final int strokeColor;
    final int fillColor;
    final float zIndex;
    final boolean visible;
    final boolean geodesic;
    final boolean clickable;
    final int strokeJointType;
    final List<PatternItem> strokePattern;

    PolygonOptionsData(List<LatLng> points, List<Object> holes, float strokeWidth, int strokeColor, int fillColor,
            float zIndex, boolean visible, boolean geodesic, boolean clickable, int strokeJointType,
            List<PatternItem> strokePattern) {
        this.points = points;
        this.holes = holes;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.strokeJointType = strokeJointType;
        this.strokePattern = strokePattern;
    }
}
