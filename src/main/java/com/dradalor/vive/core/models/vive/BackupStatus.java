/*
 * Mutable holder for backup state: the current and last backup dates, an error text and a network
 * flag. The dates are boxed Longs, so they stay null until set, and the flag starts false.
 */
package com.dradalor.vive.core.models.vive;

public class BackupStatus {
    private Long currentBackupDate;
    private Long lastBackupDate;
    private String err;
    private boolean isNetworkAvailable;

    public Long getCurrentBackupDate() {
        return currentBackupDate;
    }

    public void setCurrentBackupDate(Long currentBackupDate) {
        this.currentBackupDate = currentBackupDate;
    }

    public Long getLastBackupDate() {
        return lastBackupDate;
    }

    public void setLastBackupDate(Long lastBackupDate) {
        this.lastBackupDate = lastBackupDate;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public boolean getIsNetworkAvailable() {
        return isNetworkAvailable;
    }

    /**
     * The parameter name differs from the field, so the plain assignment reaches the field without
     * this.
     */
    public void setIsNetworkAvailable(boolean networkAvailable) {
        isNetworkAvailable = networkAvailable;
    }
}
