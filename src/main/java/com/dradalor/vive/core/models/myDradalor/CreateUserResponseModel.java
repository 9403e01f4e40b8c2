/*
 * Wraps the status of an account creation in a single field, read through
 * getCreateUserStatusModel. The field is null until set, so a caller checks it before reading the
 * number.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Response to an account creation; only its status is passed on.
 */
public class CreateUserResponseModel {

    private CreateUserStatusModel createUserStatusModel;

    public CreateUserStatusModel getCreateUserStatusModel() {
        return createUserStatusModel;
    }

    public void setCreateUserStatusModel(CreateUserStatusModel createUserStatusModel) {
        this.createUserStatusModel = createUserStatusModel;
    }
}
