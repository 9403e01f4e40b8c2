/*
 * Callback contract that hands back either a GPSLocationModel or an error message string.
 */
package com.dradalor.vive.core.interfaces.location;

import com.dradalor.vive.core.models.geoLocation.GPSLocationModel;

public interface IGPSLocationCallback {
    void onSuccess(GPSLocationModel location);

    void onError(String message);
}
