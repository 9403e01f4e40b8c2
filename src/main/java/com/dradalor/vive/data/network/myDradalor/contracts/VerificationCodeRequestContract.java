/*
 * Moves the single verification code between its model and the request body. The constructor reads
 * it from the model, and toModel returns it in a fresh model.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.VerificationCodeRequestModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Body of both the code status check and the user verification ("VerificationCode").
 */
public class VerificationCodeRequestContract implements IContractModelConversion<VerificationCodeRequestModel> {

    private String verificationCode;

    /**
     * Throws NullPointerException for a null model; a null code is kept as null.
     */
    public VerificationCodeRequestContract(VerificationCodeRequestModel model) {
        verificationCode = model.getVerificationCode();
    }

    @Override
    public VerificationCodeRequestModel toModel() {
        VerificationCodeRequestModel model = new VerificationCodeRequestModel();
        model.setVerificationCode(verificationCode);
        return model;
    }
}
