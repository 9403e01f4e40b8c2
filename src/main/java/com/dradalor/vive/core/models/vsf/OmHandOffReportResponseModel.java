/*
 * Mutable holder for two optional strings, Href and StatusHref, built empty by the no-argument
 * constructor and filled through setters; either may be null.
 */
package com.dradalor.vive.core.models.vsf;

import androidx.annotation.Nullable;

public class OmHandOffReportResponseModel {
    @Nullable
    private String Href;
    @Nullable
    private String StatusHref;

    public OmHandOffReportResponseModel() {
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
