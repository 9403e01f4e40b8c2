/*
 * Wraps the status object parsed from a hand-off account creation reply in a
 * CreateUserForHandOffResponseModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.CreateUserForHandOffResponseModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserStatusModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Response to a hand-off account creation: {"Data": {"UserStatus": n}}.
 */
public class CreateUserForHandOffResponseContract implements IContractModelConversion<CreateUserForHandOffResponseModel> {

    private CreateUserStatusModel data;

    @Override
    public CreateUserForHandOffResponseModel toModel() {
        CreateUserForHandOffResponseModel model = new CreateUserForHandOffResponseModel();
        // Uses setData here, while CreateUserResponseContract uses setCreateUserStatusModel for
        // the same CreateUserStatusModel; the reference is shared, not copied.
        model.setData(data);
        return model;
    }
}
