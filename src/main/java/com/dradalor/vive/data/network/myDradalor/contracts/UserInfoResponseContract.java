/*
 * Copies the invited user's contact details and status from the reply into a
 * UserInfoResponseModel, field by field.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.UserInfoResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * The user an invitation link was sent to: {"Email", "FirstName", "LastName", "Phone",
 * "UserStatus"}.
 */
public class UserInfoResponseContract implements IContractModelConversion<UserInfoResponseModel> {

    private String email;
    private String firstName;
    private String lastName;
    private String phone;
    /**
     * Primitive, so a reply without UserStatus gives 0, which cannot be told apart from a real
     * status of 0. The string fields stay null when missing.
     */
    private int userStatus;

    @Override
    public UserInfoResponseModel toModel() {
        UserInfoResponseModel model = new UserInfoResponseModel();
        model.setEmail(email);
        model.setFirstName(firstName);
        model.setLastName(lastName);
        model.setPhone(phone);
        model.setUserStatus(userStatus);
        return model;
    }
}
