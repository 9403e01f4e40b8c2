/*
 * Holds the outcome of a password check as boxed fields: a valid flag, a locked flag, and the
 * allowed and invalid attempt counts, each filled through its setter. toModel then copies all four
 * into a new ValidatePasswordDataModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.ValidatePasswordDataModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

public class ValidatePasswordDataContract implements IContractModelConversion<ValidatePasswordDataModel>{
    /**
     * These Boolean and Integer fields stay null until set, and toModel passes any null through
     * unchanged rather than defaulting it.
     */
    private Boolean isValid;
    private Boolean isLocked;

    private Integer allowedPasswordAttempts;
    private Integer invalidPasswordAttempts;

    public ValidatePasswordDataContract() {
    }

    public Boolean getValid() {
        return isValid;
    }

    public void setValid(Boolean valid) {
        this.isValid = valid;
    }

    public Boolean getLocked() {
        return isLocked;
    }

    public void setLocked(Boolean locked) {
        this.isLocked = locked;
    }

    public Integer getInvalidPasswordAttempts() {
        return invalidPasswordAttempts;
    }

    public void setInvalidPasswordAttempts(Integer invalidPasswordAttempts) {
        this.invalidPasswordAttempts = invalidPasswordAttempts;
    }

    public Integer getAllowedPasswordAttempts() {
        return allowedPasswordAttempts;
    }

    public void setAllowedPasswordAttempts(Integer allowedPasswordAttempts) {
        this.allowedPasswordAttempts = allowedPasswordAttempts;
    }

    @Override
    public ValidatePasswordDataModel toModel() {
        // Each call builds a fresh model, so later setter calls on this contract do not change a
        // model already returned.
        ValidatePasswordDataModel model = new ValidatePasswordDataModel();
        model.setValid(getValid());
        model.setLocked(getLocked());
        model.setAllowedPasswordAttempts(getAllowedPasswordAttempts());
        model.setInvalidPasswordAttempts(getInvalidPasswordAttempts());
        return model;
    }
}
