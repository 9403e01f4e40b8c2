/*
 * Drives ChangePasswordActivity through UiFlow and checks the IdentityStore.User records that the
 * screen's requests change. Each test signs in a fresh e-mail and reaches the change-password
 * screen from user settings. It then sends the current password with the keyboard's Done action
 * through enterCurrentPassword. The new-password field enables only after that password is
 * accepted, and the new and re-entered fields in turn gate the save action. Checks and saves
 * finish asynchronously, so UiFlow.waitFor polls for each visible outcome. Offline saves are
 * tested by clearing the active network and then handing the disconnection screen's intent back
 * with RESULT_OK.
 */
package com.dradalor.vive.ui.changePassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dradalor.stubs.IdentityStore;
import com.dradalor.vive.R;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.changePassword.accountLocked.AccountLockedActivity;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.settings.UserSettingsActivity;
import com.dradalor.vive.utils.AuthUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the password from the user settings of a signed-in user: the current password checked
 * at the user info stand-in (locking the account after five wrong ones), the rules of the new one,
 * and the change saved there; the locked account's screen signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /**
     * Typed into both new-password fields and later compared with user.mPassword; it passes every
     * rule the second test probes, so it serves as the valid baseline.
     */
    private static final String NEW_PASSWORD = "Quartz-Harbor-7153";

    @Test
    public void changesThePasswordFromTheUserSettings() {
        // The record returned here is the one the save writes to, so the test reads mPassword from
        // it directly after the screen finishes.
        IdentityStore.User user = UiFlow.signedIn(UiFlow.newEmail());
        // The project list a signed-in user's start reaches (the launch itself needs the host's
        // account manager to run the app's authenticator, which Robolectric's does not).
        MyProjectsActivity projects = UiFlow.start(new Intent(UiFlow.app(), MyProjectsActivity.class));
        // The gear on the project list opens settings; UiFlow.next returns the activity that the
        // click just started.
        UiFlow.click(projects, R.id.settingIconImageView);
        UserSettingsActivity settings = UiFlow.next(UserSettingsActivity.class);
        UiFlow.click(settings, R.id.changePasswordLayout);
        ChangePasswordActivity change = UiFlow.next(ChangePasswordActivity.class);

        enterCurrentPassword(change, UiFlow.PASSWORD);
        // Acceptance of the current password comes back asynchronously, so the test polls until
        // the new-password field enables before typing into it.
        UiFlow.waitFor(() -> change.findViewById(R.id.newPasswordEditText).isEnabled());
        UiFlow.type(change, R.id.newPasswordEditText, NEW_PASSWORD);
        UiFlow.type(change, R.id.reEnterPasswordEditText, NEW_PASSWORD);
        UiFlow.click(change, R.id.actionSave);

        // Finishing is the screen's sign that the save completed; only after that does the stored
        // password hold the new value.
        UiFlow.waitFor(change::isFinishing);
        assertEquals(NEW_PASSWORD, user.mPassword);
    }

    @Test
    public void theNewPasswordFollowsTheRulesAndASaveOfflineIsSentLater() {
        IdentityStore.User user = UiFlow.signedIn(UiFlow.newEmail());
        ChangePasswordActivity change = fromSettings();
        enterCurrentPassword(change, "Wrong-Guess-1234");
        // One wrong guess shows the attempts line; its text is A_1209 formatted with 1 used out of
        // 5.
        UiFlow.waitFor(() -> change.findViewById(R.id.passwordAttemptsTextView).getVisibility() == View.VISIBLE);
        assertEquals(change.getString(R.string.A_1209, 1, 5), text(change, R.id.passwordAttemptsTextView));
        // The new-password field stays disabled while the current password is unconfirmed.
        assertFalse(change.findViewById(R.id.newPasswordEditText).isEnabled());
        enterCurrentPassword(change, UiFlow.PASSWORD);
        UiFlow.waitFor(() -> change.findViewById(R.id.newPasswordEditText).isEnabled());
        // A correct entry after a wrong one resets the stored count of invalid attempts to 0.
        assertEquals(0, user.mInvalidPasswordAttempts);

        // "lumen" is short and all lowercase with no digit; it gets the A_1125 strength text and
        // keeps re-entry disabled.
        UiFlow.type(change, R.id.newPasswordEditText, "lumen");
        assertEquals(change.getString(R.string.A_1125), text(change, R.id.passwordStrengthTextView));
        assertFalse(change.findViewById(R.id.reEnterPasswordEditText).isEnabled());
        // This is the valid password with a double quote in place of the first hyphen, so the
        // rejected character alone brings up the invalid-password message.
        UiFlow.type(change, R.id.newPasswordEditText, "Quartz\"Harbor-7153");
        assertEquals(View.VISIBLE, change.findViewById(R.id.invalidPwdErrorMsgTextView).getVisibility());
        assertFalse(change.findViewById(R.id.reEnterPasswordEditText).isEnabled());
        UiFlow.type(change, R.id.newPasswordEditText, NEW_PASSWORD);
        // The re-entry has the last two digits swapped (7135 against 7153), so the match status
        // reads A_1139 and save stays disabled.
        UiFlow.type(change, R.id.reEnterPasswordEditText, "Quartz-Harbor-7135");
        assertEquals(change.getString(R.string.A_1139), text(change, R.id.passwordMatchStatusTextView));
        assertFalse(change.findViewById(R.id.actionSave).isEnabled());

        UiFlow.type(change, R.id.reEnterPasswordEditText, NEW_PASSWORD);
        ConnectivityManager connectivity = (ConnectivityManager) UiFlow.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored; a null active network is what the app
        // sees as offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        UiFlow.click(change, R.id.actionSave);
        // An offline save starts NetworkDisconnectionActivity instead of sending the change, and
        // the stored password stays the old one.
        Intent disconnected = UiFlow.nextIntent();
        assertEquals(NetworkDisconnectionActivity.class.getName(), disconnected.getComponent().getClassName());
        assertEquals(UiFlow.PASSWORD, user.mPassword);
        // The network comes back before the result is delivered, so the save the screen resumes on
        // RESULT_OK can go through.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(change).receiveResult(disconnected, Activity.RESULT_OK, null);
        UiFlow.waitFor(change::isFinishing);
        assertEquals(NEW_PASSWORD, user.mPassword);
    }

    @Test
    public void fiveWrongPasswordsLockTheAccountWhoseScreenSignsOut() {
        IdentityStore.User user = UiFlow.signedIn(UiFlow.newEmail());
        ChangePasswordActivity change = fromSettings();
        // Attempt n must show A_1209 with n of 5 before the next guess, which keeps the guesses
        // sequential so each one is counted at the user record.
        for (int attempt = 1; attempt <= 5; attempt++) {
            enterCurrentPassword(change, "Wrong-Guess-" + attempt);
            String shown = change.getString(R.string.A_1209, attempt, 5);
            UiFlow.waitFor(() -> shown.equals(text(change, R.id.passwordAttemptsTextView)));
        }
        assertEquals(5, user.mInvalidPasswordAttempts);

        // After the fifth wrong attempt the locked-account screen opens asynchronously, hence
        // awaitNext rather than next.
        AccountLockedActivity locked = UiFlow.awaitNext(AccountLockedActivity.class);
        UiFlow.click(locked, R.id.okButton);
        UiFlow.next(InitialSelectionActivity.class);
        // OK on the locked screen signs out: AuthUtils finds no account and AuthPreferences holds
        // no user token.
        assertNull(AuthUtils.getAccount(UiFlow.app()));
        assertNull(new AuthPreferences(UiFlow.app()).getUserToken());
    }

    @Test
    public void backOnTheLockedAccountScreenSignsOutAsItsOkDoes() {
        UiFlow.signedIn(UiFlow.newEmail());
        // Started directly with no wrong guesses, because the screen signs out however it was
        // reached.
        AccountLockedActivity locked = UiFlow.start(new Intent(UiFlow.app(), AccountLockedActivity.class));
        // Back leads to initial selection and clears the account exactly as OK does.
        UiFlow.back(locked);
        UiFlow.next(InitialSelectionActivity.class);
        assertNull(AuthUtils.getAccount(UiFlow.app()));
    }

    /** The user settings screen as the project list's gear opens it (signed in), on to change password. */
    private static ChangePasswordActivity fromSettings() {
        // Settings is opened directly instead of through the project list's gear; the caller must
        // already be signed in.
        UserSettingsActivity settings = UiFlow.start(new Intent(UiFlow.app(), UserSettingsActivity.class));
        UiFlow.click(settings, R.id.changePasswordLayout);
        return UiFlow.next(ChangePasswordActivity.class);
    }

    /** Types the current password and presses the keyboard's Done, which sends it to be checked. */
    private static void enterCurrentPassword(ChangePasswordActivity change, String password) {
        UiFlow.type(change, R.id.currentPasswordEditText, password);
        ((TextView) change.findViewById(R.id.currentPasswordEditText)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's current text as a String, for comparing with formatted resource
        // strings.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
