/*
 * All three fields are plain strings. The status is free text rather than an enum, and the date
 * stays unparsed ISO 8601 text until a caller converts it.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * State of one OneTrust purpose for the user: status ("ACTIVE" when consented) and when it last
 * changed (ISO 8601).
 */
public class PurposeResponseModel {

    /**
     * The purpose id, the same kind of id that PurposesModel sends in a consent request.
     */
    private String id;
    private String status;
    private String lastTransactionDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastTransactionDate() {
        return lastTransactionDate;
    }

    public void setLastTransactionDate(String lastTransactionDate) {
        this.lastTransactionDate = lastTransactionDate;
    }
}
