/*
 * Wraps a code status reply: toModel passes the parsed VerificationStatusDataModel, with the
 * e-mail and request type, into a new VerificationStatusModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.VerificationStatusDataModel;
import com.dradalor.vive.core.models.myDradalor.VerificationStatusModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Response to a code status check: {"Data": {"Email": s, "RequestType": n}}.
 */
public class VerificationStatusContract implements IContractModelConversion<VerificationStatusModel> {

    /**
     * Null when the reply has no Data key, and that null reaches the model.
     */
    private VerificationStatusDataModel data;

    @Override
    public VerificationStatusModel toModel() {
        VerificationStatusModel model = new VerificationStatusModel();
        model.setData(data);
        return model;
    }
}
