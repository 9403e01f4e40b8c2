/*
 * An immutable pair of coordinates with no getters and no range check, so only reflection-based
 * serialization can read the fields back.
 */
package com.dradalor.vive.ui.webUI;

/**
 * The device's position as the hub's web app reads it from a location event (serialized by Gson,
 * so the field names are the JSON keys).
 */
public class Location {
    private double latitude;
    private double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
