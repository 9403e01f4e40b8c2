/*
 * Turns a verification reply into its model, converting the nested VerifyUserDataContract with
 * that contract's own toModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.VerifyUserResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Response to a user verification: {"Data": {"UserEmail": s, "UserApprovalStatus": n,
 * "IsUserApproved": b}}.
 */
public class VerifyUserResponseContract implements IContractModelConversion<VerifyUserResponseModel> {

    private VerifyUserDataContract data;

    @Override
    public VerifyUserResponseModel toModel() {
        VerifyUserResponseModel model = new VerifyUserResponseModel();
        // Guarded so a reply without Data gives a model with null data rather than a
        // NullPointerException.
        model.setData(data == null ? null : data.toModel());
        return model;
    }
}
