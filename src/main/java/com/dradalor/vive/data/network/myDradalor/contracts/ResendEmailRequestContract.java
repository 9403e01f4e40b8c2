/*
 * Carries a resend request between its model and the JSON body. The constructor copies the e-mail,
 * send flag and template data from the model, and toModel builds a model from the fields.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.EmailTemplateDataModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailRequestModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Body of a request to resend the verification mail ("Email", "SendEmail", "EmailTemplateData").
 */
public class ResendEmailRequestContract implements IContractModelConversion<ResendEmailRequestModel> {

    private String email;
    /**
     * Primitive, so it is always written to the body, false included.
     */
    private boolean sendEmail;
    private EmailTemplateDataModel emailTemplateData;

    /**
     * Throws NullPointerException for a null model, since each value is read from it directly.
     */
    public ResendEmailRequestContract(ResendEmailRequestModel model) {
        email = model.getEmail();
        sendEmail = model.isSendEmail();
        emailTemplateData = model.getEmailTemplateData();
    }

    @Override
    public ResendEmailRequestModel toModel() {
        ResendEmailRequestModel model = new ResendEmailRequestModel();
        model.setEmail(email);
        model.setSendEmail(sendEmail);
        model.setEmailTemplateData(emailTemplateData);
        return model;
    }
}
