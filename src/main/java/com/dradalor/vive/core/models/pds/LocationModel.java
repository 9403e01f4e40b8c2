/*
 * One class holds both kinds of location, so a reader checks which fields are set rather than
 * assuming one kind. Nothing here stops both kinds from being filled.
 */
package com.dradalor.vive.core.models.pds;

import java.io.Serializable;

/**
 * Where a job or a hub is. A project fills the coordinates and address; a hub fills the network
 * address it registered with. Unset parts stay null.
 */
public class LocationModel implements Serializable {

    /**
     * Boxed so that a project whose location lookup failed keeps no coordinates rather than 0,0.
     */
    private Double latitude;
    /**
     * Boxed like latitude. Each coordinate is checked on its own, since nothing ties the two
     * together.
     */
    private Double longitude;
    private String ipAddress;
    private String macAddress;
    /**
     * A nested AddressModel that is null until set, so reading a city or country code means
     * checking it first.
     */
    private AddressModel address;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getIPAddress() {
        return ipAddress;
    }

    public void setIPAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getMACAddress() {
        return macAddress;
    }

    public void setMACAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public AddressModel getAddress() {
        return address;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }
}
