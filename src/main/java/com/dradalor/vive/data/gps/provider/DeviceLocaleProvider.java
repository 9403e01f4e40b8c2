/*
 * Builds a GeoLocationDataModel that holds only the country code and country name taken from the
 * device's current locale.
 */
package com.dradalor.vive.data.gps.provider;

import android.content.Context;

import com.dradalor.vive.core.interfaces.location.ILocaleProvider;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Fallback used when no position can be had: the country comes from the device's locale. A locale
 * says nothing about state or city, so those stay null.
 */
public class DeviceLocaleProvider implements ILocaleProvider {

    /**
     * Held for the life of the provider and used only to reach the current resource configuration.
     */
    private Context mContext;

    @Inject
    public DeviceLocaleProvider(@ApplicationContext Context context) {
        mContext = context;
    }

    /**
     * Reads the locale on every call, so a language change made while the app runs is seen. A
     * locale without a country (e.g. "en") gives an empty country name, which callers treat as no
     * location.
     */
    @Override
    public GeoLocationDataModel get() {
        // Configuration.locale is the primary locale, so on a device set to several languages only
        // the first one's country is used.
        Locale locale = mContext.getResources().getConfiguration().locale;
        GeoLocationDataModel model = new GeoLocationDataModel();
        // getCountry gives the upper-case two-letter code, e.g. "DE" for de_DE.
        model.setCountryCode(locale.getCountry());
        // Named in the locale's own language, as the reverse geocoder names it for the same locale.
        model.setCountryName(locale.getDisplayCountry(locale));
        return model;
    }
}
