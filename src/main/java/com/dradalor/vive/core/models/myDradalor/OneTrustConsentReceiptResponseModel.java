/*
 * Holds the receipt as one opaque string, stored as returned and null until set.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * The receipt OneTrust issues for a recorded consent.
 */
public class OneTrustConsentReceiptResponseModel {

    private String receipt;

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }
}
