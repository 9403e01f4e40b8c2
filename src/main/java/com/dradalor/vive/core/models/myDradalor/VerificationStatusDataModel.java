/*
 * Holds the address the code was sent to and its request type. Because the type is a primitive
 * int, an unset type reads 0, the same as account verification.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * What a mailed code is for: requestType 0 verify account, 1 reset password, 3 invitation.
 */
public class VerificationStatusDataModel {

    private String email;
    private int requestType;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }
}
