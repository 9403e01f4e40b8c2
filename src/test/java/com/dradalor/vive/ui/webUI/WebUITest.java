package com.dradalor.vive.ui.webUI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;

import com.dradalor.stubs.HubPageStandIn;
import com.dradalor.stubs.HubStandIn;
import com.dradalor.stubs.PlayServicesStandIn;
import com.dradalor.stubs.ProjectDataStandIn;
import com.dradalor.stubs.WifiStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.sync.ScheduleTasksService;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.csvSupport.CsvDisplayActivity;
import com.dradalor.vive.ui.projects.addHub.AddHubTest;
import com.dradalor.vive.ui.projects.addHub.ProjectHubTest;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import javax.jmdns.JmDNS;

/**
 * The hub's web UI, its page played by the page stand-in through the JavaScript bridge that the
 * screen registers: what the page reports is stored, the backups and files it hands out are
 * downloaded with its session cookie, and its links and requests lead where they should.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WifiStandIn.class, HubPageStandIn.Page.class, PlayServicesStandIn.Availability.class})
public class WebUITest {

    private HubStandIn mHub;
    // The account the project was opened with; the sync test reads the jobs and files uploaded
    // under it.
    private String mEmail;
    // The DNS-SD advertisement that lets the screen find the hub; only openStoredHub opens one,
    // and withdraw closes it.
    private JmDNS mAnnouncement;
    private WebUIActivity mWeb;

    @After
    public void withdraw() throws Exception {
        if (mAnnouncement != null) {
            mAnnouncement.close();
        }
        // The served hub outlives the test: the settings its page reported go back as they were.
        if (mHub != null) {
            mHub.mWifi.put("ssid", "Vive-" + mHub.mSerialNumber);
            mHub.mWifi.put("enabled", true);
            mHub.mEthernet.put("ipAddress", HubStandIn.ADDRESS);
        }
    }

    @Test
    public void whatThePageReportsIsStoredWithTheHubsDetails() throws Exception {
        HubPageStandIn page = openStoredHub();
        page.appLoaded();
        // Waiting on the pairing status alone gives the page's first report time to be stored
        // before the other fields are read.
        UiFlow.waitFor(() -> stored().getPairingStatus() != null);
        // Every field the page reported was written in the one round.
        assertEquals(mHub.mWifi.get("ssid"), stored().getSSID());
        assertEquals(mHub.mManufacturedDate, stored().getManufacturedDate());
        assertEquals(mHub.mEthernet.get("ipAddress"), stored().getEthernetAddress());
        // The project was opened with job type "Office", which reaches the page's config
        // lowercased as the building type code 'office'.
        assertTrue(page.config().contains("buildingTypeCode: 'office'"));

        mHub.mName = "Reception";
        mHub.mWifi.put("ssid", "Reception-Net");
        mHub.mWifi.put("enabled", false);
        mHub.mEthernet.put("ipAddress", "10.20.30.40");
        // The page reports again after settings change; the new name, SSID, Wi-Fi flag and address
        // must all replace what the first round stored.
        page.settingsChanged();

        UiFlow.waitFor(() -> "10.20.30.40".equals(stored().getEthernetAddress()));
        assertEquals("Reception", stored().getName());
        assertEquals("Reception-Net", stored().getSSID());
        assertEquals(Boolean.FALSE, stored().getWifiEnabled());
        // The setup event carries an SSID of its own, which replaces the "Reception-Net" just
        // stored with "Lobby-Setup"; it is asserted with no wait, and the screen then finishes.
        page.raise("InitialSetupComplete", Map.of("wifiSSID", "Lobby-Setup", "isNewHub", false));
        assertEquals("Lobby-Setup", stored().getSSID());
        assertTrue(mWeb.isFinishing());
    }

    @Test
    public void backupsThePageRequestsAreKeptAndAManualOneIsUploadedBySync() throws Exception {
        HubPageStandIn page = openStoredHub();
        // A level 1 backup in the dashboard context becomes the hub's last snapshot, whose name
        // ends with the hash of the backup the hub serves.
        page.raise("RequestBackup", Map.of("url", HubStandIn.BACKUP_PATH, "level", 1, "context", "dashboard"));
        UiFlow.waitFor(() -> stored().getLastSnapshot() != null);
        assertTrue(stored().getLastSnapshot().getName().endsWith(mHub.backupHash()));

        mHub.mName = "Front desk";
        // Renaming and backing up again changes the backup hash, so the check after the manual
        // request can tell the new snapshot from the first.
        mHub.backUp();
        page.raise("RequestBackup", Map.of("url", HubStandIn.BACKUP_PATH, "level", 0, "context", "manual"));
        // A manual request is answered to the page with a BackupStatus event, the sign that the
        // new snapshot has been stored.
        UiFlow.waitFor(() -> !page.raised("BackupStatus").isEmpty());
        assertTrue(stored().getLastSnapshot().getName().endsWith(mHub.backupHash()));

        // Off the hub's page, the job the scheduler runs later syncs and uploads the backup.
        mWeb.onBackPressed();
        UiFlow.closed(mWeb);
        ScheduleTasksService job = Robolectric.buildService(ScheduleTasksService.class).create().get();
        // onStartJob returning true means the work goes on after it returns, so the test waits for
        // the job to call jobFinished before reading what it uploaded.
        assertTrue(job.onStartJob(null));
        UiFlow.waitFor(() -> shadowOf(job).getIsJobFinished());
        // Walks job 0, its Products list and product 0 to snapshot 0 of its Snapshots list, each
        // list read through its "Items" field by items().
        Map<String, Object> snapshot = items(items(ProjectDataStandIn.jobs(mEmail).get(0), "Products").get(0), "Snapshots").get(0);
        assertTrue(((String) snapshot.get("Name")).endsWith(mHub.backupHash()));
        // The archive's files sit directly in Archive.Files, with no Items level, so the
        // three-argument items() is used; the first file's Href names the stored upload.
        String file = (String) items(snapshot, "Archive", "Files").get(0).get("Href");
        // The uploaded file holds the name set before the manual backup, so that backup's content
        // is the one uploaded.
        assertTrue(new String(ProjectDataStandIn.file(mEmail, file), StandardCharsets.UTF_8).contains("Front desk"));
    }

    @Test
    public void filesThePageHandsOutAreDownloadedThenShownOrMailed() throws Exception {
        HubPageStandIn page = openStoredHub();
        UiFlow.downloads();
        page.raise("SupportFileDownload", Map.of("url", HubStandIn.SUPPORT_FILE_PATH));
        // Without storage access the download waits for the user's answer.
        Intent ask = UiFlow.nextIntent();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // A file the page asks to show meanwhile waits too, and is shown, not mailed, once access is granted.
        String data = Base64.encodeToString("Area\nAnnex\n".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        page.raise("FileDownload", Map.of("data", data, "name", "annex.csv"));
        shadowOf(UiFlow.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted to the app before the result is delivered, so the screen sees
        // it granted however it checks; 98 is the request code the result is delivered with.
        mWeb.onRequestPermissionsResult(98, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        // The waiting files are handled in order: the CSV the page handed out is opened first,
        // then the support file is offered in a mail.
        assertEquals("annex.csv", UiFlow.awaitIntent().getStringExtra("fileNameExtra"));
        List<File> mailed = mailed();
        assertTrue(mailed.get(0).getName().startsWith("ViveSupportFile-" + mHub.mSerialNumber + "-"));
        assertEquals((byte) 0x1f, Files.readAllBytes(mailed.get(0).toPath())[0]);

        page.raise("BACnetDownload", Map.of("reportUrl", HubStandIn.BACNET_REPORT_PATH, "reportOptions", Map.of("network", "1")));
        // The report's text carries this hub's name and serial number, so it was built for the hub
        // the screen is open on; here it opens in a PDF viewer rather than being mailed.
        assertTrue(shown("application/pdf").contains("BACnet report: " + mHub.mName + " " + mHub.mSerialNumber));
        page.raise("PicReportDownload", Map.of("reportUrl", HubStandIn.PICS_REPORT_PATH));
        assertTrue(shown("application/pdf").contains("BACnet PICS report"));

        mHub.mFiles.put("areas.csv", "Area,Occupancy\nLobby,Occupied\n".getBytes(StandardCharsets.UTF_8));
        mHub.mFiles.put("schedule.pdf", "%PDF-1.4 schedule".getBytes(StandardCharsets.UTF_8));
        mHub.mFiles.put("devices.json", "[]".getBytes(StandardCharsets.UTF_8));
        // The file's extension picks its handling: areas.csv opens in CsvDisplayActivity,
        // schedule.pdf in a PDF viewer, devices.json in a mail, each fetched from the hub's files
        // path.
        page.raise("FileDownload", Map.of("url", HubStandIn.FILES_PATH + "areas.csv", "name", "areas.csv"));
        Intent csv = UiFlow.awaitIntent();
        assertEquals(CsvDisplayActivity.class.getName(), csv.getComponent().getClassName());
        assertEquals("areas.csv", csv.getStringExtra("fileNameExtra"));
        page.raise("FileDownload", Map.of("url", HubStandIn.FILES_PATH + "schedule.pdf", "name", "schedule.pdf"));
        assertEquals("%PDF-1.4 schedule", shown("application/pdf"));
        page.raise("FileDownload", Map.of("url", HubStandIn.FILES_PATH + "devices.json", "name", "devices.json"));
        assertEquals("devices.json", mailed().get(0).getName());
        page.raise("FileDownload", Map.of("data", data, "name", "annex.csv"));
        assertEquals("annex.csv", UiFlow.awaitIntent().getStringExtra("fileNameExtra"));

        // A name with a "../" part is refused: the screen shows the download failed toast and
        // starts nothing, so nextIntent gives null.
        page.raise("FileDownload", Map.of("url", HubStandIn.FILES_PATH + "areas.csv", "name", "../areas.csv"));
        assertEquals(mWeb.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(null, UiFlow.nextIntent());
    }

    @Test
    public void linksLocationAndSettingsLeaveThePageAndADisconnectionClosesIt() throws Exception {
        HubPageStandIn page = openStoredHub();
        page.raise("ExternalLinkClick", Map.of("url", "tel:+15550142"));
        Intent dial = UiFlow.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+15550142"), dial.getData());
        page.raise("ExternalLinkClick", Map.of("url", "mailto:support@vendor.example;sales@vendor.example"));
        // A mailto: link comes wrapped in a chooser; its addresses, separated by ';', become two
        // entries of EXTRA_EMAIL.
        Intent mail = UiFlow.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"support@vendor.example", "sales@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        page.raise("ExternalLinkClick", Map.of("url", "https://www.vendor.example/vive"));
        assertEquals(Uri.parse("https://www.vendor.example/vive"), UiFlow.nextIntent().getData());

        // Location is off: the page hears that it cannot have it, and sends the user to the settings.
        LocationManager locations = UiFlow.app().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        page.raise("GetDeviceLocationStatus", Map.of());
        assertTrue(page.raised("DeviceLocationStatus").get(0).contains("Unable to access device location"));
        page.raise("NavigateToLocationSettings", Map.of());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, UiFlow.nextIntent().getAction());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.6084);
        here.setLongitude(-75.4902);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(UiFlow.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PlayServicesStandIn.install(UiFlow.app());
        UiFlow.covered(mWeb);
        // Covering and returning to the screen makes it check again on its own, with no new
        // request from the page; the second status carries the fix's latitude, 40.6084.
        UiFlow.returnedTo(mWeb);
        UiFlow.waitFor(() -> page.raised("DeviceLocationStatus").size() == 2);
        assertTrue(page.raised("DeviceLocationStatus").get(1).contains("40.6084"));

        page.raise("NavigateToAppAdvancedSettings", Map.of());
        assertEquals(AdvanceSettingsActivity.class.getName(), UiFlow.nextIntent().getComponent().getClassName());
        page.raise("AppDisconnected", Map.of());
        assertTrue(mWeb.isFinishing());
    }

    @Test
    public void aPageIsShownOnlyWithACertificateOfTheHubStores() throws Exception {
        mHub = HubStandIn.start();
        UiFlow.projectOpened(UiFlow.newEmail(), "Annex", null);
        new AppPreferences(UiFlow.app()).setIsDeveloperModeEnabled(true);
        HubPageStandIn page = HubPageStandIn.open(UiFlow.start(webUi(HubStandIn.ADDRESS)));
        assertTrue(page.isLoaded());
        // A project without a job type gives the page no building type.
        assertTrue(page.config().contains("buildingTypeCode: ''"));

        HubStandIn.startForeign();
        WebUIActivity foreign = UiFlow.start(webUi(HubStandIn.FOREIGN_ADDRESS));
        assertFalse(HubPageStandIn.open(foreign).isLoaded());
        assertEquals(foreign.getString(R.string.A_1392), ShadowToast.getTextOfLatestToast());
        assertTrue(foreign.isFinishing());
    }

    @Test
    public void anOlderHubsBacnetReportsAreMailedTogether() throws Exception {
        mHub = HubStandIn.start();
        UiFlow.projectOpened(UiFlow.newEmail(), "Annex", "Office");
        UiFlow.downloads();
        shadowOf(UiFlow.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent older = webUi(HubStandIn.ADDRESS);
        ((HubDNSInfo) older.getParcelableExtra(WebUIActivity.HUB_DNS_INFO)).setFirmwareVersion("01.06.01a000");
        HubPageStandIn page = HubPageStandIn.open(UiFlow.start(older));
        page.signIn(mHub.mPassword);

        // The page's script raises the two at once: off the main thread, so no download ends between them.
        Thread script = new Thread(() -> {
            page.raise("BACnetDownload", Map.of("reportUrl", HubStandIn.BACNET_REPORT_PATH));
            page.raise("BACnetDownload", Map.of("reportUrl", HubStandIn.PICS_REPORT_PATH));
        });
        script.start();
        script.join();

        List<File> mailed = mailed();
        // Both reports come in one mail, the report first and the PICS report second, where the
        // newer hub shows each in a viewer.
        assertEquals("BACnetReport.pdf", mailed.get(0).getName());
        assertEquals("BACnetPicsReport.pdf", mailed.get(1).getName());
        // Read as ISO-8859-1 so every byte of the PDF maps to one character and its text can be
        // searched.
        assertTrue(new String(Files.readAllBytes(mailed.get(1).toPath()), StandardCharsets.ISO_8859_1).contains("BACnet PICS report"));
    }

    /** The project's hub, stored, found on the Wi-Fi and tapped: its page open and signed in. */
    private HubPageStandIn openStoredHub() throws Exception {
        mHub = HubStandIn.start();
        mEmail = UiFlow.newEmail();
        WifiStandIn.join("Office-5G");
        MyProjectsActivity projects = UiFlow.projectOpened(mEmail, "Lobby lighting", "Office");
        AddHubTest.storeHub(mHub);
        // The hub is advertised only after it is stored and before the screen looks for it, since
        // the screen opens it from what it finds on the network.
        mAnnouncement = mHub.advertise(HubStandIn.VIVE_SERVICE);
        mWeb = ProjectHubTest.webUiOfFoundHub(projects);
        HubPageStandIn page = HubPageStandIn.open(mWeb);
        assertTrue(page.isLoaded());
        page.signIn(mHub.mPassword);
        return page;
    }

    /** The web UI of the hub at this address, as a screen that found it there opens it. */
    private static Intent webUi(String address) {
        HubDNSInfo hub = new HubDNSInfo();
        hub.setHostAddress(address);
        hub.setPort(443);
        return new Intent(UiFlow.app(), WebUIActivity.class).putExtra(WebUIActivity.HUB_DNS_INFO, hub);
    }

    /** The project's hub as stored now (a sync gives it the service's href). */
    private HubModel stored() {
        // The project's hub list gives the href under which the hub's own record is kept; the hub
        // is matched by serial number, and null comes back when the project does not list it.
        for (HubModel hub : UiFlow.app().getComponent().projectDBProvider().getCurrentSystem().getHubList()) {
            if (hub.getSerialNumber().equals(mHub.mSerialNumber)) {
                return UiFlow.app().getComponent().hubDBProvider().get(hub.getHref());
            }
        }
        return null;
    }

    /** The files of the mail the app composes next, read from the Downloads folder. */
    private static List<File> mailed() {
        // The next intent is expected to be a chooser around the send intent; each attached URI's
        // last path segment is taken as a file name in Downloads.
        Intent chooser = UiFlow.awaitIntent();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        List<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        return streams.stream().map(uri -> new File(UiFlow.downloads(), uri.getLastPathSegment())).collect(java.util.stream.Collectors.toList());
    }

    /** The content of the file the app opens next in a viewer of this type. */
    private static String shown(String type) throws Exception {
        Intent view = UiFlow.awaitIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(type, view.getType());
        File file = new File(UiFlow.downloads(), view.getData().getLastPathSegment());
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }

    // Reads the "Items" list of item[list]: items(job, "Products") gives job.Products.Items.
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> item, String list) {
        return items(item, list, "Items");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> item, String field, String list) {
        return (List<Map<String, Object>>) ((Map<String, Object>) item.get(field)).get(list);
    }
}
