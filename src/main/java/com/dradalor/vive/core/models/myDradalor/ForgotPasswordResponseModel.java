/*
 * Reuses ResendEmailStatusModel under data, so this reply carries the same status numbers as a
 * resend of the verification mail.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Response to a forgot-password request.
 */
public class ForgotPasswordResponseModel {

    private ResendEmailStatusModel data;

    public ResendEmailStatusModel getData() {
        return data;
    }

    public void setData(ResendEmailStatusModel data) {
        this.data = data;
    }
}
