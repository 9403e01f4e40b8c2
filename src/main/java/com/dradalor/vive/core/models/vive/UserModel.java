/*
 * Holds one user's email address as its only state; the setter stores it and the getter returns it
 * unchanged.
 */
package com.dradalor.vive.core.models.vive;

/**
 * A user known on this device. The email is the key the database looks users up by.
 */
public class UserModel {

    private String emailId;

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }
}
