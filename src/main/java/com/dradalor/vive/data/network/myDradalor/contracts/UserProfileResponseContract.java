/*
 * Wraps the signed-in user's profile: toModel passes the parsed UserFullProfileModel into a new
 * UserProfileResponseModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.UserFullProfileModel;
import com.dradalor.vive.core.models.myDradalor.UserProfileResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * The signed-in user's profile: {"Data": {"UserBasicProfile": {...}}}.
 */
public class UserProfileResponseContract implements IContractModelConversion<UserProfileResponseModel> {

    /**
     * Same type as the edit reply's data, so both replies fill the profile through one model; null
     * without Data.
     */
    private UserFullProfileModel data;

    @Override
    public UserProfileResponseModel toModel() {
        UserProfileResponseModel model = new UserProfileResponseModel();
        model.setData(data);
        return model;
    }
}
