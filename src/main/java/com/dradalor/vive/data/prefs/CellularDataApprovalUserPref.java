/*
 * Holds one user's email and whether the cellular-data approval was shown. AppPreferences persists
 * only the flag, keyed by an email passed to it separately.
 */
package com.dradalor.vive.data.prefs;

import androidx.annotation.NonNull;

public class CellularDataApprovalUserPref {
    /**
     * Null on a new instance; only setEmailId assigns it.
     */
    @NonNull
    private String emailId;
    private boolean isCellularDataApprovalShown;

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(@NonNull String emailId) {
        this.emailId = emailId;
    }

    public boolean isCellularDataApprovalShown() {
        return isCellularDataApprovalShown;
    }

    public void setCellularDataApprovalShown(boolean cellularDataApprovalShown) {
        isCellularDataApprovalShown = cellularDataApprovalShown;
    }
}
