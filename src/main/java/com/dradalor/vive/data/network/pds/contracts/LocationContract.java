/*
 * Converts a job site location between LocationModel and the service's form, copying latitude,
 * longitude and address in both directions. The coordinates are boxed Doubles, so an absent
 * coordinate stays null on the way through instead of becoming zero.
 */
package com.dradalor.vive.data.network.pds.contracts;

import com.dradalor.vive.core.models.pds.AddressModel;
import com.dradalor.vive.core.models.pds.LocationModel;

/**
 * Location of a job site. The address has no contract of its own: it is carried as a model and
 * passes through unchanged in both directions.
 */
public class LocationContract implements IContractModelConversion<LocationModel>
{
    private Double latitude;
    private Double longitude;
    private AddressModel address;

    public LocationContract()
    {
    }

    /**
     * A null model leaves every field null.
     */
    public LocationContract(LocationModel locationModel)
    {
        if (locationModel != null)
        {
            this.setLatitude(locationModel.getLatitude());
            this.setLongitude(locationModel.getLongitude());
            // The address reference is stored as received; no copy is made here.
            this.setAddress(locationModel.getAddress());
        }
    }

    public Double getLatitude()
    {
        return latitude;
    }

    public void setLatitude(Double latitude)
    {
        this.latitude = latitude;
    }

    public Double getLongitude()
    {
        return longitude;
    }

    public void setLongitude(Double longitude)
    {
        this.longitude = longitude;
    }

    public AddressModel getAddress()
    {
        return address;
    }

    public void setAddress(AddressModel address)
    {
        this.address = address;
    }

    @Override
    public LocationModel toModel()
    {
        // Only latitude, longitude and address are set; other LocationModel fields, such as the IP
        // address ProductContract sets, stay at their defaults.
        LocationModel locationModel = new LocationModel();
        locationModel.setLatitude(this.getLatitude());
        locationModel.setLongitude(this.getLongitude());
        locationModel.setAddress(this.getAddress());
        return locationModel;
    }
}
