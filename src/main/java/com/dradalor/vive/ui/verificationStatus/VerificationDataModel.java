/*
 * Holds four plain fields with getters and setters and no validation. Because it is Serializable
 * it can travel in an Intent extra and is rebuilt field by field on the receiving side.
 */
package com.dradalor.vive.ui.verificationStatus;

import java.io.Serializable;

/**
 * What the verification status screen shows, passed to it as an intent extra: the outcome of a
 * verification or password-reset link, its message, the account's email and which of the two
 * requests it was.
 */
public class VerificationDataModel implements Serializable {

    /**
     * A fixed id keeps older serialized copies readable as long as the changes are compatible;
     * changing the id makes them fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String mMessage;
    private String mEmail;
    private boolean mSuccess;
    /**
     * Fields that are never set keep Java defaults: null strings, false and 0.
     */
    private int mRequestType;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }

    public int getRequestType() {
        return mRequestType;
    }

    public void setRequestType(int requestType) {
        mRequestType = requestType;
    }
}
