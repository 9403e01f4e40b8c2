/*
 * Wraps the forgot-password reply: toModel puts the parsed user status object into a new
 * ForgotPasswordResponseModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.ForgotPasswordResponseModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailStatusModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Response to a forgot-password request: {"Data": {"UserStatus": n}}.
 */
public class ForgotPasswordResponseContract implements IContractModelConversion<ForgotPasswordResponseModel> {

    /**
     * Typed as ResendEmailStatusModel, the same type the resend reply uses, since both answers
     * have the same UserStatus shape.
     */
    private ResendEmailStatusModel data;

    @Override
    public ForgotPasswordResponseModel toModel() {
        ForgotPasswordResponseModel model = new ForgotPasswordResponseModel();
        model.setData(data);
        return model;
    }
}
