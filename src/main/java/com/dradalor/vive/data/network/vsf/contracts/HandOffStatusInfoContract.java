/*
 * Carries a single href both ways between the status query body and HandOffStatusInfoModel.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import com.dradalor.vive.core.models.vsf.HandOffStatusInfoModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Body of a hand-off status query: the href of the project whose hand-off is asked about.
 */
public class HandOffStatusInfoContract implements IContractModelConversion<HandOffStatusInfoModel> {
    private String href;

    public HandOffStatusInfoContract() {
    }

    public HandOffStatusInfoContract(HandOffStatusInfoModel model) {
        // The model must not be null; unlike the contact and reply-to contracts, a null model here
        // throws NullPointerException.
        href = model.getHref();
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    @Override
    public HandOffStatusInfoModel toModel() {
        // Returns a new model on each call, so edits to it leave this contract untouched.
        HandOffStatusInfoModel model = new HandOffStatusInfoModel();
        model.setHref(getHref());
        return model;
    }
}
