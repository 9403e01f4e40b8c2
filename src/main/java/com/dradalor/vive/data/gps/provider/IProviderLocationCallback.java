/*
 * Receives the outcome of a reverse-geocoding request: either a place model on success or an error
 * model.
 */
package com.dradalor.vive.data.gps.provider;

import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.geoLocation.GeoLocationErrorModel;

public interface IProviderLocationCallback {

    void onSuccessResult(GeoLocationDataModel locationDataModel);

    void onError(GeoLocationErrorModel errorModel);

}
