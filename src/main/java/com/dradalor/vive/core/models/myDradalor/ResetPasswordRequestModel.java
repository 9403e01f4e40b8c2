/*
 * Holds two strings with no checks of their own. The code is the same kind that
 * VerificationCodeRequestModel carries, and the new password is held as plain text.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Completes a password reset with the code from the mailed link and the new password.
 */
public class ResetPasswordRequestModel {

    private String verificationCode;
    private String newPassword;

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
