/*
 * Converts the found rows into RoutePoints in row order, taking latitude from each row's second
 * field and longitude from its third.
 */
package util;

import android.content.Context;

import com.example.itsystems.projectsicoamovil.Models.RoutePoint;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the rows that FileSearchTask found in a route file into the route's points.
 * Each row is one point: the searched key, then its latitude and its longitude.
 */
public class RouteParser {

    public static List<RoutePoint> parse(Context context, List<String[]> rows) throws IOException, GeneralSecurityException {
        List<RoutePoint> points = new ArrayList<>();
        for (String[] row : rows) {
            // Rows with fewer than three fields are skipped, and a field that is not a number
            // throws NumberFormatException. For example, the row key, " 19.4", "-99.1" gives the
            // point 19.4, -99.1 after trimming.
            if (row.length > 2) {
                points.add(new RoutePoint(Double.valueOf(row[1].trim()), Double.valueOf(row[2].trim())));
            }
        }
        return points;
    }
}
