/*
 * Declares location calls: refreshing location and building-type data, getting GPS coordinates,
 * and reverse lookup of the location.
 */
package com.dradalor.vive.core;

import com.dradalor.vive.core.interfaces.location.IGPSLocationCallback;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;

public interface ILocationInteractor {

    void checkAndUpdateLocationData();

    void checkAndUpdateBuildingTypeData();

    /**
     * Reports through its own GPS callback type, not through InteractorCallback.
     */
    void getLocationCoordinates(IGPSLocationCallback gpsLocationCallback);

    void getReverseEncodedLocation(InteractorCallback<GeoLocationDataModel> geoLocationCallback);

}
