/*
 * A mutable set of fourteen account fields with plain getters and setters and no checks. It
 * matches CreateUserRequestModel field for field, minus the e-mail flag and template, and it is
 * not Serializable. Here the e-mail field is email and the application id is applicationId, so the
 * accessor names differ from the other model's getEMail and getApplicationID.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Account data of a customer who was handed a project; the service creates the account already
 * verified, so no e-mail template is sent.
 */
public class CreateUserForHandOffRequestModel {

    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String password;
    /**
     * Boxed, like the country and state ids, so an unset id stays null instead of reading as 0.
     */
    private Integer professionId;
    private String company;
    private String address;
    private String city;
    private String postalCode;
    private Integer countryId;
    private Integer stateId;
    private String languageCode;
    /**
     * Spelled applicationId here but applicationID in CreateUserRequestModel, so code that copies
     * between the two by property name will miss it.
     */
    private String applicationId;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getProfessionId() {
        return professionId;
    }

    public void setProfessionId(Integer professionId) {
        this.professionId = professionId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Integer getCountryId() {
        return countryId;
    }

    /**
     * Takes an Integer, so a caller can pass null to leave the country unset.
     */
    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public Integer getStateId() {
        return stateId;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
}
