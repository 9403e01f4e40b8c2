/*
 * Holds five string fields with no checks of their own. The user supplies email and password, and
 * any field left unset stays null.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Credentials of a direct (non-browser) sign-in; the provider adds the client id, secret and
 * redirect uri before sending.
 */
public class LoginRequestModel {

    /**
     * The same address that the e-mail lookup and the forgot-password request use to identify the
     * account.
     */
    private String email;
    /**
     * Held as a plain String for as long as this request object lives.
     */
    private String password;
    private String clientId;
    private String clientSecret;
    private String redirectUri;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
