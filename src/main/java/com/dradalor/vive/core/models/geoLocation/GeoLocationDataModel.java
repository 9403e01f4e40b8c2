/*
 * A mutable holder of four address parts, each set on its own through a setter, with a toString
 * that quotes every part.
 */
package com.dradalor.vive.core.models.geoLocation;

import java.io.Serializable;

/**
 * Result of reverse geocoding the device position. Serializable because screens pass it to each
 * other as an intent extra. Any part the geocoder did not know stays null.
 */
public class GeoLocationDataModel implements Serializable {

    /**
     * No constructor sets these; all four start null and stay so until their setters run.
     */
    private String countryName;
    private String countryCode;
    private String stateName;
    private String cityName;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Callers log the whole result, so every part is listed.
     */
    @Override
    public String toString() {
        // A null part prints inside the quotes as the word null, e.g. countryName='null', so in
        // logs a missing part looks the same as the text "null".
        return "GeoLocationDataModel{" +
                "countryName='" + countryName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", stateName='" + stateName + '\'' +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
