/*
 * Carries the project data service's error body and turns it into the shared ErrorModel. The code
 * is set only when the body had one, and the message is always copied.
 */
package com.dradalor.vive.data.network.pds.contracts;

import com.dradalor.vive.core.models.ErrorModel;

/**
 * Error body of the project data service.
 */
public class ErrorPDSContract implements IContractModelConversion<ErrorModel>
{
    /**
     * Boxed so a body without a code leaves the model's code null, and the HTTP status is used
     * instead.
     */
    private Integer code;
    private String message;

    public Integer getCode()
    {
        return code;
    }

    public void setCode(Integer code)
    {
        this.code = code;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    @Override
    public ErrorModel toModel()
    {
        ErrorModel errorModel = new ErrorModel();
        if (this.getCode() != null)
        {
            errorModel.setErrorCode(this.getCode());
        }
        // Copied even when null, so a body with a code but no message gives a model with a null
        // message.
        errorModel.setErrorMessage(this.getMessage());
        return errorModel;
    }
}
