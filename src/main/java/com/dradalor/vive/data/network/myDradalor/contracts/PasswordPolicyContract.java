/*
 * Turns a password policy reply into a PasswordPolicyModel by copying its one number.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.PasswordPolicyModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Password policy (or strength) response: {"PasswordPolicy": n}.
 */
public class PasswordPolicyContract implements IContractModelConversion<PasswordPolicyModel> {

    /**
     * Boxed, so a missing key reaches the model as null instead of a zero that looks like a real
     * policy value.
     */
    private Integer passwordPolicy;

    @Override
    public PasswordPolicyModel toModel() {
        PasswordPolicyModel model = new PasswordPolicyModel();
        model.setPasswordPolicy(passwordPolicy);
        return model;
    }
}
