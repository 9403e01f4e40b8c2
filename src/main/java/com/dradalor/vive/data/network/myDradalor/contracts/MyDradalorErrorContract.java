/*
 * Turns the error body of these services into an ErrorModel, always copying the message and
 * copying the code only when one was sent.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Error body of the account and user info services: {"Code": n, "Message": s}.
 */
public class MyDradalorErrorContract implements IContractModelConversion<ErrorModel> {

    /**
     * Boxed so a body without a code leaves the model's code null, and the HTTP status is used
     * instead.
     */
    private Integer code;
    private String message;

    @Override
    public ErrorModel toModel() {
        ErrorModel errorModel = new ErrorModel();
        if (code != null) {
            errorModel.setErrorCode(code);
        }
        // Set even when null, so a body with only a code yields a model whose message is null.
        errorModel.setErrorMessage(message);
        return errorModel;
    }
}
