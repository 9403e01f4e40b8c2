/*
 * Wraps a single status string, and toModel copies it into a new response model.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.WithdrawOneTrustConsentResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

public class WithdrawOneTrustConsentResponseContract implements IContractModelConversion<WithdrawOneTrustConsentResponseModel> {
    /**
     * This field is package-private, so classes in this package can read or write it without the
     * accessors; if never set, it reaches the model as null.
     */
    String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public WithdrawOneTrustConsentResponseModel toModel() {
        WithdrawOneTrustConsentResponseModel model = new WithdrawOneTrustConsentResponseModel();
        model.setStatus(getStatus());
        return model;
    }

}
