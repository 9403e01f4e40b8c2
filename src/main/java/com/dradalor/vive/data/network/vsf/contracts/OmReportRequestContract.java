/*
 * Carries the href of the job a report is requested for, copied from OmReportRequestModel and
 * back.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import androidx.annotation.Nullable;

import com.dradalor.vive.core.models.vsf.OmReportRequestModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

public class OmReportRequestContract implements IContractModelConversion<OmReportRequestModel> {
    @Nullable
    private String JobHref;

    public OmReportRequestContract(OmReportRequestModel model) {
        // A null job href is kept as null, as the field's annotation allows.
        JobHref = model.getJobHref();
    }

    @Override
    public OmReportRequestModel toModel() {
        OmReportRequestModel model = new OmReportRequestModel();
        model.setJobHref(JobHref);
        return model;
    }
}
