/*
 * Runs the add-hub flows against HubStandIn hubs announced over mDNS with JmDNS, with Wi-Fi, the
 * hub's web page and Play Services availability replaced through the shadows in @Config.
 * addHubScreen signs in a new account with a project open and can store a hub in it first, so
 * tests can show how a hub already in the project is treated; storeHub writes that hub through
 * hubInteractor. Every announcement goes through announce, so withdraw closes it after each test.
 * Each flow is followed to the WebUIActivity it starts, or to the banner, error text or toast it
 * shows instead.
 */
package com.dradalor.vive.ui.projects.addHub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.stubs.HubPageStandIn;
import com.dradalor.stubs.HubStandIn;
import com.dradalor.stubs.PlayServicesStandIn;
import com.dradalor.stubs.WifiStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressActivity;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.webUI.WebUIActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.jmdns.JmDNS;

/**
 * Adding a hub to a project: on the hub's own Wi-Fi, from the hubs found on the network and by
 * its address, against the hub stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WifiStandIn.class, HubPageStandIn.Page.class, PlayServicesStandIn.Availability.class})
public class AddHubTest {

    // An instance field, so each test, which JUnit runs on a new instance, has its own list.
    private final List<JmDNS> mAnnouncements = new ArrayList<>();

    // Runs after every test, even a failed one, so no announcement stays open into the next test.
    @After
    public void withdraw() throws Exception {
        for (JmDNS announcement : mAnnouncements) {
            announcement.close();
        }
    }

    @Test
    public void onANewHubsWifiTheHubIsRegisteredAndStoredWithItsBackup() throws Exception {
        HubStandIn hub = HubStandIn.start();
        AddHubActivity addHub = addHubScreen(null);
        // The Wi-Fi name is "Vive-" followed by the hub's serial, and the screen must show it as
        // connected.
        WifiStandIn.join("Vive-" + hub.mSerialNumber);
        UiFlow.idle();
        assertEquals("Vive-" + hub.mSerialNumber, text(addHub, R.id.connectedWifiName));

        // Finding the announced hub while on its Wi-Fi is what moves on: the add screen finishes
        // and the registration page opens.
        announce(hub);

        WebUIActivity web = UiFlow.awaitNext(WebUIActivity.class);
        assertTrue(addHub.isFinishing());
        assertEquals(WebUIActivity.HUB_REGISTRATION_PAGE, web.getIntent().getStringExtra(WebUIActivity.PAGE_PROPERTY));
        HubPageStandIn page = HubPageStandIn.open(web);
        assertTrue(page.isLoaded());
        // Signing in with the hub's password, then reporting a successful registration, sends the
        // app back to MyProjectsActivity.
        page.signIn(hub.mPassword);
        page.registrationComplete(true);

        Intent back = UiFlow.awaitIntent();
        assertEquals(MyProjectsActivity.class.getName(), back.getComponent().getClassName());
        // The new hub's href comes back in the "bundle" extra under HUB_MODEL_KEY, and it keys the
        // stored model.
        String href = back.getBundleExtra("bundle").getString(WebUIActivity.HUB_MODEL_KEY);
        HubModel stored = UiFlow.app().getComponent().hubDBProvider().get(href);
        assertEquals(hub.mName, stored.getName());
        assertEquals(hub.mSerialNumber, stored.getSerialNumber());
        assertEquals(hub.mWifi.get("ssid"), stored.getSSID());
        assertEquals(hub.mModelNumber, stored.getModelNumber());
        // The hub's backup was fetched with the page's session cookie and kept as its snapshot.
        UiFlow.waitFor(() -> UiFlow.app().getComponent().hubDBProvider().get(href).getLastSnapshot() != null);
        // The snapshot name ending in the hub's backupHash ties it to this hub's backup.
        assertTrue(UiFlow.app().getComponent().hubDBProvider().get(href).getLastSnapshot().getName().endsWith(hub.backupHash()));
    }

    @Test
    public void onTheWifiOfAHubAlreadyAddedOrWithOldFirmwareABannerShows() throws Exception {
        HubStandIn hub = HubStandIn.start();
        // The hub is stored in the project before it is announced, which is the already-added
        // case.
        AddHubActivity addHub = addHubScreen(hub);
        JmDNS announcement = announce(hub);
        UiFlow.waitFor(() -> addHub.findViewById(R.id.hubAlreadyAddedLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, addHub.findViewById(R.id.firmwareUpgradeLayout).getVisibility());
        // Closed first, so the next hub is the only one announced.
        announcement.close();

        // A different serial, so this hub is not in the project; with firmware 01.05.06f000 it
        // must raise only the firmware banner.
        HubStandIn old = new HubStandIn("2B3C4D5E", "Basement", "01.05.06f000");
        announce(old);

        UiFlow.waitFor(() -> addHub.findViewById(R.id.firmwareUpgradeLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, addHub.findViewById(R.id.hubAlreadyAddedLayout).getVisibility());
        // Neither banner case starts another activity.
        assertEquals(null, UiFlow.nextIntent());
    }

    @Test
    public void discoveredHubsListsTheHubsFoundLessTheProjectsOwnAndOpensTheOneTapped() throws Exception {
        HubStandIn atrium = new HubStandIn("1A2B3C4D", "Atrium", "01.07.02a000");
        // Fixed addresses. Atrium is stored in the project, so of the two hubs announced only
        // Cellar counts, giving "(1)".
        atrium.mAddress = "127.0.0.9";
        HubStandIn cellar = new HubStandIn("3C4D5E6F", "Cellar", "01.07.02a000");
        cellar.mAddress = "127.0.0.8";
        AddHubActivity addHub = addHubScreen(atrium);
        announce(atrium);
        announce(cellar);
        UiFlow.waitFor(() -> addHub.findViewById(R.id.connectToDiscoveredLink).getVisibility() == View.VISIBLE);
        assertTrue(text(addHub, R.id.connectToDiscoveredLink).endsWith("(1)"));

        UiFlow.click(addHub, R.id.connectToDiscoveredLink);
        DiscoveredHubsActivity discovered = UiFlow.next(DiscoveredHubsActivity.class);
        UiFlow.covered(addHub);
        RecyclerView list = discovered.findViewById(R.id.discoveredHubRecyclerView);
        // The list must show Cellar alone, leaving out the project's own Atrium.
        UiFlow.waitFor(() -> rows(list).equals(List.of("Cellar")));
        // Cellar answers nowhere on the network.
        list.getChildAt(0).performClick();
        // Tapping a hub that cannot be reached shows the unable_to_connect_to_hub toast and stays
        // on the list.
        UiFlow.waitFor(() -> discovered.getString(R.string.unable_to_connect_to_hub).equals(ShadowToast.getTextOfLatestToast()));

        HubStandIn lobby = HubStandIn.start();
        announce(lobby);
        UiFlow.waitFor(() -> rows(list).contains("Lobby"));
        // The row is found by name because the test does not rely on row order.
        list.getChildAt(rows(list).indexOf("Lobby")).performClick();
        WebUIActivity web = UiFlow.awaitNext(WebUIActivity.class);
        // The web page gets the add method "Discovered Hubs" and the tapped hub's DNS info.
        assertEquals("Discovered Hubs", web.getIntent().getStringExtra(WebUIActivity.HUB_ADD_METHOD));
        assertEquals(lobby.mSerialNumber, ((HubDNSInfo) web.getIntent().getParcelableExtra(WebUIActivity.HUB_DNS_INFO)).getSerialNumber());

        // Clearing after withdraw keeps @After from closing the same announcements a second time.
        withdraw();
        mAnnouncements.clear();
        UiFlow.waitFor(discovered::isFinishing);
    }

    @Test
    public void byAddressTheSchemeIsDroppedAndTheHubsMdnsDataDecides() throws Exception {
        HubStandIn hub = HubStandIn.start();
        AddHubViaAddressActivity byAddress = addressScreen();
        UiFlow.type(byAddress, R.id.ipAddressEditText, "  ");
        // A blank address leaves Next not clickable.
        assertFalse(byAddress.findViewById(R.id.actionNextTextview).isClickable());

        // The scheme is dropped and the host lowercased, giving "hub.vendor.example" as the host
        // address.
        UiFlow.type(byAddress, R.id.ipAddressEditText, "https://HUB.VENDOR.EXAMPLE");
        assertTrue(byAddress.findViewById(R.id.actionNextTextview).isClickable());
        UiFlow.click(byAddress, R.id.actionNextTextview);

        Intent web = UiFlow.awaitIntent();
        assertEquals(WebUIActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("ip address", web.getStringExtra(WebUIActivity.HUB_ADD_METHOD));
        HubDNSInfo found = web.getParcelableExtra(WebUIActivity.HUB_DNS_INFO);
        assertEquals("hub.vendor.example", found.getHostAddress());
        // The serial must be the started hub's, taken from its mDNS data.
        assertEquals(hub.mSerialNumber, found.getSerialNumber());

        String firmware = hub.mFirmwareVersion;
        // With the hub's firmware set to 01.05.06f000, the same address must fail with the A_1267
        // text. The finally block restores the version even if the wait fails, so the steps below
        // see the original.
        hub.mFirmwareVersion = "01.05.06f000";
        try {
            UiFlow.click(byAddress, R.id.actionNextTextview);
            UiFlow.waitFor(() -> byAddress.getString(R.string.A_1267).equals(text(byAddress, R.id.errorMessageTextView)));
        } finally {
            hub.mFirmwareVersion = firmware;
        }
        // Once the hub is stored in the project, its address must fail with the A_1253 text
        // instead.
        storeHub(hub);
        UiFlow.type(byAddress, R.id.ipAddressEditText, HubStandIn.ADDRESS);
        UiFlow.click(byAddress, R.id.actionNextTextview);
        UiFlow.waitFor(() -> byAddress.getString(R.string.A_1253).equals(text(byAddress, R.id.errorMessageTextView)));
    }

    @Test
    public void byAddressAnUnknownNameADeviceWithoutAHubCertificateOrOtherAnswersAreRefused() {
        HubStandIn.startForeign();
        AddHubViaAddressActivity byAddress = addressScreen();

        UiFlow.type(byAddress, R.id.ipAddressEditText, "no-hub.example");
        UiFlow.click(byAddress, R.id.actionNextTextview);
        // A name that resolves nowhere gets the A_1014 toast.
        awaitToast(byAddress.getString(R.string.A_1014));

        UiFlow.type(byAddress, R.id.ipAddressEditText, HubStandIn.FOREIGN_ADDRESS);
        UiFlow.click(byAddress, R.id.actionNextTextview);
        // startsWith allows more text after A_1392. Objects.toString turns a missing toast into
        // "null", so the check does not throw while waiting.
        UiFlow.waitFor(() -> Objects.toString(ShadowToast.getTextOfLatestToast()).startsWith(byAddress.getString(R.string.A_1392)));

        // A web server that is no hub answers with a plain-text error page.
        ShadowToast.reset();
        UiFlow.type(byAddress, R.id.ipAddressEditText, "127.0.0.1");
        UiFlow.click(byAddress, R.id.actionNextTextview);
        awaitToast(byAddress.getString(R.string.A_1014));
        // None of the refused addresses starts the web screen.
        assertEquals(null, UiFlow.nextIntent());
    }

    /** The add hub screen of a project open on the projects screen, with this hub stored or none. */
    static AddHubActivity addHubScreen(HubStandIn projectHub) {
        MyProjectsActivity projects = UiFlow.projectOpened(UiFlow.newEmail(), "Lobby lighting", "Office");
        // The hub is stored after the project opens, because storeHub reads the current system's
        // href.
        if (projectHub != null) {
            storeHub(projectHub);
        }
        UiFlow.click(projects, R.id.addHubTv);
        return UiFlow.next(AddHubActivity.class);
    }

    private static AddHubViaAddressActivity addressScreen() {
        AddHubActivity addHub = addHubScreen(null);
        UiFlow.click(addHub, R.id.connectViaIPAddress);
        return UiFlow.next(AddHubViaAddressActivity.class);
    }

    /** The hub as the project's current system holds it after an earlier registration. */
    public static HubModel storeHub(HubStandIn hub) {
        // Only name, serial and firmware are set; whatever else the model holds is left to
        // addHubInDB.
        HubModel model = new HubModel();
        model.setName(hub.mName);
        model.setSerialNumber(hub.mSerialNumber);
        model.setFirmwareVersion(hub.mFirmwareVersion);
        // A one-element array lets the lambda hand back the added model, since a captured local
        // must be effectively final.
        HubModel[] stored = new HubModel[1];
        String project = UiFlow.app().getComponent().projectDBProvider().getCurrentSystem().getHref();
        // The hub is added under the current system's href, so a project must be open before this
        // call.
        UiFlow.app().getComponent().hubInteractor().addHubInDB(project, null, model, UiFlow.stored(added -> stored[0] = added));
        // Lets the callback run. If it has not run by then, the method returns null.
        UiFlow.idle();
        return stored[0];
    }

    private JmDNS announce(HubStandIn hub) throws Exception {
        // Announces the hub as VIVE_SERVICE and keeps the JmDNS so withdraw can close it.
        JmDNS announcement = hub.advertise(HubStandIn.VIVE_SERVICE);
        mAnnouncements.add(announcement);
        return announcement;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows currently attached to the RecyclerView are read, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.discoveredHubItemTextView)).getText().toString());
        }
        return names;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String text) {
        // Needs an exact match, unlike the startsWith check used for A_1392.
        UiFlow.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
