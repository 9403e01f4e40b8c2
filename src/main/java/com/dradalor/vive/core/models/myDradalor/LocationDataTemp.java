/*
 * Immutable holder: all three fields are final and set once in the constructor. The two-argument
 * form delegates with a null country code, and that null marks a country list rather than a state
 * list.
 */
package com.dradalor.vive.core.models.myDradalor;

import java.util.List;

/**
 * A downloaded country list (per locale) or state list (per locale and country code), held until
 * every list has arrived and all of them are written to the cache together.
 */
public class LocationDataTemp {

    private final String mLocale;
    /** Null for a country list. */
    private final String mCountryCode;
    private final List<LocationModel> mLocationModel;

    public LocationDataTemp(String locale, List<LocationModel> locationModel) {
        this(locale, null, locationModel);
    }

    /**
     * The list is stored as given, with no copy. Later changes the caller makes to that list show
     * through getLocationModel even though the field is final.
     */
    public LocationDataTemp(String locale, String countryCode, List<LocationModel> locationModel) {
        mLocale = locale;
        mCountryCode = countryCode;
        mLocationModel = locationModel;
    }

    public String getLocale() {
        return mLocale;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public List<LocationModel> getLocationModel() {
        return mLocationModel;
    }
}
