/*
 * Takes the status text from a hand-off status answer and copies it into a new
 * HandOffStatusInfoResponseModel.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import com.dradalor.vive.core.models.vsf.HandOffStatusInfoResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Answer to a hand-off status query.
 */
public class HandOffStatusInfoResponseContract implements IContractModelConversion<HandOffStatusInfoResponseModel> {
    /**
     * Kept as raw text. No list of known statuses is checked, so unknown or null values reach the
     * model unchanged.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public HandOffStatusInfoResponseModel toModel() {
        HandOffStatusInfoResponseModel model = new HandOffStatusInfoResponseModel();
        model.setStatus(getStatus());
        return model;
    }
}
