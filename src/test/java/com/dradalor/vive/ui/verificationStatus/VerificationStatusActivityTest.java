/*
 * Signs a user up through AccountStandIn, which returns the verification link, then opens that
 * link with UiFlow.openLink. The splash screen receives the link first and hands over to
 * VerificationStatusActivity, whose message and buttons depend on whether the link was still
 * valid. Results are read from the screen's views, from the user record in IdentityStore and from
 * the mails AccountStandIn recorded for the address.
 */
package com.dradalor.vive.ui.verificationStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dradalor.stubs.AccountStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The outcome of a verification link: the link from the mail verifies the account at the account
 * stand-in and Continue goes to the start; a failed verification offers a new mail and sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationStatusActivityTest {

    @Test
    public void theLinkInTheMailVerifiesTheAccount() {
        String email = UiFlow.newEmail();
        String link = AccountStandIn.signedUp(email, UiFlow.PASSWORD);
        UiFlow.acceptedEula();

        UiFlow.openLink(link);
        UiFlow.next(SplashScreenActivity.class);
        // The status screen opens only after the splash screen has dealt with the link, hence
        // awaitNext.
        VerificationStatusActivity status = UiFlow.awaitNext(VerificationStatusActivity.class);

        assertEquals(status.getString(R.string.A_1270), text(status, R.id.verificationStatusMsg));
        // Opening the link is what marks the user verified in IdentityStore.
        assertTrue(IdentityStore.user(email).mVerified);
        UiFlow.click(status, R.id.continueButton);
        UiFlow.next(InitialSelectionActivity.class);
    }

    @Test
    public void anExpiredLinkMailsANewLinkOrSignsIn() {
        String email = UiFlow.newEmail();
        String link = AccountStandIn.signedUp(email, UiFlow.PASSWORD);
        UiFlow.acceptedEula();
        // Moves AccountStandIn's clock forward by 25 * 3600 * 1000 = 90,000,000 ms, 25 hours, so
        // the link has expired when it is opened.
        AccountStandIn.passTime(25 * 3600 * 1000L);

        UiFlow.openLink(link);
        UiFlow.next(SplashScreenActivity.class);
        VerificationStatusActivity status = UiFlow.awaitNext(VerificationStatusActivity.class);
        assertEquals(status.getString(R.string.link_expired), text(status, R.id.verificationStatusMsg));
        // With an expired link Continue is hidden, leaving resend and sign-in.
        assertEquals(View.GONE, status.findViewById(R.id.continueButton).getVisibility());

        UiFlow.click(status, R.id.resendLinkButton);
        // The resend completes asynchronously; the sent-to text becomes visible once it has, and
        // the address then has two recorded mails, the sign-up mail and the new one.
        UiFlow.waitFor(() -> status.findViewById(R.id.emailSentTextView).getVisibility() == View.VISIBLE);
        assertEquals(status.getString(R.string.A_1284, email), text(status, R.id.emailSentTextView));
        assertEquals(2, AccountStandIn.mailTo(email).size());
        UiFlow.click(status, R.id.signInTextView);
        // Sign-in is checked through the component of the fired intent rather than by building the
        // login screen.
        assertEquals(ChromeCustomTabLoginActivity.class.getName(), UiFlow.nextIntent().getComponent().getClassName());
    }

    private static String text(VerificationStatusActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
