/*
 * Holds the parsed Data object of a password change reply and wraps it in a
 * ChangePasswordResponseModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.ChangePasswordDataModel;
import com.dradalor.vive.core.models.myDradalor.ChangePasswordResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Answer to a password change: {"Data": {"PasswordChanged": b, "PasswordMessage": s}}.
 */
public class ChangePasswordResponseContract implements IContractModelConversion<ChangePasswordResponseModel> {

    private ChangePasswordDataModel data;

    @Override
    public ChangePasswordResponseModel toModel() {
        ChangePasswordResponseModel model = new ChangePasswordResponseModel();
        // The same data instance is passed on, not a copy, and if data was never set the model
        // gets null.
        model.setData(data);
        return model;
    }
}
