/*
 * Holds the reply to a handoff report request, meaning the report href and its status href, and
 * copies both into OmHandOffReportResponseModel.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import androidx.annotation.Nullable;

import com.dradalor.vive.core.models.vsf.OmHandOffReportResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

public class OmHandOffReportResponseContract implements IContractModelConversion<OmHandOffReportResponseModel> {
    @Nullable
    private String StatusHref;
    @Nullable
    private String Href;

    @Override
    public OmHandOffReportResponseModel toModel() {
        OmHandOffReportResponseModel model = new OmHandOffReportResponseModel();
        model.setHref(Href);
        model.setStatusHref(StatusHref);
        return model;
    }
}
