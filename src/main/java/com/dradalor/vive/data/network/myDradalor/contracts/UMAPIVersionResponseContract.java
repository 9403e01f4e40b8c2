/*
 * Turns a lookup data version reply into a UMAPIVersionResponseModel by copying its version
 * string.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.UMAPIVersionResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Lookup data version response: {"Version": s}.
 */
public class UMAPIVersionResponseContract implements IContractModelConversion<UMAPIVersionResponseModel> {

    /**
     * Null when the reply has no Version key; toModel passes it on as is.
     */
    private String version;

    @Override
    public UMAPIVersionResponseModel toModel() {
        UMAPIVersionResponseModel model = new UMAPIVersionResponseModel();
        model.setVersion(version);
        return model;
    }
}
