/*
 * Wraps a consent receipt reply: toModel copies the single receipt string into a new
 * OneTrustConsentReceiptResponseModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.OneTrustConsentReceiptResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Receipt of a recorded consent: {"receipt": s}.
 */
public class OneTrustConsentReceiptResponseContract implements IContractModelConversion<OneTrustConsentReceiptResponseModel> {

    /**
     * Null when the reply has no receipt key; toModel passes that null on unchanged.
     */
    private String receipt;

    @Override
    public OneTrustConsentReceiptResponseModel toModel() {
        OneTrustConsentReceiptResponseModel model = new OneTrustConsentReceiptResponseModel();
        model.setReceipt(receipt);
        return model;
    }
}
