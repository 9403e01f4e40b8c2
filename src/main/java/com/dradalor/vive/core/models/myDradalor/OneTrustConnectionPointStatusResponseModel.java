/*
 * Lists the purposes at one collection point, each with its own id, status and last change. The
 * list stays null until set.
 */
package com.dradalor.vive.core.models.myDradalor;

import java.util.List;

/**
 * The user's state at one OneTrust collection point.
 */
public class OneTrustConnectionPointStatusResponseModel {

    private List<PurposeResponseModel> purposes;

    public List<PurposeResponseModel> getPurposes() {
        return purposes;
    }

    public void setPurposes(List<PurposeResponseModel> purposes) {
        this.purposes = purposes;
    }
}
