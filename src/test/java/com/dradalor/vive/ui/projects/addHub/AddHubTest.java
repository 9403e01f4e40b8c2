package com.dradalor.vive.ui.projects.addHub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradalor.stubs.HubPageStandIn;
import com.dradalor.stubs.HubStandIn;
import com.dradalor.stubs.WifiStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.webUI.WebUIActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import javax.jmdns.JmDNS;

/**
 * Adding a hub to a project: on the hub's own Wi-Fi, from the hubs found on the network and by
 * its address, against the hub stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WifiStandIn.class, HubPageStandIn.Page.class})
public class AddHubTest {

    private JmDNS mAnnouncement;

    @After
    public void withdraw() throws Exception {
        if (mAnnouncement != null) {
            mAnnouncement.close();
        }
    }

    @Test
    public void onANewHubsWifiTheHubIsRegisteredAndStoredWithItsBackup() throws Exception {
        HubStandIn hub = HubStandIn.start();
        MyProjectsActivity projects = UiFlow.projectOpened(UiFlow.newEmail(), "Lobby lighting", "Office");
        UiFlow.click(projects, R.id.addHubTv);
        AddHubActivity addHub = UiFlow.next(AddHubActivity.class);
        WifiStandIn.join("Vive-" + hub.mSerialNumber);

        mAnnouncement = hub.advertise(HubStandIn.VIVE_SERVICE);

        WebUIActivity web = UiFlow.awaitNext(WebUIActivity.class);
        assertTrue(addHub.isFinishing());
        HubDNSInfo found = web.getIntent().getParcelableExtra(WebUIActivity.HUB_DNS_INFO);
        assertEquals(hub.mSerialNumber, found.getSerialNumber());
        HubPageStandIn page = HubPageStandIn.open(web);
        assertTrue(page.isLoaded());
        page.signIn(hub.mPassword);
        page.registrationComplete(true);

        Intent back = UiFlow.awaitIntent();
        assertEquals(MyProjectsActivity.class.getName(), back.getComponent().getClassName());
        String href = back.getBundleExtra("bundle").getString(WebUIActivity.HUB_MODEL_KEY);
        HubModel stored = UiFlow.app().getComponent().hubDBProvider().get(href);
        assertEquals(hub.mName, stored.getName());
        assertEquals(hub.mWifi.get("ssid"), stored.getSSID());
        UiFlow.waitFor(() -> UiFlow.app().getComponent().hubDBProvider().get(href).getLastSnapshot() != null);
        assertTrue(UiFlow.app().getComponent().hubDBProvider().get(href).getLastSnapshot().getName().endsWith(hub.backupHash()));
    }
}
