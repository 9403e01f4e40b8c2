/*
 * Wraps VerificationStatusDataModel under data, which stays null until set.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Response to a check of a mailed code.
 */
public class VerificationStatusModel {

    private VerificationStatusDataModel data;

    public VerificationStatusDataModel getData() {
        return data;
    }

    public void setData(VerificationStatusDataModel data) {
        this.data = data;
    }
}
