/*
 * Holds one primitive status number. If it is never set it reads 0, which is neither the sent
 * value 1 nor the deactivated value 6.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * State of the account a mail was asked for, as the service's status number (1 mail sent,
 * 6 account deactivated; see the presenters that send it).
 */
public class ResendEmailStatusModel {

    private int userStatus;

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
