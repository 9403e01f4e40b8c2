/*
 * Declares one parameterless getter that returns a GeoLocationDataModel synchronously.
 */
package com.dradalor.vive.core.interfaces.location;

import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;

public interface ILocaleProvider {

    GeoLocationDataModel get();
}
