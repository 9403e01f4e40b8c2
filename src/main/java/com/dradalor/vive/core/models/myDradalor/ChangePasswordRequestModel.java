/*
 * Two mutable text fields, both null until set; the class does no checking of either value.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Current and new password of the signed-in user.
 */
public class ChangePasswordRequestModel {

    private String oldPassword;
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
