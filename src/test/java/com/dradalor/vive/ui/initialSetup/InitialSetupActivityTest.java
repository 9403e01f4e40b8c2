/*
 * Drives a fresh install from the launcher to the EULA gate twice, once accepting and once
 * declining. Accepting must set the shown flag and store the accepted version before the flow can
 * move on to initial selection. Declining finishes the gate without writing anything, so the next
 * launch lands on the gate again.
 */
package com.dradalor.vive.ui.initialSetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dradalor.vive.R;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start on a fresh install: the launcher shows the EULA gate, and only accepting it lets the
 * app go on.
 */
@RunWith(RobolectricTestRunner.class)
public class InitialSetupActivityTest {

    @Test
    public void freshInstallReachesTheEulaGateAndAcceptingStoresTheVersion() {
        Activity launcher = UiFlow.launch();
        assertEquals(SplashScreenActivity.class, launcher.getClass());

        InitialSetupActivity gate = UiFlow.next(InitialSetupActivity.class);
        // The preferences are read against the gate's context both before and after the click,
        // which makes the flag change the click's own effect.
        AppPreferences preferences = new AppPreferences(gate);
        assertFalse(preferences.isEulaPopUpIsAlreadyShown());

        UiFlow.click(gate, R.id.acceptButton);

        assertTrue(preferences.isEulaPopUpIsAlreadyShown());
        // The accepted version is compared as the string "2", not as a number.
        assertEquals("2", preferences.getAcceptedEulaVersion());
        UiFlow.next(InitialSelectionActivity.class);
    }

    @Test
    public void decliningStoresNothingAndTheGateShowsAgainOnTheNextStart() {
        UiFlow.launch();
        InitialSetupActivity gate = UiFlow.next(InitialSetupActivity.class);

        UiFlow.click(gate, R.id.declineButton);

        assertTrue(gate.isFinishing());
        assertFalse(new AppPreferences(gate).isEulaPopUpIsAlreadyShown());
        // Relaunching checks that nothing was stored: the screen expected after the launcher is
        // the gate again, not initial selection.
        UiFlow.launch();
        UiFlow.next(InitialSetupActivity.class);
    }
}
