/*
 * Starts the help and FAQ activities directly and follows their taps: to a view intent for the
 * tutorials, to a mail intent for feedback, to the FAQ, and from each FAQ question to the screen
 * and fragment that answer it. UiFlow.nextIntent gives the intent a tap fired, so its action, data
 * and extras can be checked, while UiFlow.next asserts the class of the activity that opened.
 */
package com.dradalor.vive.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.settings.help.HelpScreenActivity;
import com.dradalor.vive.ui.settings.help.faq.FAQActivity;
import com.dradalor.vive.ui.settings.help.faq.explanationFAQ.FAQCustomerHandOffFragment;
import com.dradalor.vive.ui.settings.help.faq.explanationFAQ.FAQExplanationActivity;
import com.dradalor.vive.ui.settings.help.faq.explanationFAQ.FAQNoHandOffSecondTimeFragment;
import com.dradalor.vive.ui.settings.help.faq.explanationFAQ.FAQRemovedProjectExplanationFragment;
import com.dradalor.vive.ui.settings.help.faq.explanationFAQ.FAQResetHubPasswordFragment;
import com.dradalor.vive.ui.settings.help.faq.explanationFAQ.FAQRevokeAccessFragment;
import com.dradalor.vive.ui.settings.help.faq.explanationFAQ.FAQSetUpHubExplanationActivity;
import com.dradalor.vive.ui.settings.help.faq.explanationFAQ.FAQSetUpHubViaBuildingNetworkFragment;
import com.dradalor.vive.ui.settings.help.faq.explanationFAQ.FAQWarrantyCoverFragment;
import com.dradalor.vive.ui.settings.help.faq.explanationFAQ.FAQWireFixtureSensorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The help screen that the settings row opens, in its settings form and in its need-help form,
 * and the FAQ with its answer pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpScreenActivityTest {

    @Test
    public void helpShowsTheVersionAndLeadsToTheFaqAndTheTutorial() {
        HelpScreenActivity help = UiFlow.start(new Intent(UiFlow.app(), HelpScreenActivity.class));
        // Started without the need-help extra, the screen shows the app version and hides the
        // feedback row.
        assertEquals("Version 1.12.5", ((TextView) help.findViewById(R.id.appVersion)).getText().toString());
        assertEquals(View.GONE, help.findViewById(R.id.sendAppFeedbackLayout).getVisibility());

        UiFlow.click(help, R.id.tutorialLink);
        // The tutorial row leaves the app with an ACTION_VIEW intent carrying the tutorials
        // address instead of opening one of its own screens.
        Intent browser = UiFlow.nextIntent();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.vendor.example/vive/tutorials", browser.getDataString());

        UiFlow.click(help, R.id.faqRelativeLayout);
        UiFlow.next(FAQActivity.class);
    }

    @Test
    public void needHelpFormSendsFeedbackByMailAndCloses() {
        // The need-help extra switches the screen to its other form, in which the tutorial row is
        // hidden and the feedback row is shown.
        HelpScreenActivity help = UiFlow.start(new Intent(UiFlow.app(), HelpScreenActivity.class)
                .putExtra(HelpScreenActivity.NEED_HELP_KEY, HelpScreenActivity.NEED_HELP_VALUE));
        assertEquals(View.GONE, help.findViewById(R.id.tutorialLinkLayout).getVisibility());

        UiFlow.click(help, R.id.sendAppFeedbackLayout);
        // The feedback mail uses ACTION_SENDTO with a mailto address; its subject carries the app
        // name and version, and its body the version followed by the build number in parentheses.
        Intent mail = UiFlow.nextIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@dradalor.example", mail.getDataString());
        assertEquals("Vive 1.12.5", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Vive 1.12.5 (130)"));

        // Done finishes the help screen instead of opening another one.
        UiFlow.click(help, R.id.actionDone);
        assertTrue(help.isFinishing());
    }

    @Test
    public void faqOpensTheSetUpWalkthroughAndAnAnswerPerQuestion() {
        FAQActivity faq = UiFlow.start(new Intent(UiFlow.app(), FAQActivity.class));
        // The first projects question is answered by a separate walkthrough activity rather than
        // by a fragment inside FAQExplanationActivity.
        UiFlow.click(faq, R.id.projectsQuestion1);
        FAQSetUpHubExplanationActivity walkthrough = UiFlow.next(FAQSetUpHubExplanationActivity.class);
        ViewPager pager = walkthrough.findViewById(R.id.viewPager);
        // The walkthrough's pager holds six pages and opens on the guide text of the first one.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(walkthrough.getString(R.string.A_1330),
                ((TextView) walkthrough.findViewById(R.id.guideTextView)).getText().toString());

        // questions and answers are parallel arrays: questions[i] must be answered by a fragment
        // of class answers[i], so both change together and keep the same length.
        int[] questions = {R.id.projectsQuestion2, R.id.projectsQuestion3, R.id.handoffQuestion1, R.id.handoffQuestion2,
                R.id.handoffQuestion3, R.id.networkingQuestion1, R.id.programmingQuestion1, R.id.programmingQuestion2};
        Class<?>[] answers = {FAQRemovedProjectExplanationFragment.class, FAQRevokeAccessFragment.class,
                FAQCustomerHandOffFragment.class, FAQNoHandOffSecondTimeFragment.class, FAQWarrantyCoverFragment.class,
                FAQSetUpHubViaBuildingNetworkFragment.class, FAQWireFixtureSensorFragment.class, FAQResetHubPasswordFragment.class};
        for (int i = 0; i < questions.length; i++) {
            UiFlow.click(faq, questions[i]);
            FAQExplanationActivity answer = UiFlow.next(FAQExplanationActivity.class);
            Fragment shown = answer.getSupportFragmentManager().findFragmentById(R.id.container);
            // Comparing with getClass requires the exact fragment class, and isShown fails for a
            // fragment that was added to the container but is hidden.
            assertEquals(answers[i], shown.getClass());
            assertTrue(shown.getView().isShown());
        }
    }
}
