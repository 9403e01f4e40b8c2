/*
 * Holds an optional Href and StatusHref, the same shape as the handoff report response; both start
 * null and are filled through setters.
 */
package com.dradalor.vive.core.models.vsf;

import androidx.annotation.Nullable;

public class OmReportResponseModel {
    @Nullable
    private String Href;
    @Nullable
    private String StatusHref;

    public OmReportResponseModel() {
    }

    @Nullable
    public String getHref() {
        return this.Href;
    }

    public void setHref(@Nullable String value) {
        this.Href = value;
    }

    @Nullable
    public String getStatusHref() {
        return this.StatusHref;
    }

    public void setStatusHref(@Nullable String value) {
        this.StatusHref = value;
    }
}
