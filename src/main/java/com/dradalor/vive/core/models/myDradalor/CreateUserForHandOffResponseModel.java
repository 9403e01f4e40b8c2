/*
 * Wraps the status result in one data field, null until set.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Response to a hand-off account creation.
 */
public class CreateUserForHandOffResponseModel {

    private CreateUserStatusModel data;

    public CreateUserStatusModel getData() {
        return data;
    }

    public void setData(CreateUserStatusModel data) {
        this.data = data;
    }
}
