/*
 * Mirrors a CreateUserRequestModel into request-body fields through the constructor, and back into
 * a new model through toModel. Besides the account details, it carries whether an email should be
 * sent and the template data for that email.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.core.models.myDradalor.EmailTemplateDataModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Body of an account creation, sent with upper camel case names ("FirstName", "EMail", ...).
 */
public class CreateUserRequestContract implements IContractModelConversion<CreateUserRequestModel> {

    private String firstName;
    private String lastName;
    /**
     * The field follows the model's getEMail and setEMail spelling.
     */
    private String eMail;
    private String phone;
    private String password;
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
     * A primitive boolean, unlike the boxed id fields, so it always has a value and defaults to
     * false.
     */
    private boolean sendEmail;
    /**
     * The template object is shared with the model, not copied, so changing it after construction
     * also changes what this contract holds.
     */
    private EmailTemplateDataModel emailTemplateData;

    /**
     * Every value is read through the model's getters once, at construction, so later changes to
     * the model's simple fields are not seen here.
     */
    public CreateUserRequestContract(CreateUserRequestModel model) {
        firstName = model.getFirstName();
        lastName = model.getLastName();
        eMail = model.getEMail();
        phone = model.getPhone();
        password = model.getPassword();
        professionId = model.getProfessionId();
        company = model.getCompany();
        address = model.getAddress();
        city = model.getCity();
        postalCode = model.getPostalCode();
        countryId = model.getCountryId();
        stateId = model.getStateId();
        languageCode = model.getLanguageCode();
        applicationID = model.getApplicationID();
        sendEmail = model.isSendEmail();
        emailTemplateData = model.getEmailTemplateData();
    }

    @Override
    public CreateUserRequestModel toModel() {
        CreateUserRequestModel model = new CreateUserRequestModel();
        model.setFirstName(firstName);
        model.setLastName(lastName);
        model.setEMail(eMail);
        model.setPhone(phone);
        model.setPassword(password);
        model.setProfessionId(professionId);
        model.setCompany(company);
        model.setAddress(address);
        model.setCity(city);
        model.setPostalCode(postalCode);
        model.setCountryId(countryId);
        model.setStateId(stateId);
        model.setLanguageCode(languageCode);
        model.setApplicationID(applicationID);
        model.setSendEmail(sendEmail);
        model.setEmailTemplateData(emailTemplateData);
        return model;
    }
}
