/*
 * Holds the reply to a report request, meaning the report href and its status href, and copies
 * both into OmReportResponseModel.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import androidx.annotation.Nullable;

import com.dradalor.vive.core.models.vsf.OmReportResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

public class OmReportResponseContract implements IContractModelConversion<OmReportResponseModel> {
    @Nullable
    private String StatusHref;
    @Nullable
    private String Href;

    @Override
    public OmReportResponseModel toModel() {
        OmReportResponseModel model = new OmReportResponseModel();
        model.setHref(Href);
        model.setStatusHref(StatusHref);
        return model;
    }
}
