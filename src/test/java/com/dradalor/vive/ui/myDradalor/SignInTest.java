/*
 * Exercises sign-in through the browser and sign-out, starting from a signed-out launcher whose
 * EULA is already accepted. Each test registers users in IdentityStore and walks the screens with
 * UiFlow.next and awaitNext. BrowserStandIn plays the Custom Tab: it posts the login form and
 * delivers the redirect, after which the same login activity instance goes on. Results are checked
 * in several places: the AccountManager account and its refresh token, the email and bearer access
 * token in AuthPreferences, the role and consent flags in AppPreferences, and the consent record
 * that UserInfoStandIn receives.
 */
package com.dradalor.vive.ui.myDradalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.widget.CheckBox;

import com.dradalor.stubs.BrowserStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.stubs.UserInfoStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.HandoffStatusModel;
import com.dradalor.vive.data.db.vsf.handlers.VSFDataHandler;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.initialSetup.InitialSetupActivity;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.myDradalor.serviceApproval.DradalorServiceApprovalActivity;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.settings.UserSettingsActivity;
import com.dradalor.vive.ui.settings.logout.WebSignOutActivity;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity;
import com.dradalor.vive.utils.LocationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

/**
 * Sign-in through the browser and sign-out, from the launcher of a signed-out app: the Custom Tab
 * shows the sign-in stand-in's pages, and the browser stand-in fills the login form and hands the
 * redirects back to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * These are keys of the consent map that UserInfoStandIn.consent returns for a user. After
     * only usage data is approved, the first test expects an ACTIVE entry under this key and no
     * entry under the other.
     */
    private static final String USAGE_DATA = "69e119eb-fc2d-4f18-b992-3fe91743462f";
    private static final String CRASH_REPORTS = "992ad713-143e-4c36-861b-510e1bd8287f";

    /**
     * Runs before every test. It installs the browser so the Custom Tab can open, and marks the
     * EULA accepted so the launcher leads to initial selection instead of the gate.
     */
    @Before
    public void signedOutWithABrowser() {
        BrowserStandIn.install(UiFlow.app());
        UiFlow.acceptedEula();
    }

    /**
     * Registers a new user with a unique email and the shared password, and fills in the profile
     * fields the app reads. The profession is later stored as the user role, and the country
     * decides whether service approval is asked. Returns the email to sign in with.
     */
    private static String user(String country, boolean verified) {
        String email = UiFlow.newEmail();
        IdentityStore.User user = IdentityStore.addUser(email, UiFlow.PASSWORD);
        // An unverified user ends on the verification email screen, as the unverified test shows.
        user.mVerified = verified;
        user.mProfile.put("WorkEmail", email);
        user.mProfile.put("Profession", "Electrician");
        user.mProfile.put("Location", Map.of("Country", country));
        return email;
    }

    /** From the launcher to the sign-in screen, whose Custom Tab shows the login page. */
    private static ChromeCustomTabLoginActivity openSignIn() {
        UiFlow.launch();
        UiFlow.click(UiFlow.next(InitialSelectionActivity.class), R.id.signInButton);
        return UiFlow.next(ChromeCustomTabLoginActivity.class);
    }

    /** The browser signs in on the login page and hands the redirect back to the sign-in screen. */
    private static ChromeCustomTabLoginActivity signInThroughTheBrowser(String email) throws IOException {
        ChromeCustomTabLoginActivity login = openSignIn();
        // signIn reports whether the form was accepted; it is false for the wrong password below.
        // On success the redirect brings back the very same login activity, and the equality check
        // proves it is not a new instance.
        assertTrue(BrowserStandIn.signIn(UiFlow.app(), UiFlow.awaitIntent(), email, UiFlow.PASSWORD));
        assertEquals(login, UiFlow.next(ChromeCustomTabLoginActivity.class));
        return login;
    }

    /**
     * Answers the approval screen with the given checkbox states. It then passes the approval's
     * result to the login activity through UiFlow.returnResult, so that the login can finish.
     */
    private static void approve(ChromeCustomTabLoginActivity login, boolean usageData, boolean crashReports) {
        DradalorServiceApprovalActivity approval = UiFlow.awaitNext(DradalorServiceApprovalActivity.class);
        ((CheckBox) approval.findViewById(R.id.usageDataCheckBox)).setChecked(usageData);
        ((CheckBox) approval.findViewById(R.id.crashReportCheckBox)).setChecked(crashReports);
        UiFlow.click(approval, R.id.continueButton);
        // The continue path must end with result code 199, and that code is what the login is then
        // handed.
        assertEquals(199, shadowOf(approval).getResultCode());
        UiFlow.returnResult(login, approval);
    }

    @Test
    public void firstSignInAsksForServiceApprovalAndReachesMyProjectsWithAccountTokenAndConsent() throws Exception {
        // The users of the countries outside the Americas approve the service first.
        String email = user("France", true);
        ChromeCustomTabLoginActivity login = signInThroughTheBrowser(email);
        approve(login, true, false);

        // After approval the login starts MyProjects with the "fresh login" extra set. awaitIntent
        // waits for that start, not for a screen.
        Intent projects = UiFlow.awaitIntent();
        assertEquals(MyProjectsActivity.class.getName(), projects.getComponent().getClassName());
        assertTrue(projects.getBooleanExtra("fresh login", false));
        // Exactly one account of the app's type is expected. Its password slot holds the refresh
        // token, which IdentityStore must still know as a live refresh token.
        Account account = AccountManager.get(UiFlow.app()).getAccountsByType(UiFlow.ACCOUNT_TYPE)[0];
        assertEquals(email, account.name);
        assertNotNull(IdentityStore.token(AccountManager.get(UiFlow.app()).getPassword(account), IdentityStore.REFRESH));
        AuthPreferences auth = new AuthPreferences(UiFlow.app());
        assertEquals(email, auth.getUserEmail());
        // The stored user token carries a "Bearer " prefix. Stripping it gives the raw access
        // token for the lookup.
        assertNotNull(IdentityStore.token(auth.getUserToken().replace("Bearer ", ""), IdentityStore.ACCESS));
        AppPreferences preferences = new AppPreferences(UiFlow.app());
        assertEquals("Electrician", preferences.getUserRole());
        // approve was called with usage data on and crash reports off, so the two flags must
        // differ in exactly that way.
        assertTrue(preferences.isUsageDataSendingAllowed() && !preferences.isCrashReportingAllowed());
        assertTrue(preferences.getUserDetails(email).isDataSendApprovalShown());
        // The consent record arrives asynchronously, so the test polls until the usage-data entry
        // becomes ACTIVE. The unchecked crash-reports key must stay absent.
        UiFlow.waitFor(() -> "ACTIVE".equals(UserInfoStandIn.consent(email).get(USAGE_DATA)));
        assertNull(UserInfoStandIn.consent(email).get(CRASH_REPORTS));
    }

    @Test
    public void withTheCountryListTheCountryDecidesOnServiceApprovalWhichBackAbandons() throws Exception {
        // Fetching the app token and app data brings in the country list. waitFor holds until the
        // English country data is present, so that both sign-ins below run with the list loaded.
        UiFlow.app().getComponent().appInteractor().updateAppTokenAndAppData();
        UiFlow.waitFor(() -> LocationUtils.getCountryData(UiFlow.app(), "en") != null);

        // France is not in the app's country list, and the sign-in goes on.
        ChromeCustomTabLoginActivity login = signInThroughTheBrowser(user("France", true));
        DradalorServiceApprovalActivity approval = UiFlow.awaitNext(DradalorServiceApprovalActivity.class);
        // Back on the approval screen abandons the sign-in. Once its result reaches the login, no
        // account remains and the flow returns to initial selection.
        approval.onBackPressed();
        UiFlow.returnResult(login, approval);
        assertEquals(0, AccountManager.get(UiFlow.app()).getAccountsByType(UiFlow.ACCOUNT_TYPE).length);
        UiFlow.next(InitialSelectionActivity.class);

        // A user from a country on the list gets no approval screen and goes straight to
        // MyProjects.
        signInThroughTheBrowser(user("Canada", true));
        UiFlow.awaitNext(MyProjectsActivity.class);
    }

    @Test
    public void wrongPasswordStaysOnTheLoginForm() throws Exception {
        String email = user("United States", true);
        ChromeCustomTabLoginActivity login = openSignIn();

        // The password is the right one with a prefix added, so it is always wrong, and signIn
        // reporting false means the form page stays in the tab.
        assertFalse(BrowserStandIn.signIn(UiFlow.app(), UiFlow.awaitIntent(), email, "not-" + UiFlow.PASSWORD));

        // No activity is started, the login stays open, and no account is added.
        assertNull(UiFlow.nextIntent());
        assertFalse(login.isFinishing());
        assertEquals(0, AccountManager.get(UiFlow.app()).getAccountsByType(UiFlow.ACCOUNT_TYPE).length);
    }

    @Test
    public void offlineSignInWaitsOnTheDisconnectionScreenThenOpensTheLoginPage() {
        // While offline, the login opens the disconnection screen for a result before any browser
        // intent is sent.
        UiFlow.network(false);
        ChromeCustomTabLoginActivity login = openSignIn();
        NetworkDisconnectionActivity disconnection = UiFlow.next(NetworkDisconnectionActivity.class);

        UiFlow.network(true);
        // When the network returns, the disconnection screen finishes without any click. Its
        // result is then fed to the login, which goes on to open the authorization page in the
        // tab.
        UiFlow.waitFor(disconnection::isFinishing);
        UiFlow.returnResult(login, disconnection);

        assertTrue(UiFlow.awaitIntent().getDataString().startsWith("https://login.vendor.example/identity/connect/authorize?"));
    }

    @Test
    public void unverifiedAccountIsSentToTheVerificationEmailScreen() throws Exception {
        signInThroughTheBrowser(user("United States", false));

        UiFlow.awaitNext(VerificationEmailActivity.class);
    }

    @Test
    public void withoutABrowserTheSignInEndsItsProgressAndLeaves() {
        // The browser is removed before the tab opens, so the login gives up. It shows the
        // no-browser toast, and the flow falls back to the setup screen.
        BrowserStandIn.uninstall(UiFlow.app());
        openSignIn();
        UiFlow.awaitNext(InitialSetupActivity.class);
        assertEquals(UiFlow.app().getString(R.string.no_compatiable_browser_error), ShadowToast.getTextOfLatestToast());

        // A redirect with a code that reaches the app when no browser is there does not leave the
        // progress dialog up.
        ChromeCustomTabLoginActivity login = UiFlow.openLink("appauth://oauth.example?code=stale");
        UiFlow.awaitNext(InitialSetupActivity.class);
        // The reopened login must have hidden its progress dialog and finished, rather than
        // waiting on a code exchange.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signOutEndsTheBrowserSessionAndTheAccountForInitialSelection() throws Exception {
        String email = user("France", true);
        approve(signInThroughTheBrowser(email), false, false);
        // Saved before sign-out so the test can later check that IdentityStore no longer accepts
        // it as a refresh token.
        String refreshToken = AccountManager.get(UiFlow.app()).getPassword(new Account(email, UiFlow.ACCOUNT_TYPE));
        // A pending hand-off row is stored so the test can prove that sign-out empties the local
        // hand-off table.
        new VSFDataHandler(UiFlow.app().getDaoSession()).addHandoffStatus(
                new HandoffStatusModel("/api/v1/handoff/1", HandoffStatusModel.STATUS_HANDOFF_REQUESTED));

        UiFlow.click(UiFlow.awaitNext(MyProjectsActivity.class), R.id.settingIconImageView);
        UiFlow.click(UiFlow.next(UserSettingsActivity.class), R.id.signOutLayout);
        UiFlow.awaitNext(WebSignOutActivity.class);
        // The browser opens the sign-out page, which ends the browser session and redirects back
        // to the same WebSignOutActivity.
        BrowserStandIn.open(UiFlow.app(), UiFlow.awaitIntent());
        UiFlow.next(WebSignOutActivity.class);

        UiFlow.next(InitialSelectionActivity.class);
        // Sign-out must leave no trace: the refresh token is revoked, the account and user token
        // are gone, and the hand-off table is empty.
        assertNull(IdentityStore.token(refreshToken, IdentityStore.REFRESH));
        assertEquals(0, AccountManager.get(UiFlow.app()).getAccountsByType(UiFlow.ACCOUNT_TYPE).length);
        assertNull(new AuthPreferences(UiFlow.app()).getUserToken());
        assertEquals(0, UiFlow.app().getDaoSession().getHandoffStatusEntityDao().count());
    }
}
