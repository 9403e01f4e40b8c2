/*
 * Each constructor fills one field and leaves the other null, so a caller can tell which kind of
 * result it received.
 */
package com.dradalor.vive.ui.webUI;

// holds either a location or an error message
public class LocationResponse {
    private Location location;
    private String err;

    public LocationResponse(Location loc) {
        this.location = loc;
    }

    public LocationResponse(String err) {
        this.err = err;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }
}
