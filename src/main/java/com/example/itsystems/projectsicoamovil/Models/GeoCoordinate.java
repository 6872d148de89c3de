/*
 * Pairs a boxed latitude and longitude, set once in the constructor. Either one may be null, and
 * unboxing a null one throws.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class GeoCoordinate {

    private Double Latitude;
    private Double Longitude;

    public GeoCoordinate(Double latitude, Double longitude) {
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
