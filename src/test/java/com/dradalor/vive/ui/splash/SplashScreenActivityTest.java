/*
 * Each test sets up the account, preferences, database and network as they should be found at
 * launch, then runs UiFlow.launch or starts SplashScreenActivity directly. It asserts which screen
 * comes next and what the launch changed: accounts in AccountManager, handoff rows in the DAO, the
 * token in AuthPreferences, the role in AppPreferences and consent at UserInfoStandIn. Network
 * trouble comes in two forms: UiFlow.network(false) for no network, and a listening local port
 * with CloudStandIn stopped for a network that is up while the services are down.
 */
package com.dradalor.vive.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.stubs.UserInfoStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.HandoffStatusModel;
import com.dradalor.vive.data.db.vsf.handlers.VSFDataHandler;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.createAccount.CreateAccountActivity;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.utils.ConnectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Where the launcher leads once the EULA is accepted: by the account on the device and the
 * network.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * Key into UserInfoStandIn's consent map for the usage data entry.
     */
    private static final String USAGE_DATA = "69e119eb-fc2d-4f18-b992-3fe91743462f";

    @Test
    public void withoutAnAccountTheLaunchShowsInitialSelectionWhoseButtonsOpenSignInAndAccountCreation() {
        UiFlow.acceptedEula();
        AccountManager accounts = AccountManager.get(UiFlow.app());
        // An account that outlived cleared app data is not used again.
        accounts.addAccountExplicitly(new Account(UiFlow.newEmail(), UiFlow.ACCOUNT_TYPE), "stale", null);
        // After this launch no account of the app's type is left and isAppDataCleared reads false,
        // so the following launch behaves like any other launch without an account.
        UiFlow.launch();
        UiFlow.next(InitialSelectionActivity.class);
        assertEquals(0, accounts.getAccountsByType(UiFlow.ACCOUNT_TYPE).length);
        assertFalse(new AppPreferences(UiFlow.app()).isAppDataCleared());

        // Without an account the data of an earlier user goes.
        new VSFDataHandler(UiFlow.app().getDaoSession()).addHandoffStatus(
                new HandoffStatusModel("/api/v1/handoff/1", HandoffStatusModel.STATUS_HANDOFF_REQUESTED));
        UiFlow.launch();
        InitialSelectionActivity selection = UiFlow.next(InitialSelectionActivity.class);
        // The handoff status row added before the launch is deleted, leaving the table empty.
        assertEquals(0, UiFlow.app().getDaoSession().getHandoffStatusEntityDao().count());

        UiFlow.click(selection, R.id.signInButton);
        // Both buttons are checked through the component of the intent they fire, so neither
        // target screen is actually built.
        assertEquals(ChromeCustomTabLoginActivity.class.getName(), UiFlow.nextIntent().getComponent().getClassName());
        UiFlow.click(selection, R.id.createAccountButton);
        assertEquals(CreateAccountActivity.class.getName(), UiFlow.nextIntent().getComponent().getClassName());
    }

    @Test
    public void signedInAndOnlineRefreshesTokenRoleAndConsentBeforeMyProjects() {
        String email = UiFlow.newEmail();
        IdentityStore.User user = UiFlow.signedIn(email);
        AuthPreferences auth = new AuthPreferences(UiFlow.app());
        String token = auth.getUserToken();
        AppPreferences preferences = new AppPreferences(UiFlow.app());
        // Usage data is allowed locally before the launch, so the refresh the launch runs sends
        // ACTIVE to the consent service.
        preferences.setUsageDataSendingAllowed(true);

        // A profile without a profession leaves the role unset.
        UiFlow.launch();
        UiFlow.awaitNext(MyProjectsActivity.class);
        // The stored token is replaced, and the new one, with its Bearer prefix removed, must be
        // an access token known to IdentityStore.
        assertNotEquals(token, auth.getUserToken());
        assertNotNull(IdentityStore.token(auth.getUserToken().replace("Bearer ", ""), IdentityStore.ACCESS));
        UiFlow.waitFor(() -> "ACTIVE".equals(UserInfoStandIn.consent(email).get(USAGE_DATA)));
        // The profile has no profession yet, so the role stays null.
        assertNull(preferences.getUserRole());

        user.mProfile.put("Profession", "Electrician");
        UiFlow.launch();
        UiFlow.awaitNext(MyProjectsActivity.class);
        // The role arrives after MyProjects has opened, so it is awaited rather than asserted at
        // once.
        UiFlow.waitFor(() -> "Electrician".equals(preferences.getUserRole()));
    }

    @Test
    public void aRefusedTokenRefreshEndsTheSessionAndAsksForSignIn() {
        String email = UiFlow.newEmail();
        UiFlow.signedIn(email);
        // Signed out elsewhere: the sign-in service refuses the refresh token.
        IdentityStore.revoke(email, "YOUR_CLIENT_ID");

        UiFlow.launch();

        // The refused refresh ends the session: the account is removed and the user lands on
        // initial selection.
        UiFlow.awaitNext(InitialSelectionActivity.class);
        assertEquals(0, AccountManager.get(UiFlow.app()).getAccountsByType(UiFlow.ACCOUNT_TYPE).length);
    }

    @Test
    public void withTheSignInServiceOutOfReachTheLaunchGoesOnSignedIn() throws IOException {
        UiFlow.signedIn(UiFlow.newEmail());
        new VSFDataHandler(UiFlow.app().getDaoSession()).addHandoffStatus(
                new HandoffStatusModel("/api/v1/handoff/1", HandoffStatusModel.STATUS_HANDOFF_REQUESTED));
        // The network is up, the services are not.
        try (ServerSocket network = new ServerSocket(0)) {
            // Port 0 lets the system pick a free port; the open ServerSocket accepts connections
            // on it, and the system property points ConnectionUtils at that port while
            // CloudStandIn is stopped.
            System.setProperty(ConnectionUtils.CONNECTION_PORT_PROPERTY, String.valueOf(network.getLocalPort()));
            CloudStandIn.stop();
            UiFlow.start(new Intent(UiFlow.app(), SplashScreenActivity.class));

            UiFlow.awaitNext(MyProjectsActivity.class);
        } finally {
            // Restored in finally, so a failing launch does not leave later tests with this port
            // or with the services stopped.
            System.setProperty(ConnectionUtils.CONNECTION_PORT_PROPERTY, "443");
            CloudStandIn.start();
        }
        // Unlike the launches without an account, this one keeps both the account and the handoff
        // row.
        assertEquals(1, AccountManager.get(UiFlow.app()).getAccountsByType(UiFlow.ACCOUNT_TYPE).length);
        assertEquals(1, UiFlow.app().getDaoSession().getHandoffStatusEntityDao().count());
    }

    @Test
    public void signedInAndOfflineGoesStraightToMyProjects() {
        UiFlow.signedIn(UiFlow.newEmail());
        String token = new AuthPreferences(UiFlow.app()).getUserToken();
        UiFlow.network(false);

        UiFlow.launch();

        UiFlow.next(MyProjectsActivity.class);
        // Without a network the launch does no refresh, so the token is still the one signedIn
        // stored.
        assertEquals(token, new AuthPreferences(UiFlow.app()).getUserToken());
    }
}
