package com.dradalor.vive.ui.emailResendConfirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.dradalor.stubs.AccountStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.changePassword.accountLocked.AccountLockedActivity;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sending a password reset link (the screen has no launcher in the tree; it opens with the
 * e-mail): each answer of the account stand-in leads the user on, and a request made offline is
 * sent once the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailResendConfirmationActivityTest {

    @Test
    public void eachAnswerOfTheAccountServiceLeadsOn() {
        atTheStart();
        IdentityStore.User unverified = IdentityStore.addUser(UiFlow.newEmail(), UiFlow.PASSWORD);
        IdentityStore.User locked = IdentityStore.addUser(UiFlow.newEmail(), UiFlow.PASSWORD);
        locked.mVerified = true;
        // A verified account with five invalid password attempts. For this state the test expects
        // the lock screen and no mail.
        locked.mInvalidPasswordAttempts = 5;

        EmailResendConfirmationActivity confirm = open(unverified.mEmail);
        // The confirmation text is formatted with the address passed in the extra.
        assertEquals(confirm.getString(R.string.A_1174, unverified.mEmail),
                ((TextView) confirm.findViewById(R.id.confirmForgotPasswordTextView)).getText().toString());
        UiFlow.click(confirm, R.id.okButton);
        assertEquals(ChromeCustomTabLoginActivity.class.getName(), UiFlow.awaitIntent().getComponent().getClassName());
        assertEquals(confirm.getString(R.string.A_1168, unverified.mEmail), ShadowToast.getTextOfLatestToast());
        assertTrue(AccountStandIn.mailTo(unverified.mEmail).get(0).startsWith("Verify your account: "));

        UiFlow.click(open(locked.mEmail), R.id.okButton);
        UiFlow.awaitNext(AccountLockedActivity.class);
        assertTrue(AccountStandIn.mailTo(locked.mEmail).isEmpty());
    }

    @Test
    public void aLinkAskedForOfflineIsSentWhenTheNetworkIsBack() {
        atTheStart();
        IdentityStore.User user = IdentityStore.addUser(UiFlow.newEmail(), UiFlow.PASSWORD);
        user.mVerified = true;
        ConnectivityManager connectivity = (ConnectivityManager) UiFlow.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored. Setting null makes the device
        // appear offline to the screen.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        EmailResendConfirmationActivity confirm = open(user.mEmail);

        UiFlow.click(confirm, R.id.okButton);
        // Pressing OK offline starts the disconnection screen and mails nothing.
        Intent disconnected = UiFlow.nextIntent();
        assertEquals(NetworkDisconnectionActivity.class.getName(), disconnected.getComponent().getClassName());
        assertTrue(AccountStandIn.mailTo(user.mEmail).isEmpty());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // RESULT_OK comes back as that screen's result only after the network is restored. The
        // request is then sent: the reset mail arrives and VerificationEmailActivity opens.
        shadowOf(confirm).receiveResult(disconnected, Activity.RESULT_OK, null);

        UiFlow.awaitNext(VerificationEmailActivity.class);
        assertTrue(AccountStandIn.mailTo(user.mEmail).get(0).startsWith("Reset your password: "));
    }

    /** The app started earlier with the EULA accepted, at its initial selection. */
    private static void atTheStart() {
        UiFlow.acceptedEula();
        UiFlow.launch();
        UiFlow.next(InitialSelectionActivity.class);
    }

    private static EmailResendConfirmationActivity open(String email) {
        // The screen takes its address from the "email" extra, which the assertions above compare
        // against.
        return UiFlow.start(new Intent(UiFlow.app(), EmailResendConfirmationActivity.class).putExtra("email", email));
    }
}
