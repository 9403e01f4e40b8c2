/*
 * Wraps a VerifyUserDataModel under data, which stays null until set.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Response to a user verification; the result is in data.
 */
public class VerifyUserResponseModel {

    private VerifyUserDataModel data;

    public VerifyUserDataModel getData() {
        return data;
    }

    public void setData(VerifyUserDataModel data) {
        this.data = data;
    }
}
