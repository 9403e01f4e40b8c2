package com.dradalor.vive.ui.deepLinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dradalor.stubs.AccountStandIn;
import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.stubs.SupportStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.deepLinking.DeepLinksActivity;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedActivity;
import com.dradalor.vive.ui.splash.SplashScreenActivity;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The links that the services mail (account verification, password reset, project invitation),
 * opened from the mail as the host opens them: through the manifest's filters to DeepLinksActivity,
 * which hands them to the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksActivityTest {

    @Before
    public void eulaAccepted() {
        CloudStandIn.start();
        UiFlow.acceptedEula();
    }

    /** Sends what a user's own action elsewhere sends to a service (a sign-up, an inviter's request). */
    private static void post(String url, String json, String bearer) throws IOException {
        // The JSON goes out as UTF-8 with the bearer token and API key headers. The
        // try-with-resources closes the body stream before the response code is read. Any status
        // other than 200 fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + bearer);
        connection.setRequestProperty("X-API-KEY", "YOUR_VSF_API_KEY");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    private static String appToken() {
        // An APP-kind token issued with no user (null) and a lifetime of 3600, used as the bearer
        // for requests made on the app's behalf rather than a user's.
        return IdentityStore.issue(IdentityStore.APP, null, "YOUR_CLIENT_ID", "all_um_claims", 3600).mValue;
    }

    /** The link in the newest mail. */
    private static String link(List<String> mail) {
        String message = mail.get(mail.size() - 1);
        return message.substring(message.indexOf("https://"));
    }

    /** An account that waits for its e-mail to be verified, and the verification link it was mailed. */
    private static String unverifiedAccountsLink(String email) throws IOException {
        IdentityStore.addUser(email, UiFlow.PASSWORD);
        post("https://sso-service.example/api/users/resend/verification", "{\"Email\":\"" + email + "\"}", appToken());
        return link(AccountStandIn.mailTo(email));
    }

    private static String invitationLink(String invitee) throws IOException {
        String inviter = IdentityStore.issue(IdentityStore.ACCESS, UiFlow.newEmail(), "YOUR_CLIENT_ID", "all_um_claims", 3600).mValue;
        post("https://system-support.example/api/v1/invitation", "{\"Job\":{\"Href\":\"/api/v1/job/1\"},\"Users\":[{\"Email\":\""
                + invitee + "\",\"FirstName\":\"Ida\",\"LastName\":\"Invitee\"}]}", inviter);
        return link(SupportStandIn.mailTo(invitee));
    }

    /** The mail app opens the link; the app's trampoline hands it to the splash screen. */
    private static SplashScreenActivity open(String link) {
        // openLink must land on DeepLinksActivity, which shows the link matched the app's filter.
        // The splash must then receive the very same URL as its data.
        assertEquals(DeepLinksActivity.class, UiFlow.openLink(link).getClass());
        SplashScreenActivity splash = UiFlow.next(SplashScreenActivity.class);
        assertEquals(link, splash.getIntent().getDataString());
        return splash;
    }

    @Test
    public void passwordResetLinkLeadsToInitialSelection() throws Exception {
        String email = UiFlow.newEmail();
        // Marked verified, so the reset is requested for an account that has already passed
        // verification.
        IdentityStore.addUser(email, UiFlow.PASSWORD).mVerified = true;
        post("https://sso-service.example/api/users/password/reset", "{\"Email\":\"" + email + "\"}", appToken());
        open(link(AccountStandIn.mailTo(email)));
        UiFlow.awaitNext(InitialSelectionActivity.class);
    }

    @Test
    public void invitationLinkRoutesByTheInviteesAccount() throws Exception {
        // No account yet: the invitee starts where an account is created.
        open(invitationLink(UiFlow.newEmail()));
        UiFlow.awaitNext(InitialSelectionActivity.class);

        // An account holder who is signed in on this device goes on to the projects.
        String holder = UiFlow.newEmail();
        UiFlow.signedIn(holder);
        open(invitationLink(holder));
        UiFlow.awaitNext(MyProjectsActivity.class);
    }

    @Test
    public void deactivatedAccountIsShownAndSignedOut() throws Exception {
        String email = UiFlow.newEmail();
        // The flag is set after signing in, so the link's routing finds the signed-in account
        // deactivated.
        UiFlow.signedIn(email).mDeactivated = true;
        open(invitationLink(email));

        AccountDeactivatedActivity deactivated = UiFlow.awaitNext(AccountDeactivatedActivity.class);
        UiFlow.click(deactivated, R.id.okButton);

        // After OK the user is at initial selection, and no account of the app's type is left on
        // the device.
        UiFlow.next(InitialSelectionActivity.class);
        assertEquals(0, AccountManager.get(UiFlow.app()).getAccountsByType(UiFlow.ACCOUNT_TYPE).length);
    }

    @Test
    public void linkOfAnotherUserAsksToSignOutFirst() throws Exception {
        UiFlow.signedIn(UiFlow.newEmail());
        String other = UiFlow.newEmail();
        String link = unverifiedAccountsLink(other);
        open(link);

        // The dialog shows asynchronously, so the test waits for an AlertDialog whose message
        // names the link's other user.
        UiFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(other));
        // The negative button keeps the current user: the projects open and the link is not acted
        // on, so the other account stays unverified.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        UiFlow.awaitNext(MyProjectsActivity.class);
        assertFalse(IdentityStore.user(other).mVerified);

        // Signing out: the phone's data goes to the cloud first, then the link is followed signed out.
        UiFlow.network(true);
        open(link);
        // Opening the link again shows a second dialog. Comparing against the first dialog keeps
        // the stale one from satisfying the wait.
        UiFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != dialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, a sync must run and succeed. Only then is the link followed
        // signed out: the account ends verified and no device account remains.
        assertTrue(UiFlow.sync());
        UiFlow.awaitNext(VerificationStatusActivity.class);
        assertTrue(IdentityStore.user(other).mVerified);
        assertEquals(0, AccountManager.get(UiFlow.app()).getAccountsByType(UiFlow.ACCOUNT_TYPE).length);
    }

    @Test
    public void offlineLinkOffersARetryThatVerifiesOnceOnline() throws Exception {
        String email = UiFlow.newEmail();
        String link = unverifiedAccountsLink(email);
        UiFlow.network(false);
        open(link);

        // Read at once without waiting, so the retry dialog must already be showing when open
        // returns.
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        UiFlow.network(true);
        // The network comes back before the retry is pressed, so the verification request goes
        // through.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        UiFlow.awaitNext(VerificationStatusActivity.class);
        assertTrue(IdentityStore.user(email).mVerified);
    }
}
