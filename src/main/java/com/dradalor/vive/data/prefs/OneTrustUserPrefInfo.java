/*
 * A plain mutable holder for one user's data-sharing choices: two change timestamps kept as
 * strings, plus flags for usage data, crash reporting and whether the approval prompt was shown.
 * AppPreferences.saveUserDetail persists every field except the email.
 * AppPreferences.getUserDetails rebuilds an instance from storage without filling in the email.
 */
package com.dradalor.vive.data.prefs;

public class OneTrustUserPrefInfo {
    private String mEmailId;
    /**
     * Stored and returned as an opaque string; nothing here parses or checks its format, and it
     * may be null.
     */
    private String mChangedUsageDataTimeStamp;
    private String mChangedCrashReportTimeStamp;
    private boolean mIsDataSendApprovalShown;
    private boolean mIsUsageDataAllowed;
    private boolean mIsCrashReportingAllowed;

    public String getEmailId() {
        return mEmailId;
    }

    public void setEmailId(String emailId) {
        mEmailId = emailId;
    }

    public String getChangedUsageDataTimeStamp() {
        return mChangedUsageDataTimeStamp;
    }

    public void setChangedUsageDataTimeStamp(String changedUsageDataTimeStamp) {
        mChangedUsageDataTimeStamp = changedUsageDataTimeStamp;
    }

    public String getChangedCrashReportTimeStamp() {
        return mChangedCrashReportTimeStamp;
    }

    public void setChangedCrashReportTimeStamp(String changedCrashReportTimeStamp) {
        mChangedCrashReportTimeStamp = changedCrashReportTimeStamp;
    }

    public boolean isDataSendApprovalShown() {
        return mIsDataSendApprovalShown;
    }

    public void setDataSendApprovalShown(boolean dataSendApprovalShown) {
        mIsDataSendApprovalShown = dataSendApprovalShown;
    }

    public boolean isUsageDataAllowed() {
        return mIsUsageDataAllowed;
    }

    public void setUsageDataAllowed(boolean usageDataAllowed) {
        mIsUsageDataAllowed = usageDataAllowed;
    }

    public boolean isCrashReportingAllowed() {
        return mIsCrashReportingAllowed;
    }

    public void setCrashReportingAllowed(boolean crashReportingAllowed) {
        mIsCrashReportingAllowed = crashReportingAllowed;
    }
}
