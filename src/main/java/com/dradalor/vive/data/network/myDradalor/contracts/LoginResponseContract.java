/*
 * Maps the direct sign-in reply onto a LoginResponseModel. It has the same fields and key names as
 * LoginContract but converts to its own model type.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.LoginResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;
import com.google.gson.annotations.SerializedName;

/**
 * Direct sign-in response, in the OAuth names (access_token, ...), parsed with default naming.
 */
public class LoginResponseContract implements IContractModelConversion<LoginResponseModel> {

    /**
     * The explicit names override the naming policy, so the upper camel case setting used by other
     * calls does not apply to these keys.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("expires_in")
    private Integer expiresIn;

    @Override
    public LoginResponseModel toModel() {
        LoginResponseModel model = new LoginResponseModel();
        model.setAccessToken(accessToken);
        model.setRefreshToken(refreshToken);
        model.setTokenType(tokenType);
        model.setExpiresIn(expiresIn);
        return model;
    }
}
