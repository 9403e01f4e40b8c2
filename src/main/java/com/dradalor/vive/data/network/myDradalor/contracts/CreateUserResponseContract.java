/*
 * Wraps the status object parsed from an account creation reply in a CreateUserResponseModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.CreateUserResponseModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserStatusModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Response to an account creation: {"Data": {"UserStatus": n}}.
 */
public class CreateUserResponseContract implements IContractModelConversion<CreateUserResponseModel> {

    private CreateUserStatusModel data;

    @Override
    public CreateUserResponseModel toModel() {
        CreateUserResponseModel model = new CreateUserResponseModel();
        // The model names this setter setCreateUserStatusModel. The status object is handed over
        // as is and stays null if data was never set.
        model.setCreateUserStatusModel(data);
        return model;
    }
}
