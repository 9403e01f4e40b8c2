/*
 * Holds the five text parts of a site address, each null until set. The country name and
 * countryCode are written by separate setters, so nothing here keeps them in step. A caller that
 * changes the country sets both.
 */
package com.dradalor.vive.core.models.pds;

import java.io.Serializable;

/**
 * Postal address of a job site. Serializable because it travels inside ProjectModel between
 * screens.
 */
public class AddressModel implements Serializable {

    private String streetAddress;
    private String city;
    private String state;
    private String country;
    private String countryCode;

    /**
     * This accessor pair reads and writes the streetAddress field. Use the accessor names as they
     * stand.
     */
    public String getStreetAddres() {
        return streetAddress;
    }

    public void setStreetAddres(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The code, not the name, decides the region rules (LocationUtils.isCountryAmericaRegion).
     */
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
