/*
 * Wraps a ValidatePasswordDataModel under data. The field stays null until set, so a caller checks
 * it before reading the result.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Response to a check of the current password; the result is in data.
 */
public class ValidatePasswordResponseModel {

    private ValidatePasswordDataModel data;

    public ValidatePasswordDataModel getData() {
        return data;
    }

    public void setData(ValidatePasswordDataModel data) {
        this.data = data;
    }
}
