/*
 * Wraps the result model in a single data field, null until set.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Response to a password change.
 */
public class ChangePasswordResponseModel {

    private ChangePasswordDataModel data;

    public ChangePasswordDataModel getData() {
        return data;
    }

    public void setData(ChangePasswordDataModel data) {
        this.data = data;
    }
}
