/*
 * Serializable bean of three strings, requestedAt, deleteOn and requestedBy, which ProjectModel
 * holds as its optOut value. Each setter stores its argument as given and each getter returns it,
 * with no parsing or checks.
 */
package com.dradalor.vive.core.models.pds;

import java.io.Serializable;

public class OptOutModel implements Serializable {

    private String requestedAt;
    private String deleteOn;
    private String requestedBy;

    public String getRequestedAt() {
        return requestedAt;
    }

    public void setRequestedAt(String requestedAt) {
        this.requestedAt = requestedAt;
    }

    public String getDeleteOn() {
        return deleteOn;
    }

    public void setDeleteOn(String deleteOn) {
        this.deleteOn = deleteOn;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }
}
