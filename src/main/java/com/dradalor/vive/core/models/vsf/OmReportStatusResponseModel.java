/*
 * Holds an optional Href, StatusHref and Status, all null until set. Only Href and Status can be
 * read from outside the class; StatusHref has a public setter but a private getter.
 */
package com.dradalor.vive.core.models.vsf;

import androidx.annotation.Nullable;

public class OmReportStatusResponseModel {
    @Nullable
    private String Href;
    @Nullable
    private String StatusHref;
    @Nullable
    private String Status;

    public OmReportStatusResponseModel() {
    }

    @Nullable
    public String getHref() {
        return this.Href;
    }

    public void setHref(@Nullable String value) {
        this.Href = value;
    }

    @Nullable
    private String getStatusHref() {
        return this.StatusHref;
    }

    public void setStatusHref(@Nullable String value) {
        this.StatusHref = value;
    }

    @Nullable
    public String getStatus() {
        return this.Status;
    }

    public void setStatus(@Nullable String value) {
        this.Status = value;
    }
}
