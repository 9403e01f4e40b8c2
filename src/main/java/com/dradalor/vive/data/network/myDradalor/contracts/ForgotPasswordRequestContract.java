/*
 * Carries a forgot-password request from its model to the wire and back. The constructor copies
 * the three values out of the model, the fields are what gets serialized, and toModel builds an
 * equal model from them.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.EmailTemplateDataModel;
import com.dradalor.vive.core.models.myDradalor.ForgotPasswordRequestModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Body of a forgot-password request ("Email", "SendEmail", "EmailTemplateData").
 */
public class ForgotPasswordRequestContract implements IContractModelConversion<ForgotPasswordRequestModel> {

    private String email;
    private boolean sendEmail;
    private EmailTemplateDataModel emailTemplateData;

    /**
     * A null model throws NullPointerException here, since each value is read from it directly.
     */
    public ForgotPasswordRequestContract(ForgotPasswordRequestModel model) {
        email = model.getEmail();
        sendEmail = model.isSendEmail();
        emailTemplateData = model.getEmailTemplateData();
    }

    @Override
    public ForgotPasswordRequestModel toModel() {
        ForgotPasswordRequestModel model = new ForgotPasswordRequestModel();
        model.setEmail(email);
        model.setSendEmail(sendEmail);
        model.setEmailTemplateData(emailTemplateData);
        return model;
    }
}
