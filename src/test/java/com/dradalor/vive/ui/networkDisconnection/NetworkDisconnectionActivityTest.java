/*
 * Presses the profile's Edit twice while offline to check how the disconnection screen gates that
 * action. The first time, the Wi-Fi link only starts the settings intent, and cancelling returns
 * RESULT_CANCELED, after which the profile starts nothing. The second time, restoring the network
 * makes the screen finish on its own with RESULT_OK, and the profile then starts the login.
 */
package com.dradalor.vive.ui.networkDisconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.myProfile.UserProfileDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The screen an action opens for a result while the device is offline: its hint links to the
 * Wi-Fi settings; cancelling it gives RESULT_CANCELED and the action stays undone; once the network
 * returns it gives RESULT_OK and the action goes on (here the profile's Edit, which signs in again).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkDisconnectionActivityTest {

    @Test
    public void offlineEditWaitsForTheNetworkAndGoesOnOnceItReturns() {
        UiFlow.signedIn(UiFlow.newEmail());
        UserProfileDetailActivity profile = UiFlow.start(new Intent(UiFlow.app(), UserProfileDetailActivity.class));
        // The network is cut only after the profile has opened, so only Edit meets the offline
        // gate.
        UiFlow.network(false);

        UiFlow.click(profile, R.id.actionEdit);
        NetworkDisconnectionActivity offline = UiFlow.next(NetworkDisconnectionActivity.class);
        assertEquals(profile.getString(R.string.A_1118), ((TextView) offline.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(profile.getString(R.string.A_1503),
                ((TextView) offline.findViewById(R.id.tv_connect_continue_task)).getText().toString());
        UiFlow.clickLink(offline, R.id.noConnectionMessageTextView);
        // The link only starts the Wi-Fi settings intent, and the disconnection screen stays up
        // for the cancel.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, UiFlow.nextIntent().getAction());
        UiFlow.click(offline, R.id.action_cancel);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(offline).getResultCode());
        // Results are handed over explicitly with returnResult. After a cancel, the null next
        // intent proves that Edit did nothing.
        UiFlow.returnResult(profile, offline);
        assertNull(UiFlow.nextIntent());

        UiFlow.click(profile, R.id.actionEdit);
        NetworkDisconnectionActivity waiting = UiFlow.next(NetworkDisconnectionActivity.class);
        UiFlow.network(true);
        // The screen watches the network and finishes without a click, so the test polls until it
        // does.
        UiFlow.waitFor(waiting::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
        UiFlow.returnResult(profile, waiting);
        // With RESULT_OK delivered, the profile goes on with the edit and starts the login.
        assertEquals(ChromeCustomTabLoginActivity.class.getName(), UiFlow.nextIntent().getComponent().getClassName());
    }
}
