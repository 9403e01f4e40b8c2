/*
 * Both coordinates are fixed at construction and exposed read-only; Serializable lets the object
 * travel wherever Java serialization is used.
 */
package com.dradalor.vive.core.models.geoLocation;

import java.io.Serializable;

/**
 * A device position as the location service reported it, in decimal degrees.
 */
public class GPSLocationModel implements Serializable {

    private final double latitude;
    private final double longitude;

    public GPSLocationModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
