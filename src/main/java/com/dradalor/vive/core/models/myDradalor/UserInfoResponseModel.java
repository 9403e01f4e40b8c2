/*
 * Holds the invited user's contact details and account state in plain fields. Because it is
 * Serializable, the whole object can be put into an Intent as an extra and read back on the next
 * screen.
 */
package com.dradalor.vive.core.models.myDradalor;

import java.io.Serializable;

/**
 * The user an invitation link was sent to, with the state of their account (0/1 normal, 2
 * deactivated, 3 existing user, 4 new user). Serializable so it can travel in an Intent.
 */
public class UserInfoResponseModel implements Serializable {

    private String email;
    private String firstName;
    private String lastName;
    private String phone;
    /**
     * This is a primitive int, so a missing status reads 0. That falls into the normal case rather
     * than being told apart from it, and an unknown number outside 0 to 4 gets no special handling
     * here.
     */
    private int userStatus;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
