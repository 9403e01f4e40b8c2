/*
 * Copies a CreateUserForHandOffRequestModel field by field into its own fields, which form the
 * request body, and can rebuild a model with the same values through toModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.CreateUserForHandOffRequestModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Body of a hand-off account creation, sent with upper camel case names.
 */
public class CreateUserForHandOffRequestContract implements IContractModelConversion<CreateUserForHandOffRequestModel> {

    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String password;
    /**
     * These ids are Integer fields, so they can hold null, which an int could not.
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
     * applicationId is spelled here with a lower-case d, unlike applicationID in
     * CreateUserRequestContract.
     */
    private String applicationId;

    /**
     * Every field is read through the model's getter, so the model must not be null. No value is
     * checked or trimmed.
     */
    public CreateUserForHandOffRequestContract(CreateUserForHandOffRequestModel model) {
        firstName = model.getFirstName();
        lastName = model.getLastName();
        email = model.getEmail();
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
        applicationId = model.getApplicationId();
    }

    @Override
    public CreateUserForHandOffRequestModel toModel() {
        CreateUserForHandOffRequestModel model = new CreateUserForHandOffRequestModel();
        model.setFirstName(firstName);
        model.setLastName(lastName);
        model.setEmail(email);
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
        model.setApplicationId(applicationId);
        return model;
    }
}
