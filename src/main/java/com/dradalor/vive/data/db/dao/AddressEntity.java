/*
 * Maps between an address model and the six columns of its table row, with the id as the row key.
 * The model constructor copies the five address fields from the model. toModel copies them back
 * and leaves the id out, so the model never carries the row key. The all-field constructor is the
 * one the DAO uses when it reads a row from a cursor.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.pds.AddressModel;

/**
 * Row for the postal address of a location; owned by that location and deleted with it.
 */
public class AddressEntity extends BaseEntity<AddressModel> {

    /**
     * Null until the row is inserted; the DAO then sets it to the new row id.
     */
    private Long id;
    private String streetAddress;
    private String city;
    private String state;
    private String country;
    private String countryCode;

    /**
     * model must not be null, because its getters are called directly. id may be null for a new
     * row, which lets the database assign one on insert.
     */
    public AddressEntity(Long id, AddressModel model) {
        this.id = id;
        this.streetAddress = model.getStreetAddres();
        this.city = model.getCity();
        this.state = model.getState();
        this.country = model.getCountry();
        this.countryCode = model.getCountryCode();
    }

    public AddressEntity(Long id, String streetAddress, String city, String state, String country, String countryCode) {
        this.id = id;
        this.streetAddress = streetAddress;
        this.city = city;
        this.state = state;
        this.country = country;
        this.countryCode = countryCode;
    }

    public AddressEntity() {
    }

    @Override
    public AddressModel toModel() {
        // Builds a new model on every call, so changes to the returned model never reach this
        // entity or its row.
        AddressModel addressModel = new AddressModel();
        addressModel.setStreetAddres(getStreetAddress());
        addressModel.setCity(getCity());
        addressModel.setState(getState());
        addressModel.setCountry(getCountry());
        addressModel.setCountryCode(getCountryCode());
        return addressModel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

}
