/*
 * Maps the support service's error body, an optional numeric code and a message, onto a new
 * ErrorModel.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Error body of the support service.
 */
public class ErrorVSFContract implements IContractModelConversion<ErrorModel> {
    /**
     * Boxed so a body without a code leaves the model's code null, and the HTTP status is used
     * instead.
     */
    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public ErrorModel toModel() {
        ErrorModel errorModel = new ErrorModel();
        // Only a present code is copied, so the model keeps its own default when the body had
        // none. The message is copied even when it is null.
        if (getCode() != null) {
            errorModel.setErrorCode(getCode());
        }
        errorModel.setErrorMessage(getMessage());
        return errorModel;
    }
}
