/*
 * Backs an advanced settings screen: it reads toggles from AppPreferences, pushes them to the
 * attached view (mView from BasePresenter), and writes user changes back. The cloud backup and
 * cellular backup toggles show the negation of their stored flags, so every read and write of them
 * inverts the value. Usage data and crash reporting changes are stored per user, keyed by the
 * email from AuthPreferences and stamped with the change time, then sent as a consent grant or
 * withdrawal. getUserInfo fetches the server's consent status and reconciles it with the stored
 * per-user choices, and whichever side changed later wins.
 */
package com.dradalor.vive.ui.settings.advanceSettings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConnectionPointStatusContentResponseModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConnectionPointStatusResponseModel;
import com.dradalor.vive.core.models.myDradalor.PurposeResponseModel;
import com.dradalor.vive.core.models.myDradalor.PurposesModel;
import com.dradalor.vive.data.network.vive.providers.OneTrustConsentAsyncTask;
import com.dradalor.vive.data.network.vive.providers.OneTrustConsentWithdrawnAsyncTask;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.data.prefs.OneTrustUserPrefInfo;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class AdvanceSettingsPresenter<V extends AdvanceSettingsContract.View>
        extends BasePresenter<V>
        implements AdvanceSettingsContract.Presenter<V> {

    /**
     * Per-user preference entries are looked up and saved under the email read from this object.
     */
    private AuthPreferences mAuthPreferences;
    private AppPreferences mAppPrefs;
    private Context mContext;
    private Activity mActivity;
    private static final String TAG = AdvanceSettingsPresenter.class.getSimpleName();
    private IUserInfoInteractor mUserInfoInteractor;

    @Inject
    public AdvanceSettingsPresenter(@ApplicationContext Context context,
                                    Activity activity,
                                    IUserInfoInteractor userInfoInteractor,
                                    AppPreferences appPreferences) {
        mAppPrefs = appPreferences;
        mContext = context;
        mActivity = activity;
        // Built here from the application context rather than injected like the other
        // collaborators.
        mAuthPreferences = new AuthPreferences(mContext);
        mUserInfoInteractor = userInfoInteractor;
    }

    @Override
    public void setAutomaticCloudBackupState() {
        // The switch shows the inverse of the stored flag: with automatic backup enabled in
        // preferences the switch is off.
        boolean isAutoBackup = mAppPrefs.isAutomaticCloudBackupEnabled();
        mView.updateAutomaticCloudBackupState(!isAutoBackup);
    }

    @Override
    public void setCellularDataStateForCloudBackup() {
        // Same inversion: the switch is on when an unmetered connection is not required, so
        // cellular data may be used for backup.
        boolean isCellularBackup = mAppPrefs.isUnmeteredConnRequiredForBackup();
        mView.updateCellularStateForCloudBackup(!isCellularBackup);
    }

    @Override
    public void saveAutomaticCloudBackupState(boolean state) {
        // Turning the switch on first asks for confirmation, and nothing changes until a dialog
        // button is pressed. Turning it off stores backup enabled (!false) and updates the view at
        // once.
        if (state) {
            showWarningDialog(state);
        } else {
            mAppPrefs.setIsAutomaticCloudBackupEnabled(!state);
            mView.updateAutomaticCloudBackupState(state);
        }
    }

    private void showWarningDialog(final boolean state) {
        // Dialogs need an activity window, so the injected activity is used instead of the
        // application context; the dialog is non-cancelable, so it closes only through one of its
        // two buttons.
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Removes the default window background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(mActivity.getLayoutInflater().inflate(R.layout.disable_backup_warning_dialog,
                null));
        final Window window = dialog.getWindow();
        // Full width and only as tall as its content, centred below.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        final TextView cancelButton = dialog.findViewById(R.id.cancelButton);
        TextView continueButton = dialog.findViewById(R.id.continueButton);
        continueButton.setOnClickListener(v -> {
            dialog.dismiss();
            // Called with state true, this stores false, so automatic backup becomes disabled and
            // the switch stays on.
            mAppPrefs.setIsAutomaticCloudBackupEnabled(!state);
            mView.updateAutomaticCloudBackupState(state);
        });
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
            // Cancel keeps backup enabled (stores true) and turns the switch back off.
            mAppPrefs.setIsAutomaticCloudBackupEnabled(state);
            mView.updateAutomaticCloudBackupState(!state);
        });
        dialog.show();
    }

    @Override
    public void setDeveloperModeState() {
        mView.updateDeveloperModeState(mAppPrefs.isDeveloperModeEnabled());
    }

    @Override
    public void saveDeveloperModeState(boolean state) {
        mAppPrefs.setIsDeveloperModeEnabled(state);
    }

    @Override
    public void setDemoModeState() {
        mView.updateDemoModeState(mAppPrefs.isDemoModeEnabled());
    }

    @Override
    public void saveDemoModeState(boolean state) {
        mAppPrefs.setIsDemoModeEnabled(state);
    }

    @Override
    public void saveCellularDataStateForCloudBackup(boolean state) {
        // Stored inverted: enabling cellular data clears the unmetered-only requirement.
        mAppPrefs.setUnmeteredConnRequiredForBackup(!state);
    }

    @Override
    public void handleVisibilityCellularDataLayout() {
        if (ConnectionUtils.isCellularDataSupported(mContext)) {
            mView.showCellularDataLayout(true);
        } else {
            mView.showCellularDataLayout(false);
        }
    }

    @Override
    public void setUsageDataState() {
        mView.updateUsageDataState(mAppPrefs.isUsageDataSendingAllowed());
    }

    @Override
    public void sendUsageDataSetting(boolean value) {
        // The view is updated before storage and the network call. The timestamp stored below is
        // the local change time that checkOneTrustCollectionPointStatus later compares with the
        // server's transaction date.
        mView.setAppDataSending(value);
        // The stored per-user entry is modified and saved back under the same email key.
        OneTrustUserPrefInfo oneTrustUserPrefInfo = mAppPrefs.getUserDetails(mAuthPreferences.getUserEmail());
        oneTrustUserPrefInfo.setUsageDataAllowed(value);
        oneTrustUserPrefInfo.setChangedUsageDataTimeStamp(Utils.currentTimeStamp());
        mAppPrefs.saveUserDetail(mAuthPreferences.getUserEmail(), oneTrustUserPrefInfo);
        // This id is the one matched as the usage-data purpose during reconciliation and in
        // performOneTrustConsent; false sends a withdrawal.
        sendOneTrustConsent("69e119eb-fc2d-4f18-b992-3fe91743462f", value);
    }

    @Override
    public void setCrashReportingState() {
        mView.updateCrashReportingState(mAppPrefs.isCrashReportingAllowed());
    }

    @Override
    public void sendCrashReportsSetting(boolean value) {
        // Mirrors sendUsageDataSetting for the crash-reporting purpose, with its own flag and
        // timestamp.
        mView.setCrashReporting(value);
        OneTrustUserPrefInfo oneTrustUserPrefInfo = mAppPrefs.getUserDetails(mAuthPreferences.getUserEmail());
        oneTrustUserPrefInfo.setCrashReportingAllowed(value);
        oneTrustUserPrefInfo.setChangedCrashReportTimeStamp(Utils.currentTimeStamp());
        mAppPrefs.saveUserDetail(mAuthPreferences.getUserEmail(), oneTrustUserPrefInfo);
        sendOneTrustConsent("992ad713-143e-4c36-861b-510e1bd8287f", value);
    }

    private void sendOneTrustConsent(@NonNull String id, boolean value) {
        // A grant sends a one-element purpose list, while a withdrawal sends only the id. Both run
        // as async tasks, so this returns before the server answers and no result is observed
        // here.
        if (value) {
            PurposesModel purposesModel = new PurposesModel();
            List<PurposesModel> list = new ArrayList<>();
            purposesModel.setId(id);
            list.add(purposesModel);
            new OneTrustConsentAsyncTask(mAuthPreferences.getUserEmail(), mUserInfoInteractor, list).execute();
        } else {
            new OneTrustConsentWithdrawnAsyncTask(mAuthPreferences.getUserEmail(), mUserInfoInteractor, id).execute();
        }
    }

    @Override
    public void getUserInfo() {
        OneTrustUserPrefInfo userDetails;
        String result = mAuthPreferences.getUserEmail();
        // With no stored entry, a default is built with both permissions off and null timestamps.
        // A null timestamp makes isConsentTransactionTimeLatest return true, so the server status
        // wins for every purpose.
        if (mAppPrefs.getUserDetails(result) != null) {
            userDetails = mAppPrefs.getUserDetails(result);
        } else {
            userDetails = new OneTrustUserPrefInfo();
            userDetails.setDataSendApprovalShown(false);
            userDetails.setCrashReportingAllowed(false);
            userDetails.setUsageDataAllowed(false);
            userDetails.setChangedCrashReportTimeStamp(null);
            userDetails.setChangedUsageDataTimeStamp(null);
        }
        checkOneTrustCollectionPointStatus(userDetails);
    }

    private void checkOneTrustCollectionPointStatus(final OneTrustUserPrefInfo userInfo) {
        // The status request is keyed by the user email, and the callback is wrapped through
        // createInteractorCallbackImpl from BasePresenter.
        mUserInfoInteractor.oneTrustCollectionPointStatus(mAuthPreferences.getUserEmail(), createInteractorCallbackImpl(new InteractorCallback<OneTrustConnectionPointStatusContentResponseModel>() {

            @Override
            public void onSuccess(OneTrustConnectionPointStatusContentResponseModel response) {
                // Set when a local "allowed" choice is newer than the server record, so that one
                // combined grant is sent after the loop rather than one per purpose.
                boolean needConsentSubmission = false;
                // Only a response with exactly one content entry is reconciled; null, empty or
                // multi-entry content goes to the else branch.
                if (response.getContent() != null && response.getContent().length == 1) {
                    OneTrustConnectionPointStatusResponseModel model = response.getContent()[0];
                    if (model.getPurposes() != null) {
                        // Any purpose other than usage data is treated as the crash reporting purpose
                        for (int i = 0; i < model.getPurposes().size(); i++) {
                            if ("69e119eb-fc2d-4f18-b992-3fe91743462f".equals(model.getPurposes().get(i).getId())) {
                                if ("ACTIVE".equalsIgnoreCase(model.getPurposes().get(i).getStatus())) {
                                    // The server record is newer, or there is no local change
                                    // time, so the server's ACTIVE status wins and both the view
                                    // and the in-memory userInfo become allowed.
                                    if (isConsentTransactionTimeLatest(model.getPurposes().get(i).getLastTransactionDate(),
                                            userInfo.getChangedUsageDataTimeStamp())) {
                                        mView.setAppDataSending(true);
                                        userInfo.setUsageDataAllowed(true);
                                    } else {
                                        // The local change is newer: a local refusal is resent as
                                        // a withdrawal, and a local approval is queued for
                                        // resubmission.
                                        if (!userInfo.isUsageDataAllowed()) {
                                            mView.setAppDataSending(false);
                                            sendOneTrustConsent("69e119eb-fc2d-4f18-b992-3fe91743462f", false);
                                        } else {
                                            mView.setAppDataSending(true);
                                            needConsentSubmission = true;
                                        }
                                    }
                                } else {
                                    // A newer server record with a non-ACTIVE status wins, so
                                    // usage data becomes disallowed.
                                    if (isConsentTransactionTimeLatest(model.getPurposes().get(i).getLastTransactionDate(),
                                            userInfo.getChangedUsageDataTimeStamp())) {
                                        mView.setAppDataSending(false);
                                        userInfo.setUsageDataAllowed(false);
                                    } else {
                                        // When the local change is newer, handling is identical to
                                        // the ACTIVE branch.
                                        if (!userInfo.isUsageDataAllowed()) {
                                            mView.setAppDataSending(false);
                                            sendOneTrustConsent("69e119eb-fc2d-4f18-b992-3fe91743462f", false);
                                        } else {
                                            mView.setAppDataSending(true);
                                            needConsentSubmission = true;
                                        }
                                    }
                                }
                            } else {
                                if ("ACTIVE".equalsIgnoreCase(model.getPurposes().get(i).getStatus())) {
                                    // Example: server ACTIVE dated 10:05 and local change at 10:00
                                    // turns crash reporting on; a local change at 10:10 with the
                                    // local flag false shows it off and sends a withdrawal.
                                    if (isConsentTransactionTimeLatest(model.getPurposes().get(i).getLastTransactionDate(),
                                            userInfo.getChangedCrashReportTimeStamp())) {
                                        mView.setCrashReporting(true);
                                        userInfo.setCrashReportingAllowed(true);
                                    } else {
                                        if (!userInfo.isCrashReportingAllowed()) {
                                            mView.setCrashReporting(false);
                                            sendOneTrustConsent("992ad713-143e-4c36-861b-510e1bd8287f", false);
                                        } else {
                                            mView.setCrashReporting(true);
                                            needConsentSubmission = true;
                                        }
                                    }
                                } else {
                                    if (isConsentTransactionTimeLatest(model.getPurposes().get(i).getLastTransactionDate(),
                                            userInfo.getChangedCrashReportTimeStamp())) {
                                        mView.setCrashReporting(false);
                                        userInfo.setCrashReportingAllowed(false);
                                    } else {
                                        if (!userInfo.isCrashReportingAllowed()) {
                                            mView.setCrashReporting(false);
                                            sendOneTrustConsent("992ad713-143e-4c36-861b-510e1bd8287f", false);
                                        } else {
                                            mView.setCrashReporting(true);
                                            needConsentSubmission = true;
                                        }
                                    }
                                }
                            }
                        }
                        // performOneTrustConsent builds its list from the AppPreferences flags,
                        // not from userInfo.
                        if (needConsentSubmission) {
                            performOneTrustConsent();
                        }
                    }
                } else {
                    // With no single status record, consent is submitted if either AppPreferences
                    // flag is on; with both off, nothing is sent.
                    if (mAppPrefs.isUsageDataSendingAllowed() || mAppPrefs.isCrashReportingAllowed()) {
                        performOneTrustConsent();
                    }
                }
            }

            @Override
            public void onError(@NonNull ErrorModel error) {
                // Errors are only logged, and the view keeps its current values.
                ViveLog.e(TAG, error.getErrorMessage());

            }
        }));

    }

    public void performOneTrustConsent() {
        // Sends one grant holding the purposes currently allowed in AppPreferences: both, one or
        // none. With neither allowed, the task still starts with an empty list.
        List<PurposesModel> list = new ArrayList<>();
        if (mAppPrefs.isUsageDataSendingAllowed()) {
            PurposesModel purposesModel = new PurposesModel();
            purposesModel.setId("69e119eb-fc2d-4f18-b992-3fe91743462f");
            list.add(purposesModel);
        }
        if (mAppPrefs.isCrashReportingAllowed()) {
            PurposesModel purposesModel = new PurposesModel();
            purposesModel.setId("992ad713-143e-4c36-861b-510e1bd8287f");
            list.add(purposesModel);
        }
        new OneTrustConsentAsyncTask(mAuthPreferences.getUserEmail(), mUserInfoInteractor, list).execute();
    }

    // True when the server transaction is newer than the locally stored change, or no local change exists
    private boolean isConsentTransactionTimeLatest(@NonNull String serverDate, String prefDate) {
        boolean isServerDateLatest;
        if (prefDate != null) {
            try {
                // The server date is parsed as ISO 8601, and the local one with
                // convertStringToUTCDate. before() is strict, so equal times give false and the
                // local choice wins. Example: local 10:00 and server 10:05 give true.
                Date date = Utils.parseISO8601Date(serverDate);
                isServerDateLatest = Utils.convertStringToUTCDate(prefDate).before(date);
            } catch (ParseException e) {
                ViveLog.e(TAG, e.getMessage());
                // An unparseable date on either side returns false, which keeps the local choice.
                return false;
            }
            if (isServerDateLatest) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }
}
