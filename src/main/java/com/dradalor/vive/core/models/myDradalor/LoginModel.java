/*
 * Plain holder for the token set. LoginResponseModel extends it, so tokens from a direct sign-in
 * and from a refresh are read through these same getters.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Tokens issued by the token endpoint.
 */
public class LoginModel {

    private String accessToken;
    private String refreshToken;
    private String tokenType;
    /** lifetime of the access token in seconds */
    private Integer expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * The value is boxed, so it is null when no lifetime was set. Unboxing it into an int then
     * throws a NullPointerException, so check it first.
     */
    public Integer getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }
}
