/*
 * Receives the single location of one lookup, which may be null.
 */
package com.dradalor.vive.data.gps.provider;

import android.location.Location;

public interface ILocationCallback {

    void onLocationUpdate(Location location);
}
