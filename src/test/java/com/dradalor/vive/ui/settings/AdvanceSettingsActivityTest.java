/*
 * Opens AdvanceSettingsActivity for a signed-in user and checks its switches against
 * AppPreferences and against the consent map that UserInfoStandIn keeps per email. Taps go through
 * UiFlow.click, and results are read back both from the Switch views and from the stored
 * preferences. Consent changes reach the service asynchronously, so the tests poll with
 * UiFlow.waitFor. withdrawOffline stops CloudStandIn, taps a switch, waits for the withdrawal task
 * to log an error and then restarts the service, leaving behind a choice the service never
 * received.
 */
package com.dradalor.vive.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Switch;

import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.UserInfoStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.OneTrustUserPrefInfo;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The advanced settings that the settings row opens: each switch is stored on tap, pausing the
 * cloud backup asks first, and the usage data and crash report choices are kept per user and sent
 * to the consent service, which the screen reconciles with on opening.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceSettingsActivityTest {

    /**
     * Keys into the map that UserInfoStandIn.consent returns, one for the usage data entry and one
     * for the crash report entry.
     */
    private static final String USAGE_DATA = "69e119eb-fc2d-4f18-b992-3fe91743462f";
    private static final String CRASH_REPORTS = "992ad713-143e-4c36-861b-510e1bd8287f";

    @Test
    public void switchesAreStoredOnTapAndPausingTheBackupWarnsFirst() {
        UiFlow.signedIn(UiFlow.newEmail());
        AdvanceSettingsActivity settings = open();
        AppPreferences preferences = new AppPreferences(settings);
        // Under the default SIM state the cellular data row is visible; the second half of the
        // test changes that.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.cellularDataLayout).getVisibility());

        UiFlow.click(settings, R.id.automaticCloudBackupSwitch);
        // Cancelling the warning keeps the backup enabled in preferences and the switch unchecked,
        // while continuing pauses it. So a checked switch means a paused backup, the inverse of
        // isAutomaticCloudBackupEnabled.
        warning().findViewById(R.id.cancelButton).performClick();
        assertTrue(preferences.isAutomaticCloudBackupEnabled());
        assertFalse(checked(settings, R.id.automaticCloudBackupSwitch));
        UiFlow.click(settings, R.id.automaticCloudBackupSwitch);
        warning().findViewById(R.id.continueButton).performClick();
        assertFalse(preferences.isAutomaticCloudBackupEnabled());
        assertTrue(checked(settings, R.id.automaticCloudBackupSwitch));

        UiFlow.click(settings, R.id.cellularDataSwitch);
        UiFlow.click(settings, R.id.developerModeSwitch);
        UiFlow.click(settings, R.id.demoModeSwitch);
        // The cellular data switch is stored inverted as well: after one tap an unmetered
        // connection is no longer required for backup.
        assertFalse(preferences.isUnmeteredConnRequiredForBackup());
        assertTrue(preferences.isDeveloperModeEnabled());
        assertTrue(preferences.isDemoModeEnabled());

        // A device without a SIM has no cellular data to allow; the stored choices show again.
        shadowOf(settings.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // A new instance takes its states from preferences, so all three switches toggled above
        // show checked. Tapping backup again re-enables it with no dialog handled, so the warning
        // is needed only when pausing.
        AdvanceSettingsActivity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.cellularDataLayout).getVisibility());
        assertTrue(checked(again, R.id.automaticCloudBackupSwitch));
        assertTrue(checked(again, R.id.developerModeSwitch));
        assertTrue(checked(again, R.id.demoModeSwitch));
        UiFlow.click(again, R.id.automaticCloudBackupSwitch);
        assertTrue(preferences.isAutomaticCloudBackupEnabled());
    }

    @Test
    public void usageDataAndCrashReportsAreKeptPerUserAndSentToTheConsentService() {
        String email = UiFlow.newEmail();
        UiFlow.signedIn(email);
        AdvanceSettingsActivity settings = open();
        AppPreferences preferences = new AppPreferences(settings);

        UiFlow.click(settings, R.id.usageDataSwitch);
        UiFlow.click(settings, R.id.crashReportsSwitch);
        // Both grants must reach the service as ACTIVE before the crash report switch is tapped
        // again, which the service then records as WITHDRAWN.
        UiFlow.waitFor(() -> "ACTIVE".equals(UserInfoStandIn.consent(email).get(CRASH_REPORTS))
                && "ACTIVE".equals(UserInfoStandIn.consent(email).get(USAGE_DATA)));
        UiFlow.click(settings, R.id.crashReportsSwitch);
        UiFlow.waitFor(() -> "WITHDRAWN".equals(UserInfoStandIn.consent(email).get(CRASH_REPORTS)));

        // Besides the current flags, AppPreferences keeps a record per email with a change
        // timestamp for each choice; a new email gets a record with usage data not allowed.
        assertTrue(preferences.isUsageDataSendingAllowed());
        assertFalse(preferences.isCrashReportingAllowed());
        OneTrustUserPrefInfo record = preferences.getUserDetails(email);
        assertTrue(record.isUsageDataAllowed());
        assertFalse(record.isCrashReportingAllowed());
        assertNotNull(record.getChangedUsageDataTimeStamp());
        assertNotNull(record.getChangedCrashReportTimeStamp());
        assertFalse(preferences.getUserDetails(UiFlow.newEmail()).isUsageDataAllowed());
    }

    @Test
    public void aChoiceTheConsentServiceMissedWinsOverItsOlderStatusOnTheNextLaunchAndScreen() {
        String email = UiFlow.newEmail();
        UiFlow.signedIn(email);
        AdvanceSettingsActivity settings = open();
        UiFlow.click(settings, R.id.usageDataSwitch);
        UiFlow.click(settings, R.id.crashReportsSwitch);
        UiFlow.waitFor(() -> "ACTIVE".equals(UserInfoStandIn.consent(email).get(USAGE_DATA))
                && "ACTIVE".equals(UserInfoStandIn.consent(email).get(CRASH_REPORTS)));

        // Each withdrawal fails while the consent service cannot be reached.
        withdrawOffline(settings, R.id.usageDataSwitch, 1);
        // The relaunch runs with the service back up, sends the withdrawal kept locally, and the
        // service moves to WITHDRAWN although its last status was ACTIVE; the local preference
        // stays off.
        UiFlow.launch();
        UiFlow.awaitNext(MyProjectsActivity.class);
        UiFlow.waitFor(() -> "WITHDRAWN".equals(UserInfoStandIn.consent(email).get(USAGE_DATA)));
        assertFalse(new AppPreferences(settings).isUsageDataSendingAllowed());

        withdrawOffline(settings, R.id.crashReportsSwitch, 2);
        // Opening the screen again likewise resends the missed crash report withdrawal, and both
        // switches show unchecked.
        AdvanceSettingsActivity reopened = open();
        UiFlow.waitFor(() -> "WITHDRAWN".equals(UserInfoStandIn.consent(email).get(CRASH_REPORTS)));
        assertFalse(checked(reopened, R.id.crashReportsSwitch));
        assertFalse(checked(reopened, R.id.usageDataSwitch));
        assertFalse(new AppPreferences(reopened).isCrashReportingAllowed());
    }

    private static void withdrawOffline(AdvanceSettingsActivity settings, int id, int failures) {
        // Stopping the service before the tap makes the withdrawal request fail; the service is
        // restarted only after the error is seen, so the tap itself cannot succeed late.
        CloudStandIn.stop();
        UiFlow.click(settings, id);
        // ShadowLog keeps entries for the whole test, which is why the total number of errors is
        // compared rather than looking for one new entry.
        UiFlow.waitFor(() -> ShadowLog.getLogsForTag("OneTrustConsentWithdrawnAsyncTask").stream()
                .filter(line -> line.type == Log.ERROR).count() == failures);
        CloudStandIn.start();
    }

    private static AdvanceSettingsActivity open() {
        // Each call starts a fresh activity from the application context, so it reads whatever
        // state is stored at that moment.
        return UiFlow.start(new Intent(UiFlow.app(), AdvanceSettingsActivity.class));
    }

    private static boolean checked(AdvanceSettingsActivity settings, int id) {
        return ((Switch) settings.findViewById(id)).isChecked();
    }

    private static Dialog warning() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Requires that the newest dialog Robolectric recorded is showing, so a tap that raised no
        // warning fails here instead of acting on an old dialog.
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
