/*
 * Holds one latitude and longitude pair, set once by the constructor; both are boxed Doubles, so
 * either may be null and unboxing null throws.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class RoutePoint {

    private Double Latitude;
    private Double Longitude;

    public RoutePoint(Double latitude, Double longitude) {
        Latitude = latitude;
        Longitude = longitude;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }
}
