/*
 * Pairs one identifier with the purpose ids being consented to. Each PurposesModel holds only an
 * id, so the request names purposes without any state or date.
 */
package com.dradalor.vive.core.models.myDradalor;

import java.util.List;

/**
 * Consent to the given purposes, for the user named by identifier (their e-mail).
 */
public class OneTrustConsentReceiptRequestModel {

    private String identifier;
    private List<PurposesModel> purposes;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public List<PurposesModel> getPurposes() {
        return purposes;
    }

    public void setPurposes(List<PurposesModel> purposes) {
        this.purposes = purposes;
    }
}
