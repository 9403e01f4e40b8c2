/*
 * Carries one string, the project href, which the caller sets and the getter returns unchanged.
 */
package com.dradalor.vive.core.models.vsf;

/**
 * Asks for the hand-off status of the project at href.
 */
public class HandOffStatusInfoModel {

    private String href;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
