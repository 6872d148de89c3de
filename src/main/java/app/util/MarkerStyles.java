package app.util;

import com.google.android.gms.maps.model.LatLng;

import strings.StringTable;

import java.util.Arrays;
import java.util.List;

public class MarkerStyles {
    private static final d3.n_2 solidStyle;
    private static final d3.n_2 dotStyle;
    private static final d3.n_2 dashStyle;

    private static final List<d3.n_2> dotDashPattern;
    private static final List<d3.n_2> fullPattern;

    static {
        solidStyle = new d3.f_2();
        dotStyle = new d3.g_2(20.0f);
        dashStyle = new d3.e_2(20.0f);

        dotDashPattern = Arrays.asList(dotStyle, dashStyle);
        fullPattern = Arrays.asList(solidStyle, dotStyle, dashStyle, dotStyle);
    }

    public static LatLng centroid(List<LatLng> points) {
        try {
            double[] centroid = {0.0, 0.0};

            for (int i = 0; i < points.size(); i++) {
                centroid[0] += points.get(i).b;
                centroid[1] += points.get(i).c;
            }

            int totalPoints = points.size();
            return new LatLng(centroid[0] / totalPoints, centroid[1] / totalPoints);
        } catch (PatternException ignored) {
        }
        return null;
    }

    public static void applyPattern(d3.o_2 polyline) {
        List<d3.n_2> pattern = null;
        int color = 0xFF000000;
        int fillColor = -1;
        String tagName = polyline.a() != null ? polyline.a().toString() : "";

        // switch on the tag: the hash code is checked first, then the decoded name
        int hashCode = tagName.hashCode();
        if (hashCode == 92909918) {
            int seed = StringTable.seed();
            if (tagName.equals(StringTable.lookup(39, seed * 5 % seed == 0 ? "" : a3.c_2.b("", 97)))) {
                pattern = dotDashPattern;
                color = -1426479067;
                fillColor = -1434335356;
            }
        } else if (hashCode == 3020272) {
            int seed = StringTable.seed();
            if (tagName.equals(StringTable.lookup(115, seed * 4 % seed != 0 ? StringTable.lookup(90, "") : ""))) {
                pattern = fullPattern;
                color = -1426751721;
                fillColor = -1426479067;
            }
        }
        polyline.d(pattern);
        polyline.e(8.0F);
        polyline.c(color);
        polyline.b(fillColor);
    }

}
