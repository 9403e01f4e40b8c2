/*
 * Wraps the reply in a ChangePasswordDataModel under data, which stays null until set.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Response to a completed password reset.
 */
public class ResetPasswordResponseModel {

    private ChangePasswordDataModel data;

    public ChangePasswordDataModel getData() {
        return data;
    }

    public void setData(ChangePasswordDataModel data) {
        this.data = data;
    }
}
