/*
 * Turns the password check reply into its model, converting the nested data contract through that
 * contract's own toModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.ValidatePasswordResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Answer to a current-password check: {"Data": {"IsValid", "IsLocked", "InvalidPasswordAttempts",
 * "AllowedPasswordAttempts"}}.
 */
public class ValidatePasswordResponseContract implements IContractModelConversion<ValidatePasswordResponseModel> {

    private ValidatePasswordDataContract data;

    @Override
    public ValidatePasswordResponseModel toModel() {
        ValidatePasswordResponseModel model = new ValidatePasswordResponseModel();
        // The null check means a body without Data gives a model with null data instead of a
        // NullPointerException.
        model.setData(data == null ? null : data.toModel());
        return model;
    }
}
