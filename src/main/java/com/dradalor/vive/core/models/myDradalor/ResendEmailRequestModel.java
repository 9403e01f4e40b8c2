/*
 * Has the same three fields as ForgotPasswordRequestModel. The template data picks which mail goes
 * out, and sendEmail reads false until set.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Asks the account service to mail the verification link again.
 */
public class ResendEmailRequestModel {

    /**
     * The address of the account whose verification mail is sent again.
     */
    private String email;
    private boolean sendEmail;
    private EmailTemplateDataModel emailTemplateData;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public EmailTemplateDataModel getEmailTemplateData() {
        return emailTemplateData;
    }

    public void setEmailTemplateData(EmailTemplateDataModel emailTemplateData) {
        this.emailTemplateData = emailTemplateData;
    }
}
