/*
 * Reaches UserSettingsActivity the way a user does, through the gear on the project list, then
 * taps every row in turn on that same settings instance. row taps a row and starts the intent it
 * fired, so the test can check the class and extras of the screen that opens; rows that leave the
 * app or end the session are checked through their intent or through the next activity instead.
 */
package com.dradalor.vive.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.changePassword.ChangePasswordActivity;
import com.dradalor.vive.ui.eula.eulaDescription.EULADescriptionActivity;
import com.dradalor.vive.ui.myProfile.UserProfileDetailActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsActivity;
import com.dradalor.vive.ui.settings.help.HelpScreenActivity;
import com.dradalor.vive.ui.settings.logout.WebSignOutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings that the gear on the project list opens: each row leads where it says.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsActivityTest {

    @Test
    public void eachRowLeadsWhereItSays() {
        UiFlow.signedIn(UiFlow.newEmail());
        UiFlow.launch();
        UiFlow.click(UiFlow.awaitNext(MyProjectsActivity.class), R.id.settingIconImageView);
        UserSettingsActivity settings = UiFlow.next(UserSettingsActivity.class);

        // getClass on the started activity checks the target exactly, not merely a subtype.
        assertEquals(ChangePasswordActivity.class, row(settings, R.id.changePasswordLayout).getClass());
        assertEquals(AdvanceSettingsActivity.class, row(settings, R.id.advancedSettingsLayout).getClass());
        assertEquals(HelpScreenActivity.class, row(settings, R.id.helpLayout).getClass());
        // Both legal rows open the same activity, and only the title flag extra tells them apart;
        // 0 is what getIntExtra returns when the extra is absent.
        EULADescriptionActivity eula = (EULADescriptionActivity) row(settings, R.id.eulaLayout);
        assertEquals(EULADescriptionActivity.EULA_LICENSE_AGREEMENT, eula.getIntent().getIntExtra(EULADescriptionActivity.KEY_TITLE_FLAG, 0));
        EULADescriptionActivity openSource = (EULADescriptionActivity) row(settings, R.id.openSourceLayout);
        assertEquals(EULADescriptionActivity.EULA_OPEN_SOURCE_COMPLIANCE,
                openSource.getIntent().getIntExtra(EULADescriptionActivity.KEY_TITLE_FLAG, 0));

        UiFlow.click(settings, R.id.feedbackLayout);
        Intent mail = UiFlow.nextIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@dradalor.example", mail.getDataString());

        UiFlow.click(settings, R.id.signOutLayout);
        UiFlow.awaitNext(WebSignOutActivity.class);

        // Profile is tapped last because it finishes the settings screen, which would stop the
        // other rows from being checked.
        UiFlow.click(settings, R.id.profileLayout);
        UiFlow.next(UserProfileDetailActivity.class);
        assertTrue(settings.isFinishing());
    }

    /** Taps the row and opens the screen it started. */
    private static android.app.Activity row(UserSettingsActivity settings, int id) {
        // Starting the fired intent builds the real activity, so a wrong or unresolvable target
        // fails here instead of passing an intent comparison.
        UiFlow.click(settings, id);
        return UiFlow.start(UiFlow.nextIntent());
    }
}
