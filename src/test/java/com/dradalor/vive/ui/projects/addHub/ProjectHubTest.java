/*
 * Drives the project screen through a hub's connection states using a HubStandIn that each test
 * starts, stores into the project with AddHubTest.storeHub, and later announces on the network
 * through JmDNS. The private helpers all work on the hub's single row in the project list: found
 * reads its status icon, tapHub taps the row, and openDetails goes through the row's settings
 * dialog. webUiOfFoundHub is public so that other tests can reach a found hub's web UI in the same
 * way. The announcement is held in a field so that the After method can close it whatever the
 * test's outcome.
 */
package com.dradalor.vive.ui.projects.addHub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.stubs.HubPageStandIn;
import com.dradalor.stubs.HubStandIn;
import com.dradalor.stubs.PlayServicesStandIn;
import com.dradalor.stubs.WifiStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsActivity;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewFragment;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewFragment;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.webUI.WebUIActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import javax.jmdns.JmDNS;

/**
 * A hub of the project: the connection instructions while it is not found, its web UI once it
 * is, and its details, complete once the hub has reported them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WifiStandIn.class, HubPageStandIn.Page.class, PlayServicesStandIn.Availability.class})
public class ProjectHubTest {

    // Set by a test once the hub is announced; it stays null in tests that never announce, which
    // is why withdraw checks it.
    private JmDNS mAnnouncement;

    // Runs after every test, including failed ones, so an announcement made in one test does not
    // leave the hub discoverable in the next.
    @After
    public void withdraw() throws Exception {
        if (mAnnouncement != null) {
            mAnnouncement.close();
        }
    }

    @Test
    public void aHubNotFoundShowsConnectionInstructionsThatOpenItsWebUiOnceItAnswers() throws Exception {
        HubStandIn hub = HubStandIn.start();
        MyProjectsActivity projects = UiFlow.projectOpened(UiFlow.newEmail(), "Lobby lighting", "Office");
        HubModel stored = AddHubTest.storeHub(hub);
        // Waiting for FALSE, and not just for a row, makes sure the screen has finished its check
        // and reports the hub as missing before the tap, so the tap leads to the instructions
        // rather than to the web UI.
        UiFlow.waitFor(() -> found(projects) == Boolean.FALSE);
        tapHub(projects);
        HubConnInstructionsActivity instructions = UiFlow.next(HubConnInstructionsActivity.class);
        // The instructions open over the project screen, which must no longer be in front.
        UiFlow.covered(projects);
        assertEquals(hub.mName, text(instructions, R.id.hubNameTextView));
        // The network is joined after the screen is open, so this checks that the shown connection
        // name follows a network change and is not read only once.
        WifiStandIn.join("Office-5G");
        UiFlow.idle();
        assertEquals("Office-5G", text(instructions, R.id.connectionName));

        // No tap follows the announcement, so the open instructions screen must react to the hub's
        // service appearing and open the web UI by itself.
        mAnnouncement = hub.advertise(HubStandIn.VIVE_SERVICE);

        WebUIActivity web = UiFlow.awaitNext(WebUIActivity.class);
        // The web UI receives the href stored for this hub, which ties the opened page to the hub
        // that was announced.
        assertEquals(stored.getHref(), web.getIntent().getStringExtra(WebUIActivity.HUB_HREF_KEY));
        UiFlow.closed(instructions);
    }

    @Test
    public void hubDetailsAreLimitedUntilTheHubReportedThemInItsWebUi() throws Exception {
        HubStandIn hub = HubStandIn.start();
        MyProjectsActivity projects = UiFlow.projectOpened(UiFlow.newEmail(), "Lobby lighting", "Office");
        HubModel stored = AddHubTest.storeHub(hub);
        // Before any announcement the hub has reported nothing, so the details screen must hold
        // the limited fragment.
        HubDetailsActivity details = openDetails(projects);
        Fragment limited = details.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(limited instanceof LimitedViewFragment);
        assertEquals(hub.mName, text(details, R.id.hubNameTextView));
        // Finishing the details returns to the project list so that the row can be tapped again
        // below.
        details.finish();

        mAnnouncement = hub.advertise(HubStandIn.VIVE_SERVICE);
        WebUIActivity web = webUiOfFoundHub(projects);
        HubPageStandIn page = HubPageStandIn.open(web);
        // appLoaded lets the page report the hub's data; the wait then polls the hub database
        // entry for this href until its pairing status is set, the sign that the report was
        // stored.
        page.appLoaded();
        UiFlow.waitFor(() -> UiFlow.app().getComponent().hubDBProvider().get(stored.getHref()).getPairingStatus() != null);
        web.finish();
        UiFlow.closed(web);
        UiFlow.returnedTo(projects);

        // Reopening the details now reads the stored report: the complete fragment, with pairing
        // status, Wi-Fi name and Ethernet address equal to what HubStandIn holds.
        details = openDetails(projects);
        assertTrue(details.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CompleteViewFragment);
        assertEquals(details.getString(R.string.A_1821), text(details, R.id.pairingStatusTextView));
        assertEquals(hub.mWifi.get("ssid"), text(details, R.id.wifiNameTextView));
        assertEquals(hub.mEthernet.get("ipAddress"), text(details, R.id.ehternetIPAddressTextView));
    }

    /** Once the project's hub is found on the network, a tap on it opens its web UI. */
    public static WebUIActivity webUiOfFoundHub(MyProjectsActivity projects) {
        // Polls until the row shows the active icon, which happens once discovery sees the
        // announced hub.
        UiFlow.waitFor(() -> found(projects) == Boolean.TRUE);
        tapHub(projects);
        WebUIActivity web = UiFlow.awaitNext(WebUIActivity.class);
        UiFlow.covered(projects);
        return web;
    }

    /** Whether the project screen shows its one hub as found on the network; null before it lists it. */
    private static Boolean found(MyProjectsActivity projects) {
        RecyclerView hubs = projects.findViewById(R.id.hubItemListRecyclerView);
        // Gives null unless exactly one row is laid out, so callers waiting on TRUE or FALSE keep
        // waiting while the list is empty or still filling. With one row, the icon's drawable is
        // compared with the resource it was created from, and any other icon counts as not found.
        // Comparing the result with == against Boolean.TRUE or Boolean.FALSE works because
        // autoboxing a boolean yields those shared constants, and null matches neither.
        return hubs.getChildCount() != 1 ? null : shadowOf(((ImageView) hubs.getChildAt(0)
                .findViewById(R.id.connectedStatusIcon)).getDrawable()).getCreatedFromResId() == R.drawable.hub_icon_active_blue;
    }

    private static HubDetailsActivity openDetails(MyProjectsActivity projects) {
        RecyclerView hubs = projects.findViewById(R.id.hubItemListRecyclerView);
        // The list fills asynchronously, so the row is awaited before it is used.
        UiFlow.waitFor(() -> hubs.getChildCount() == 1);
        // The row's gear opens a dialog; idling lets it show before ShadowDialog.getLatestDialog
        // picks it up and its details entry is tapped.
        hubs.getChildAt(0).findViewById(R.id.settingImageButton).performClick();
        UiFlow.idle();
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.hubDetailsLinearLayout).performClick();
        return UiFlow.next(HubDetailsActivity.class);
    }

    private static void tapHub(MyProjectsActivity projects) {
        RecyclerView hubs = projects.findViewById(R.id.hubItemListRecyclerView);
        UiFlow.waitFor(() -> hubs.getChildCount() == 1);
        // Idling lets the tap's click handling run before callers look for the next screen.
        hubs.getChildAt(0).performClick();
        UiFlow.idle();
    }

    private static String text(Activity screen, int id) {
        // Casts to TextView, so passing the id of a view of any other type throws
        // ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
