/*
 * Styles map polygons and averages point lists. Shared stroke patterns are built once in the
 * static block. applyPattern picks a pattern plus stroke and fill colors by matching the polygon's
 * tag against two names from StringTable. For any other tag it leaves a solid black outline over a
 * white fill.
 */
package app.util;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import app.maps.Dash;
import app.maps.Dot;
import app.maps.Gap;
import app.maps.PatternItem;
import app.maps.Polygon;
import strings.StringTable;

import java.util.Arrays;
import java.util.List;

public class MarkerStyles {
    private static final PatternItem dot;
    private static final PatternItem gap;
    private static final PatternItem dash;

    private static final List<PatternItem> gapDashPattern;
    private static final List<PatternItem> dotGapDashGapPattern;

    static {
        dot = new Dot();
        gap = new Gap(20.0f);
        dash = new Dash(20.0f);

        // Both lists come from Arrays.asList, so they are fixed-size and shared by every polygon
        // that uses them.
        gapDashPattern = Arrays.asList(gap, dash);
        dotGapDashGapPattern = Arrays.asList(dot, gap, dash, gap);
    }

    /**
     * Takes a plain arithmetic mean of latitude and longitude; for example, (10,20) and (30,40)
     * give (20,30). For an empty list the sums 0.0 are divided by 0, which yields NaN coordinates
     * rather than an exception.
     */
    public static LatLng centroid(List<LatLng> points) {
        try {
            double[] centroid = {0.0, 0.0};

            for (int i = 0; i < points.size(); i++) {
                centroid[0] += points.get(i).latitude;
                centroid[1] += points.get(i).longitude;
            }

            int totalPoints = points.size();
            return new LatLng(centroid[0] / totalPoints, centroid[1] / totalPoints);
        } catch (PatternException ignored) {
        }
        return null;
    }

    public static void applyPattern(Polygon polygon) {
        List<PatternItem> pattern = null;
        int color = Color.BLACK;
        int fillColor = Color.WHITE;
        // A null tag becomes "", which matches neither case, so the defaults apply.
        String tagName = polygon.getTag() != null ? polygon.getTag().toString() : "";

        // switch on the tag: the hash code is checked first, then the decoded name
        int hashCode = tagName.hashCode();
        // Both the hash and the equals check must pass. A string with the same hash but different
        // text falls through to the defaults.
        if (hashCode == 92909918) {
            int seed = StringTable.seed();
            if (tagName.equals(StringTable.lookup(39, seed * 5 % seed == 0 ? "" : a3.c_2.b("", 97)))) {
                pattern = gapDashPattern;
                // Colors are packed ARGB ints. Because these are negative, their top alpha bit is
                // set.
                color = -1426479067;
                fillColor = -1434335356;
            }
        } else if (hashCode == 3020272) {
            int seed = StringTable.seed();
            if (tagName.equals(StringTable.lookup(115, seed * 4 % seed != 0 ? StringTable.lookup(90, "") : ""))) {
                pattern = dotGapDashGapPattern;
                color = -1426751721;
                fillColor = -1426479067;
            }
        }
        // A null pattern draws a solid stroke. Width 8 applies in every case.
        polygon.setStrokePattern(pattern);
        polygon.setStrokeWidth(8.0F);
        polygon.setStrokeColor(color);
        polygon.setFillColor(fillColor);
    }

}
