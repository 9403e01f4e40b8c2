/*
 * Holds a report's status together with the report href and status href, and copies all three into
 * OmReportStatusResponseModel.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import androidx.annotation.Nullable;

import com.dradalor.vive.core.models.vsf.OmReportStatusResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

public class OmReportStatusResponseContract implements IContractModelConversion<OmReportStatusResponseModel> {
    @Nullable
    private String Status;
    @Nullable
    private String Href;
    @Nullable
    private String StatusHref;

    @Override
    public OmReportStatusResponseModel toModel() {
        OmReportStatusResponseModel model = new OmReportStatusResponseModel();
        model.setHref(Href);
        model.setStatusHref(StatusHref);
        model.setStatus(Status);
        return model;
    }
}
