/*
 * Holds one mutable text field, null until setErrorDetails is called.
 */
package com.dradalor.vive.core.models.geoLocation;

/**
 * Why a reverse geocoding request gave no address.
 */
public class GeoLocationErrorModel {

    private String errorDetails;

    public String getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }
}
