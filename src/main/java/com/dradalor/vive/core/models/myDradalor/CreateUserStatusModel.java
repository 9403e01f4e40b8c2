/*
 * Holds one primitive status number. If the status is never set it reads 0, which is not the
 * created value 1, so an unset status never counts as success.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Outcome of an account creation as the service's status number; 1 means created, the other
 * values are mapped to messages by CreateAccountPresenter.
 */
public class CreateUserStatusModel {

    private int userStatus;

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
