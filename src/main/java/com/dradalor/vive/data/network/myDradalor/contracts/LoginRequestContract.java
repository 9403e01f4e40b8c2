/*
 * Moves a direct sign-in request between its model and the JSON body. The constructor reads the
 * five credentials from the model, and toModel builds a fresh model from the stored fields.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.LoginRequestModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Body of a direct sign-in, sent with upper camel case names ("Email", "Password", "ClientId", ...).
 */
public class LoginRequestContract implements IContractModelConversion<LoginRequestModel> {

    private String email;
    private String password;
    private String clientId;
    private String clientSecret;
    private String redirectUri;

    /**
     * The model must not be null. Every field is read from it once, here, so later changes to that
     * model are not seen by this contract.
     */
    public LoginRequestContract(LoginRequestModel model) {
        email = model.getEmail();
        password = model.getPassword();
        clientId = model.getClientId();
        clientSecret = model.getClientSecret();
        redirectUri = model.getRedirectUri();
    }

    @Override
    public LoginRequestModel toModel() {
        LoginRequestModel model = new LoginRequestModel();
        model.setEmail(email);
        model.setPassword(password);
        model.setClientId(clientId);
        model.setClientSecret(clientSecret);
        model.setRedirectUri(redirectUri);
        return model;
    }
}
