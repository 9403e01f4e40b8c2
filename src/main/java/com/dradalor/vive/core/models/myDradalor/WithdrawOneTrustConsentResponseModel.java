/*
 * Holds the single status string of a consent-withdrawal response; the field is package-private.
 */
package com.dradalor.vive.core.models.myDradalor;

public class WithdrawOneTrustConsentResponseModel {
    String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
