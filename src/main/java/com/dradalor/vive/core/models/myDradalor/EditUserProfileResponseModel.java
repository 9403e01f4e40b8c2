/*
 * Wraps the stored profile in a field named data, which stays null until set.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Profile as stored after an edit.
 */
public class EditUserProfileResponseModel {

    private UserFullProfileModel data;

    public UserFullProfileModel getData() {
        return data;
    }

    public void setData(UserFullProfileModel data) {
        this.data = data;
    }
}
