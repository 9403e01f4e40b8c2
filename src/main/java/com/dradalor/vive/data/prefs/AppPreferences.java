/*
 * Persists app-wide flags, version strings and per-user consent choices in the private
 * SharedPreferences file named "app", with one getter and one setter per key. Every setter goes
 * through edit()...apply(), so the new value is readable in memory at once while the disk write
 * finishes in the background. App-wide values use the bare key constants. Per-user values are
 * stored under the user's email placed in front of those same constants. Getters fall back to a
 * fixed default when a key has never been written.
 */
package com.dradalor.vive.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.dradalor.vive.di.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class AppPreferences {

    /**
     * Assigned once in the constructor and used by every accessor. Android returns the same
     * SharedPreferences instance for a given file name within the process, so other holders of
     * "app" see these edits.
     */
    private SharedPreferences mPreferences;

    /**
     * These strings are the stored key names. Changing one leaves any value already saved under
     * the old name unread on existing installs.
     */
    private static final String KEY_APP_DATA_CLEARED = "app_data_cleared";
    private static final String KEY_EULA_POP_UP_SHOWN = "eula_pop_up_shown";
    private static final String KEY_USER_ROLE = "user_role";
    private static final String KEY_HAND_OFF_HELP_POP_UP_SHOWN = "hand_off_pop_up_shown";
    private static final String KEY_INVITE_HELP_POP_UP_SHOWN = "invite_help_pop_up_shown";
    private static final String KEY_INVITE_HELP_POP_UP_SHOWN_AFTER_HANDOFF = "invite_help_pop_up_shown_after_handoff";
    private static final String KEY_INITIAL_SELECTION_SHOWN = "initial_selection";

    /**
     * Several keys below are also used as suffixes after an email address for per-user entries.
     * See saveUserDetail and saveCellularDataApprovalUserDetails.
     */
    private static final String KEY_UM_API_CURRENT_VERSION = "um_api_current_version";
    private static final String KEY_UM_API_PROFESSION_VERSION = "um_api_profession_version";
    private static final String KEY_LOAD_LOCATION_DATA = "locad_location_data";
    private static final String KEY_LOAD_TITLE_DATA = "title_data";
    private static final String KEY_REQUIRES_UNMETERED_CONNECTION = "require_unmetered";
    private static final String KEY_ALLOWED_USAGE_DATA_SENDING = "allow_usage_data";
    private static final String KEY_ALLOWED_CRASH_REPORTING = "allow_crash_reporting";
    private static final String KEY_CELLULAR_DATA_APPROVAL_SHOWN = "cellular_data_approval_show";
    private static final String KEY_DATA_SEND_APPROVAL_SHOWN = "data_send_approval_shown";
    private static final String KEY_ACCEPTED_EULA_VERSION = "accepted_eula_version";
    private static final String KEY_CHANGED_USAGE_DATA_TIME_STAMP = "changed_usage_data_time_stamp";
    private static final String KEY_CHANGED_CRASH_REPORT_TIME_STAMP = "changed_crash_report_time_stamp";
    private static final String KEY_AUTOMATIC_CLOUD_BACKUP_ENABLED = "automatic_cloud_backup_enabled";
    private static final String KEY_ON_HUB_PAGE = "on_hub_page";
    private static final String KEY_UPLOAD_NOW_LINK_TRIGGERED = "upload_now_link_triggered";
    private static final String KEY_EMAIL_SUBSCRIPTION_MODIFIED = "key_email_subscription_modified";
    private static final String KEY_DEVELOPER_MODE_ENABLED = "developer_mode_enabled";
    private static final String KEY_DEMO_MODE_ENABLED = "demo_mode_enabled";
    private static final String KEY_COACH_NOTIFICATION_ENABLED = "coach_notification_enabled";
    private static final String KEY_UPLOAD_BACKUP_ON_UNMETERED_CONNECTION_OM = "upload_backup_on_unmetered_connection_om";

    @Inject
    public AppPreferences(
            @ApplicationContext Context context) {
        // MODE_PRIVATE restricts the file to this app's own user ID.
        mPreferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public boolean isAppDataCleared() {
        // Defaults to true, so an install with nothing stored reports its data as cleared until
        // setAppDataCleared(false) runs.
        return mPreferences.getBoolean(KEY_APP_DATA_CLEARED, true);
    }

    public void setAppDataCleared(boolean isClear) {
        mPreferences.edit().putBoolean(KEY_APP_DATA_CLEARED, isClear).apply();
    }

    public boolean isEulaPopUpIsAlreadyShown() {
        return mPreferences.getBoolean(KEY_EULA_POP_UP_SHOWN, false);
    }

    public void setEulaPopUpAlreadyShown(boolean eulaPopUpShown) {
        mPreferences.edit().putBoolean(KEY_EULA_POP_UP_SHOWN, eulaPopUpShown).apply();
    }

    public String getAcceptedEulaVersion() {
        // With no accepted version stored yet, this returns "1" rather than null.
        return mPreferences.getString(KEY_ACCEPTED_EULA_VERSION, "1");
    }

    public void setAcceptedEulaVersion(String version) {
        mPreferences.edit().putString(KEY_ACCEPTED_EULA_VERSION, version).apply();
    }

    public boolean isHandOffHelpPopUpAlreadyShown() {
        return mPreferences.getBoolean(KEY_HAND_OFF_HELP_POP_UP_SHOWN, false);
    }

    public void setHandOffHelpPopUpAlreadyShown(boolean handOffHelpPopUpShown) {
        mPreferences.edit().putBoolean(KEY_HAND_OFF_HELP_POP_UP_SHOWN, handOffHelpPopUpShown).apply();
    }

    public boolean isInitialSelectionActivityIsAlreadyShown() {
        return mPreferences.getBoolean(KEY_INITIAL_SELECTION_SHOWN, false);
    }

    public void setInitialSelectionActivityIsAlreadyShown(boolean initialChooserPopUpShown) {
        mPreferences.edit().putBoolean(KEY_INITIAL_SELECTION_SHOWN, initialChooserPopUpShown).apply();
    }


    public boolean isInviteHelpPopUpAlreadyShown() {
        return mPreferences.getBoolean(KEY_INVITE_HELP_POP_UP_SHOWN, false);
    }

    public void setInviteHelpPopUpAlreadyShown(boolean inviteHelpPopUpShown) {
        mPreferences.edit().putBoolean(KEY_INVITE_HELP_POP_UP_SHOWN, inviteHelpPopUpShown).apply();
    }

    public boolean isInviteHelpPopUpAlreadyShownAfterHandOff() {
        return mPreferences.getBoolean(KEY_INVITE_HELP_POP_UP_SHOWN_AFTER_HANDOFF, false);
    }

    public void setInviteHelpPopUpAlreadyShownAfterHandOff(boolean inviteHelpPopUpShownAfterHandOff) {
        mPreferences.edit().putBoolean(KEY_INVITE_HELP_POP_UP_SHOWN_AFTER_HANDOFF, inviteHelpPopUpShownAfterHandOff).apply();
    }

    /**
     * The location accessors use KEY_UM_API_CURRENT_VERSION and the profession accessors use
     * KEY_UM_API_PROFESSION_VERSION. Both default to "0".
     */
    public String getCurrVersionLocation() {
        return mPreferences.getString(KEY_UM_API_CURRENT_VERSION, "0");
    }

    public void setUpdatedVersionLocation(String location) {
        // Passing null to putString removes the key, so the next getCurrVersionLocation call
        // yields "0" again.
        mPreferences.edit().putString(KEY_UM_API_CURRENT_VERSION, location).apply();
    }

    public String getCurrVersionProfession() {
        return mPreferences.getString(KEY_UM_API_PROFESSION_VERSION, "0");
    }

    public void setUpdatedVersionProfession(String profession) {
        mPreferences.edit().putString(KEY_UM_API_PROFESSION_VERSION, profession).apply();
    }

    public boolean isBackupLocationDataLoaded() {
        return mPreferences.getBoolean(KEY_LOAD_LOCATION_DATA, false);
    }

    public void setBackupLocationDataLoaded(boolean locationDataLoaded) {
        mPreferences.edit().putBoolean(KEY_LOAD_LOCATION_DATA, locationDataLoaded).apply();
    }

    public boolean isBackupTitleDataLoaded() {
        return mPreferences.getBoolean(KEY_LOAD_TITLE_DATA, false);
    }

    public void setBackupTitleDataLoaded(boolean titleDataLoaded) {
        mPreferences.edit().putBoolean(KEY_LOAD_TITLE_DATA, titleDataLoaded).apply();
    }

    public boolean isUnmeteredConnRequiredForBackup() {
        // Defaults to true: until something stores false, backup is reported as needing an
        // unmetered connection.
        return mPreferences.getBoolean(KEY_REQUIRES_UNMETERED_CONNECTION, true);
    }

    public void setUnmeteredConnRequiredForBackup(boolean requiresUnmeteredConn) {
        mPreferences.edit().putBoolean(KEY_REQUIRES_UNMETERED_CONNECTION, requiresUnmeteredConn).apply();
    }

    public boolean isUsageDataSendingAllowed() {
        // Reads the bare, app-wide key. The per-user value written by saveUserDetail sits under an
        // email-prefixed key and is not read here.
        return mPreferences.getBoolean(KEY_ALLOWED_USAGE_DATA_SENDING, false);
    }

    public void setUsageDataSendingAllowed(boolean usageDataSendingAllowed) {
        mPreferences.edit().putBoolean(KEY_ALLOWED_USAGE_DATA_SENDING, usageDataSendingAllowed).apply();
    }

    public boolean isCrashReportingAllowed() {
        return mPreferences.getBoolean(KEY_ALLOWED_CRASH_REPORTING, false);
    }

    public void setCrashReportingAllowed(boolean crashReportingAllowed) {
        mPreferences.edit().putBoolean(KEY_ALLOWED_CRASH_REPORTING, crashReportingAllowed).apply();
    }


    public boolean isDataSendingApprovalShown() {
        return mPreferences.getBoolean(KEY_DATA_SEND_APPROVAL_SHOWN, false);
    }

    public void setDataSendingApprovalShown(boolean dataSendingApprovalShown) {
        mPreferences.edit().putBoolean(KEY_DATA_SEND_APPROVAL_SHOWN, dataSendingApprovalShown).apply();
    }

    public boolean isCellularDataApprovalShown() {
        return mPreferences.getBoolean(KEY_CELLULAR_DATA_APPROVAL_SHOWN, false);
    }

    public void setCellularDataApprovalShown(boolean cellularDataApprovalShown) {
        mPreferences.edit().putBoolean(KEY_CELLULAR_DATA_APPROVAL_SHOWN, cellularDataApprovalShown).apply();
    }

    public boolean isAutomaticCloudBackupEnabled() {
        // Defaults to true, unlike most flags in this class, so automatic cloud backup counts as
        // on until it is switched off.
        return mPreferences.getBoolean(KEY_AUTOMATIC_CLOUD_BACKUP_ENABLED, true);
    }

    public void setIsAutomaticCloudBackupEnabled(boolean automaticCloudBackupEnable) {
        mPreferences.edit().putBoolean(KEY_AUTOMATIC_CLOUD_BACKUP_ENABLED, automaticCloudBackupEnable).apply();
    }

    public boolean isOnHubPage() {
        return mPreferences.getBoolean(KEY_ON_HUB_PAGE, false);
    }

    public void setOnHubPage(boolean onHubPage) {
        mPreferences.edit().putBoolean(KEY_ON_HUB_PAGE, onHubPage).apply();
    }

    public boolean isUploadNowLinkTriggered() {
        return mPreferences.getBoolean(KEY_UPLOAD_NOW_LINK_TRIGGERED, false);
    }

    public void setUploadNowLinkTriggered(boolean uploadNowLinkTriggered) {
        mPreferences.edit().putBoolean(KEY_UPLOAD_NOW_LINK_TRIGGERED, uploadNowLinkTriggered).apply();
    }

    public boolean isEmailSubscriptionModified() {
        return mPreferences.getBoolean(KEY_EMAIL_SUBSCRIPTION_MODIFIED, false);
    }

    public void setEmailSubscriptionModified(boolean emailSubscriptionModified) {
        mPreferences.edit().putBoolean(KEY_EMAIL_SUBSCRIPTION_MODIFIED, emailSubscriptionModified).apply();
    }

    public void setIsDeveloperModeEnabled(boolean setIsDeveloperModeEnabled) {
        mPreferences.edit().putBoolean(KEY_DEVELOPER_MODE_ENABLED, setIsDeveloperModeEnabled).apply();
    }

    public boolean isDeveloperModeEnabled() {
        return mPreferences.getBoolean(KEY_DEVELOPER_MODE_ENABLED, false);
    }

    public void setIsDemoModeEnabled(boolean setDemoModeEnabled) {
        mPreferences.edit().putBoolean(KEY_DEMO_MODE_ENABLED, setDemoModeEnabled).apply();
    }

    public boolean isDemoModeEnabled() {
        return mPreferences.getBoolean(KEY_DEMO_MODE_ENABLED, false);
    }

    // Coach notifications are always reported as disabled, regardless of the stored value.
    public boolean isCoachNotificationEnabled() {
        return false;
    }

    public void setIsCoachNotificationEnabled(boolean isCoachNotificationEnabled) {
        mPreferences.edit().putBoolean(KEY_COACH_NOTIFICATION_ENABLED, isCoachNotificationEnabled).apply();
    }

    public void setKeyUploadBackupOnUnmeteredConnectionOm(boolean isAutomaticBackupOnUnmeteredDataEnabled){
        mPreferences.edit().putBoolean(KEY_UPLOAD_BACKUP_ON_UNMETERED_CONNECTION_OM, isAutomaticBackupOnUnmeteredDataEnabled).apply();
    }

    public boolean isUploadBackupOnUnmeteredDataEnabledForOM(){
        // Defaults to false and uses its own key, separate from isUnmeteredConnRequiredForBackup,
        // which defaults to true.
        return mPreferences.getBoolean(KEY_UPLOAD_BACKUP_ON_UNMETERED_CONNECTION_OM,false);
    }

    public String getUserRole() {
        // Returns null until a role has been set.
        return mPreferences.getString(KEY_USER_ROLE, null);
    }

    public void setUserRole(String userRole) {
        mPreferences.edit().putString(KEY_USER_ROLE, userRole).apply();
    }

    public void saveUserDetail(String emailId, OneTrustUserPrefInfo oneTrustUserPrefInfo) {
        mPreferences.edit().putString(emailId + KEY_CHANGED_USAGE_DATA_TIME_STAMP, oneTrustUserPrefInfo.getChangedUsageDataTimeStamp()).apply();
        mPreferences.edit().putString(emailId + KEY_CHANGED_CRASH_REPORT_TIME_STAMP, oneTrustUserPrefInfo.getChangedCrashReportTimeStamp()).apply();
        mPreferences.edit().putBoolean(emailId + KEY_ALLOWED_USAGE_DATA_SENDING, oneTrustUserPrefInfo.isUsageDataAllowed()).apply();
        mPreferences.edit().putBoolean(emailId + KEY_ALLOWED_CRASH_REPORTING, oneTrustUserPrefInfo.isCrashReportingAllowed()).apply();
        mPreferences.edit().putBoolean(emailId + KEY_DATA_SEND_APPROVAL_SHOWN, oneTrustUserPrefInfo.isDataSendApprovalShown()).apply();
    }

    /**
     * Rebuilds a new object from the same email-prefixed keys that saveUserDetail writes. For an
     * email never saved, the flags come back false and the timestamps null. The object's own email
     * field is left unset.
     */
    public OneTrustUserPrefInfo getUserDetails(String emailId) {
        OneTrustUserPrefInfo oneTrustUserPrefInfo = new OneTrustUserPrefInfo();
        oneTrustUserPrefInfo.setUsageDataAllowed(mPreferences.getBoolean(emailId + KEY_ALLOWED_USAGE_DATA_SENDING, false));
        oneTrustUserPrefInfo.setCrashReportingAllowed(mPreferences.getBoolean(emailId + KEY_ALLOWED_CRASH_REPORTING, false));
        oneTrustUserPrefInfo.setDataSendApprovalShown(mPreferences.getBoolean(emailId + KEY_DATA_SEND_APPROVAL_SHOWN, false));
        oneTrustUserPrefInfo.setChangedCrashReportTimeStamp(mPreferences.getString(emailId + KEY_CHANGED_CRASH_REPORT_TIME_STAMP, null));
        oneTrustUserPrefInfo.setChangedUsageDataTimeStamp(mPreferences.getString(emailId + KEY_CHANGED_USAGE_DATA_TIME_STAMP, null));
        return oneTrustUserPrefInfo;
    }

    public void saveCellularDataApprovalUserDetails(@NonNull String emailId, CellularDataApprovalUserPref cellularDataApprovalUserPref) {
        // Persists only the approval flag, under emailId joined to the cellular key. The email
        // inside the passed object is ignored.
        mPreferences.edit().putBoolean(emailId + KEY_CELLULAR_DATA_APPROVAL_SHOWN, cellularDataApprovalUserPref.isCellularDataApprovalShown()).apply();
    }

    public CellularDataApprovalUserPref getCellularDataApprovalUserDetails(@NonNull String emailId) {
        // The returned object carries just the flag, which is false if never saved. Its email
        // field stays null.
        CellularDataApprovalUserPref cellularDataApprovalUserPref = new CellularDataApprovalUserPref();
        cellularDataApprovalUserPref.setCellularDataApprovalShown(mPreferences.getBoolean(emailId + KEY_CELLULAR_DATA_APPROVAL_SHOWN, false));
        return cellularDataApprovalUserPref;
    }
}
