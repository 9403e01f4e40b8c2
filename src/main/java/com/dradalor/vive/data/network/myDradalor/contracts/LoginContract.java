/*
 * Maps the token endpoint's reply onto a LoginModel, copying the four token values one to one in
 * toModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.LoginModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;
import com.google.gson.annotations.SerializedName;

/**
 * Token endpoint response, in the OAuth names (access_token, ...), parsed with default naming.
 */
public class LoginContract implements IContractModelConversion<LoginModel> {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("token_type")
    private String tokenType;
    /**
     * Boxed, so a reply without expires_in gives null rather than zero.
     */
    @SerializedName("expires_in")
    private Integer expiresIn;

    @Override
    public LoginModel toModel() {
        LoginModel model = new LoginModel();
        model.setAccessToken(accessToken);
        model.setRefreshToken(refreshToken);
        model.setTokenType(tokenType);
        model.setExpiresIn(expiresIn);
        return model;
    }
}
