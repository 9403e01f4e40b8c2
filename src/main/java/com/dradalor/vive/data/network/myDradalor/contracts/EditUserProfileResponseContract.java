/*
 * Wraps the profile returned after an edit: toModel passes the parsed Data object unchanged into a
 * new EditUserProfileResponseModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.EditUserProfileResponseModel;
import com.dradalor.vive.core.models.myDradalor.UserFullProfileModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * The profile as stored after an edit: {"Data": {"UserBasicProfile": {...}}}.
 */
public class EditUserProfileResponseContract implements IContractModelConversion<EditUserProfileResponseModel> {

    /**
     * Filled by reflection from the Data key; a body without that key leaves it null, and toModel
     * passes the null on.
     */
    private UserFullProfileModel data;

    @Override
    public EditUserProfileResponseModel toModel() {
        EditUserProfileResponseModel model = new EditUserProfileResponseModel();
        model.setData(data);
        return model;
    }
}
