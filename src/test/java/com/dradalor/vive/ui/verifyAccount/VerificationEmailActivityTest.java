package com.dradalor.vive.ui.verifyAccount;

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
import com.dradalor.stubs.PlayServicesStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.createAccount.CreateAccountActivity;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationActivity;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The screen that says a mail went out: reached when an account waits for verification, and on
 * the forgot-password path; Resend asks the account stand-in for the same kind of mail again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesStandIn.Availability.class, PlayServicesStandIn.GeocoderBackend.class})
public class VerificationEmailActivityTest {

    @Test
    public void resendMailsTheVerificationAgainOnceOnlineAndDoneGoesBackToTheStart() {
        IdentityStore.User user = IdentityStore.addUser(UiFlow.newEmail(), UiFlow.PASSWORD);
        UiFlow.locationAllowed();
        UiFlow.acceptedEula();
        UiFlow.launch();
        UiFlow.click(UiFlow.next(InitialSelectionActivity.class), R.id.createAccountButton);
        CreateAccountActivity create = UiFlow.next(CreateAccountActivity.class);
        UiFlow.type(create, R.id.emailAddressEditText, user.mEmail);
        UiFlow.waitFor(() -> create.findViewById(R.id.action_next).isEnabled());
        UiFlow.click(create, R.id.action_next);

        VerificationEmailActivity verify = UiFlow.awaitNext(VerificationEmailActivity.class);
        assertEquals(verify.getString(R.string.create_account_verify_email_title), text(verify, R.id.toolbar_title));
        assertEquals(verify.getString(R.string.A_1143, user.mEmail), text(verify, R.id.sentToEmailTextView));
        assertEquals(1, AccountStandIn.mailTo(user.mEmail).size());
        ConnectivityManager connectivity = (ConnectivityManager) UiFlow.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        UiFlow.click(verify, R.id.resendEmailTextView);
        Intent disconnected = UiFlow.nextIntent();
        assertEquals(NetworkDisconnectionActivity.class.getName(), disconnected.getComponent().getClassName());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(verify).receiveResult(disconnected, Activity.RESULT_OK, null);
        UiFlow.waitFor(() -> AccountStandIn.mailTo(user.mEmail).size() == 2);
        assertTrue(AccountStandIn.mailTo(user.mEmail).get(1).startsWith("Verify your account: "));

        UiFlow.click(verify, R.id.action_done);
        UiFlow.next(InitialSelectionActivity.class);
        assertTrue(verify.isFinishing());
    }

    @Test
    public void resendOnTheForgotPasswordScreenMailsTheResetAgain() {
        IdentityStore.User user = IdentityStore.addUser(UiFlow.newEmail(), UiFlow.PASSWORD);
        user.mVerified = true;
        UiFlow.acceptedEula();
        UiFlow.launch();
        UiFlow.next(InitialSelectionActivity.class);
        EmailResendConfirmationActivity confirm = UiFlow.start(new Intent(UiFlow.app(), EmailResendConfirmationActivity.class)
                .putExtra("email", user.mEmail));
        UiFlow.click(confirm, R.id.okButton);

        VerificationEmailActivity verify = UiFlow.awaitNext(VerificationEmailActivity.class);
        assertEquals(verify.getString(R.string.A_1146), text(verify, R.id.toolbar_title));
        assertEquals(String.format(verify.getString(R.string.A_1170) + verify.getString(R.string.A_1171), user.mEmail),
                text(verify, R.id.sentToEmailTextView));
        UiFlow.click(verify, R.id.resendEmailTextView);
        UiFlow.waitFor(() -> AccountStandIn.mailTo(user.mEmail).size() == 2);
        List<String> mail = AccountStandIn.mailTo(user.mEmail);
        assertTrue(mail.get(0).startsWith("Reset your password: "));
        assertTrue(mail.get(1).startsWith("Reset your password: "));
        assertEquals(verify.getString(R.string.A_1169), ShadowToast.getTextOfLatestToast());
    }

    private static String text(VerificationEmailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
