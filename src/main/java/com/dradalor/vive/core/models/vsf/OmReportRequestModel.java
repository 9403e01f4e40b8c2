/*
 * Request holder with one optional JobHref string, created empty and set through its setter.
 */
package com.dradalor.vive.core.models.vsf;

import androidx.annotation.Nullable;

public class OmReportRequestModel {
    @Nullable
    private String JobHref;

    public OmReportRequestModel() {
    }

    @Nullable
    public String getJobHref() {
        return this.JobHref;
    }

    public void setJobHref(@Nullable String value) {
        this.JobHref = value;
    }
}
