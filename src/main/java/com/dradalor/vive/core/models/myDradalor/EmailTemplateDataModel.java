/*
 * Holds one string that names the validation template. Being Serializable, it can be stored or
 * passed along inside the request models that carry it.
 */
package com.dradalor.vive.core.models.myDradalor;

import java.io.Serializable;

/**
 * Tells the account service which e-mail template to use for a mail it sends.
 */
public class EmailTemplateDataModel implements Serializable {

    private String validation;

    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }
}
