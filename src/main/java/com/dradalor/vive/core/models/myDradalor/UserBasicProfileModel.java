/*
 * Holds a user's basic profile as plain strings plus a nested location, with every field null
 * until set. ProfileLocationModel is Serializable as well, so the whole profile serializes as one
 * object graph inside UserFullProfileModel. The same type is read from a profile response and sent
 * back inside EditUserProfileRequestModel, so an edit replaces the profile as a whole object.
 */
package com.dradalor.vive.core.models.myDradalor;

import java.io.Serializable;

/**
 * The basic profile of a user as the user info service holds it. Serializable because it is part
 * of UserFullProfileModel.
 */
public class UserBasicProfileModel implements Serializable {

    private String firstName;
    private String lastName;
    private String workEmail;
    private String phone;
    private String company;
    /**
     * The profession is kept here as text. A new account instead sends the numeric key of a
     * ProfessionModel, so the two forms are not interchangeable.
     */
    private String profession;
    private String address;
    private String city;
    /**
     * Country and state sit in their own object, so a profile without a location has null here. A
     * caller checks this before reading either name.
     */
    private ProfileLocationModel location;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ProfileLocationModel getLocation() {
        return location;
    }

    public void setLocation(ProfileLocationModel location) {
        this.location = location;
    }

    /**
     * Country and state of the profile, by display name.
     */
    public static class ProfileLocationModel implements Serializable {

        /**
         * Both fields hold display names, so matching them against a country or state list goes by
         * LocationModel's value, not by its key or code.
         */
        private String country;
        private String state;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
