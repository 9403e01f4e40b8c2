/*
 * Carries the invitation link between its model and the lookup body. The constructor reads it from
 * the model, and toModel writes it back into a fresh one.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.UserInfoRequestModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Body of the invitation user lookup ("Link").
 */
public class UserInfoRequestContract implements IContractModelConversion<UserInfoRequestModel> {

    private String link;

    /**
     * Throws NullPointerException for a null model.
     */
    public UserInfoRequestContract(UserInfoRequestModel model) {
        link = model.getLink();
    }

    @Override
    public UserInfoRequestModel toModel() {
        UserInfoRequestModel model = new UserInfoRequestModel();
        model.setLink(link);
        return model;
    }
}
