/*
 * Wraps ResendEmailStatusModel under the name resendEmailStatus. The forgot-password reply carries
 * the same status holder under data.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Response to a resend of the verification mail.
 */
public class ResendEmailResponseModel {

    private ResendEmailStatusModel resendEmailStatus;

    public ResendEmailStatusModel getResendEmailStatus() {
        return resendEmailStatus;
    }

    public void setResendEmailStatus(ResendEmailStatusModel resendEmailStatus) {
        this.resendEmailStatus = resendEmailStatus;
    }
}
