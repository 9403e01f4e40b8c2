/*
 * Turns an e-mail status reply into its model: toModel hands the parsed status object to
 * setEmailStatus without any conversion.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.EmailStatusResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Response to an e-mail status check: {"Data": {"UserRegistered": b, "EmailStatusCode": n}}.
 */
public class EmailStatusResponseContract implements IContractModelConversion<EmailStatusResponseModel> {

    /**
     * Stays null when the body has no Data key, and the model then gets a null status.
     */
    private EmailStatusResponseModel.EmailStatus data;

    @Override
    public EmailStatusResponseModel toModel() {
        EmailStatusResponseModel model = new EmailStatusResponseModel();
        model.setEmailStatus(data);
        return model;
    }
}
