/*
 * Moves the final step of a password reset between its model and the body. The constructor takes
 * the code and new password from the model, and toModel puts them back into a fresh one.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.ResetPasswordRequestModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Body that completes a password reset ("VerificationCode", "NewPassword").
 */
public class ResetPasswordRequestContract implements IContractModelConversion<ResetPasswordRequestModel> {

    private String verificationCode;
    private String newPassword;

    /**
     * A null model throws NullPointerException; a null code or password is kept as null.
     */
    public ResetPasswordRequestContract(ResetPasswordRequestModel model) {
        verificationCode = model.getVerificationCode();
        newPassword = model.getNewPassword();
    }

    @Override
    public ResetPasswordRequestModel toModel() {
        ResetPasswordRequestModel model = new ResetPasswordRequestModel();
        model.setVerificationCode(verificationCode);
        model.setNewPassword(newPassword);
        return model;
    }
}
