package com.dradalor.vive.core.interfaces.location;

import com.dradalor.vive.data.gps.provider.IProviderLocationCallback;

/**
 * To get location from user
 */
public interface ILocationProvider {

    /**
     * Returns location data.
     *
     * @param callback          IProviderLocationCallback
     */
    void get(final IProviderLocationCallback callback);

    /**
     * @param callback IGPSLocationCallback
     */
    void getLocation(IGPSLocationCallback callback);
}
