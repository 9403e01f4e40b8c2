/*
 * Wraps the reply to a completed reset: toModel passes the parsed password change data into a new
 * ResetPasswordResponseModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.ChangePasswordDataModel;
import com.dradalor.vive.core.models.myDradalor.ResetPasswordResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Response to a completed password reset: {"Data": {"PasswordChanged": b, "PasswordMessage": s}}.
 */
public class ResetPasswordResponseContract implements IContractModelConversion<ResetPasswordResponseModel> {

    /**
     * Parsed straight into ChangePasswordDataModel, whose fields must match PasswordChanged and
     * PasswordMessage; null when Data is absent.
     */
    private ChangePasswordDataModel data;

    @Override
    public ResetPasswordResponseModel toModel() {
        ResetPasswordResponseModel model = new ResetPasswordResponseModel();
        model.setData(data);
        return model;
    }
}
