/*
 * Turns the error body a hub returns into the shared ErrorModel, just as ErrorPDSContract does for
 * the project data service: the code is copied only when present.
 */
package com.dradalor.vive.data.network.vive.contracts;

import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Error body a hub sends with a failed request.
 */
public class ErrorViveContract implements IContractModelConversion<ErrorModel>
{
   /**
    * Boxed so a body without a code leaves the model's code null.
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
      if (getCode() != null)
         errorModel.setErrorCode(getCode());
      // Copied even when null, so callers reading the message must allow for null.
      errorModel.setErrorMessage(getMessage());
      return errorModel;
   }
}
