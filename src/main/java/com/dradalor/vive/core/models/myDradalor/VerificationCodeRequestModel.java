/*
 * Holds the code as one string, the same kind that ResetPasswordRequestModel sends along with a
 * new password.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * The code of a mailed verification or password-reset link.
 */
public class VerificationCodeRequestModel {

    private String verificationCode;

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
