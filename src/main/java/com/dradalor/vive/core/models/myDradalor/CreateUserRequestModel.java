/*
 * A mutable account form with sixteen fields, plain accessors and no checks, so any field may
 * still be null when it is sent. Compared with CreateUserForHandOffRequestModel it adds a
 * send-e-mail flag and template data, and spells two names differently, eMail and applicationID,
 * which gives the accessors getEMail and getApplicationID.
 */
package com.dradalor.vive.core.models.myDradalor;

import java.io.Serializable;

/**
 * New account data, filled step by step by the create-account screens and sent once at the end.
 * Serializable so the screens can hand it over in their arguments.
 */
public class CreateUserRequestModel implements Serializable {

    private String firstName;
    private String lastName;
    private String eMail;
    private String phone;
    private String password;
    /**
     * Boxed ids, here and for country and state, leave an unchosen value null rather than 0.
     */
    private Integer professionId;
    private String company;
    private String address;
    private String city;
    private String postalCode;
    private Integer countryId;
    private Integer stateId;
    private String languageCode;
    private String applicationID;
    /**
     * A primitive, so it defaults to false and an untouched form reads as not sending mail.
     */
    private boolean sendEmail;
    /**
     * Every non-transient field of a Serializable class must itself serialize, so unless
     * EmailTemplateDataModel is Serializable, serializing the form with this field set fails with
     * NotSerializableException.
     */
    private EmailTemplateDataModel emailTemplateData;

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

    public String getEMail() {
        return eMail;
    }

    public void setEMail(String eMail) {
        this.eMail = eMail;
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

    public String getApplicationID() {
        return applicationID;
    }

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    /**
     * Set on its own; nothing here ties the flag to a template being present.
     */
    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public EmailTemplateDataModel getEmailTemplateData() {
        return emailTemplateData;
    }

    /**
     * Keeps the caller's object itself, so later changes to that object show up in this form.
     */
    public void setEmailTemplateData(EmailTemplateDataModel emailTemplateData) {
        this.emailTemplateData = emailTemplateData;
    }
}
