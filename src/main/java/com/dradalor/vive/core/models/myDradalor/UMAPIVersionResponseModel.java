/*
 * Holds the version as text, so a change is detected by string comparison. Any difference, not
 * only a higher version, leads to a fresh download of the lists.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Version of the account service's lookup data; the cached country, state and title lists are
 * downloaded again whenever it differs from the stored one.
 */
public class UMAPIVersionResponseModel {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
