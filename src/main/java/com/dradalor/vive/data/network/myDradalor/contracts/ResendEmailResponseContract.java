/*
 * Wraps the resend reply: toModel puts the parsed user status into a new ResendEmailResponseModel
 * through setResendEmailStatus.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.ResendEmailResponseModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailStatusModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Response to a resend of the verification mail: {"Data": {"UserStatus": n}}.
 */
public class ResendEmailResponseContract implements IContractModelConversion<ResendEmailResponseModel> {

    /**
     * Same type as the forgot-password reply's data; null when the body has no Data key.
     */
    private ResendEmailStatusModel data;

    @Override
    public ResendEmailResponseModel toModel() {
        ResendEmailResponseModel model = new ResendEmailResponseModel();
        model.setResendEmailStatus(data);
        return model;
    }
}
