/*
 * Drives the project screen of one synced project with a single hub through its network-dependent
 * work. That work covers the once-per-user cellular data question, uploading a pending hub backup
 * once or always over cellular, and fetching the O&M report into Downloads, including the question
 * asked when a backup is waiting on cellular. syncedProject builds the shared starting state and
 * opens the screen. question finds a dialog fragment by its tag, and choose clicks an answer and
 * then idles. Results are read from AppPreferences, from the snapshot list ProjectDataStandIn
 * keeps for the user's job, and from the PDF saved in Downloads.
 */
package com.dradalor.vive.ui.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dradalor.stubs.ProjectDataStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.di.components.ApplicationComponent;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionFragment;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableActivity;
import com.dradalor.vive.utils.AuthUtils;
import com.dradalor.vive.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The project screen's cloud work: the cellular data question, "upload now" of a pending hub
 * backup, and the O&M report fetched from the support stand-in into Downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupAndReportTest {

    /**
     * These are the tags under which ProjectDescriptionFragment adds its dialog fragments.
     * question looks them up in the support fragment manager.
     */
    private static final String CELLULAR = ProjectDescriptionFragment.Cellular_DATA_DIALOG_TAG;
    private static final String UPLOAD_NOW = ProjectDescriptionFragment.Upload_Now_consent_DIALOG_TAG;
    private static final String NON_LOCAL_WIFI = ProjectDescriptionFragment.Non_Local_Wifi_DIALOG_TAG;

    /**
     * JUnit creates a new instance for each test, so every test gets its own email. syncedProject
     * and snapshots then both refer to that same user.
     */
    private final String mEmail = UiFlow.newEmail();

    @After
    public void closeScreens() {
        UiFlow.closeAll();
    }

    @Test
    public void theCellularDataQuestionIsAskedOncePerUser() {
        // No backup is pending, so the only question asked is the one about cellular data.
        MyProjectsActivity projects = syncedProject(false);
        // Back leaves the question up: only an answer closes it.
        Dialog asked = question(projects, CELLULAR);
        asked.onBackPressed();
        assertTrue(asked.isShowing());
        choose(asked, R.id.wifiOnlyTextView);
        assertTrue(new AppPreferences(projects).isUnmeteredConnRequiredForBackup());
        // Reopening the projects screen for the same user finds no cellular dialog, because the
        // answer was stored.
        assertNull(UiFlow.openProjects().getSupportFragmentManager().findFragmentByTag(CELLULAR));

        // The next user of the phone is asked too.
        AuthUtils.performLogout(UiFlow.app());
        UiFlow.signedIn(UiFlow.newEmail());
        UiFlow.storedProject("Annex", "1A2B3C");
        MyProjectsActivity next = UiFlow.openProjects();
        // A different user is asked despite the previous user's answer. Allowing cellular clears
        // the unmetered requirement for this user.
        choose(question(next, CELLULAR), R.id.allowCellularTextView);
        assertFalse(new AppPreferences(next).isUnmeteredConnRequiredForBackup());
    }

    @Test
    public void uploadNowSendsThePendingBackupOverCellular() throws Exception {
        MyProjectsActivity projects = syncedProject(true);
        // On cellular, the sync leaves the backup waiting and the project offers to upload it now.
        UiFlow.network(ConnectivityManager.TYPE_MOBILE);
        // On cellular, sync returns false while the backup stays unsent.
        assertFalse(UiFlow.sync());
        assertTrue(projects.findViewById(R.id.uploadNowLinkLayout).isShown());

        UiFlow.click(projects, R.id.uploadNowTextView);
        // Allow once sends the backup on this sync only. The snapshot reaches the service under
        // the name the backup was created with.
        choose(question(projects, UPLOAD_NOW), R.id.allowOnceTextView);
        assertTrue(UiFlow.sync());
        assertEquals("Lobby backup", snapshots().get(0).get("Name"));
        assertTrue(projects.findViewById(R.id.uploading_backup_success_layout).isShown());
        // After the main looper has run three seconds forward, the success banner must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(projects.findViewById(R.id.uploading_backup_success_layout).isShown());

        // A newer backup whose file is gone from the phone by the time it is sent: the upload
        // fails, and the project says so.
        assertTrue(pendingBackup().delete());
        // Leaving the screen and coming back lets it pick up the new pending backup and show the
        // upload link again.
        UiFlow.leaveAndReturn(projects);
        assertTrue(projects.findViewById(R.id.uploadNowLinkLayout).isShown());
        UiFlow.click(projects, R.id.uploadNowTextView);
        choose(question(projects, UPLOAD_NOW), R.id.allowOnceTextView);
        // The upload fails, sync returns false, and the latest dialog carries the failure message.
        assertFalse(UiFlow.sync());
        assertEquals(projects.getString(R.string.upload_now_failure_msg), message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void uploadAlwaysLetsBackupsUseCellularFromNowOn() throws Exception {
        MyProjectsActivity projects = syncedProject(true);
        UiFlow.network(ConnectivityManager.TYPE_MOBILE);
        assertFalse(UiFlow.sync());
        UiFlow.click(projects, R.id.uploadNowTextView);
        choose(question(projects, UPLOAD_NOW), R.id.allowAlwaysTextView);
        // Allow always stores that backups may use cellular, so the sync that follows uploads
        // without asking.
        assertFalse(new AppPreferences(projects).isUnmeteredConnRequiredForBackup());
        assertTrue(UiFlow.sync());
        assertEquals(1, snapshots().size());
    }

    @Test
    public void theReportComesInThePickedLanguageIntoDownloadsAndOpens() throws Exception {
        MyProjectsActivity projects = syncedProject(false);
        Spinner language = openReportLink(projects);
        // Position 2 of the language spinner must give the report whose PDF language tag is "es".
        // Idling lets the selection take effect before the click.
        language.setSelection(2);
        UiFlow.idle();
        UiFlow.click(projects, R.id.viewReportTextView);

        File report = awaitReport();
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as text without
        // decoding errors.
        String pdf = new String(Files.readAllBytes(report.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("/Lang (es)") && pdf.contains("Job: Lobby"));
    }

    @Test
    public void aPendingBackupOnCellularAsksWhetherToUploadItFirst() throws Exception {
        MyProjectsActivity projects = syncedProject(true);
        UiFlow.network(ConnectivityManager.TYPE_MOBILE);
        openReportLink(projects);

        UiFlow.click(projects, R.id.viewReportTextView);
        choose(question(projects, NON_LOCAL_WIFI), R.id.cancelTextview);
        // Cancel produces no report file.
        assertFalse(reportFile().exists());

        // Continue anyway: the report is made from what the service holds, without the backup.
        UiFlow.click(projects, R.id.viewReportTextView);
        choose(question(projects, NON_LOCAL_WIFI), R.id.continueAnywayTextView);
        // Deleting the report means the later awaitReport can pass only on a newly saved file.
        assertTrue(awaitReport().delete());
        assertTrue(snapshots().isEmpty());

        // Upload with cellular: the backup goes up first, then the report comes.
        UiFlow.click(projects, R.id.viewReportTextView);
        // This choice runs the sync that sends the backup, and the report is fetched only after
        // it.
        choose(question(projects, NON_LOCAL_WIFI), R.id.uploadWithCellularDataTextView);
        assertTrue(UiFlow.sync());
        awaitReport();
        assertEquals(1, snapshots().size());
    }

    @Test
    public void reportsOfGoneOrOptedOutProjectsAreRefused() {
        MyProjectsActivity projects = syncedProject(false);
        openReportLink(projects);
        // Another device of the user removed the job from the service.
        ProjectModel job = UiFlow.onlyProject();
        // The delete goes through the app's own network provider with the job's href and ETag,
        // while the screen still shows the job.
        BackupAndReportTest.<ProjectModel>anotherDevice(done ->
                UiFlow.app().getComponent().projectNetworkProvider().delete(job.getHref(), job.getETag(), done));
        UiFlow.click(projects, R.id.viewReportTextView);
        // The refusal arrives after a round trip, so the test waits for the dialog message instead
        // of checking at once.
        UiFlow.waitFor(() -> projects.getString(R.string.A_1834).equals(message(ShadowDialog.getLatestDialog())));

        // Opted out of cloud storage, the project has neither reports nor hand-offs.
        ProjectModel optedOut = UiFlow.onlyProject();
        optedOut.setIsOptOut(true);
        // The opt-out flag is written to the local database, and idling lets the screen react
        // before the clicks.
        UiFlow.app().getComponent().projectInteractor().updateOptOutValInDB(optedOut, UiFlow.stored(value -> { }));
        UiFlow.idle();
        UiFlow.click(projects, R.id.viewReportTextView);
        assertEquals(projects.getString(R.string.A_1811), message(ShadowDialog.getLatestDialog()));
        UiFlow.click(projects, R.id.handoffLinkRelativeLayout);
        assertEquals(projects.getString(R.string.A_1715), message(ShadowDialog.getLatestDialog()));

        // ReportUnavailableActivity is started directly to check that Done finishes it.
        ReportUnavailableActivity unavailable = UiFlow.start(new Intent(projects, ReportUnavailableActivity.class));
        UiFlow.click(unavailable, R.id.action_done);
        assertTrue(unavailable.isFinishing());
    }

    /** A signed-in user's synced project with a hub, optionally with a hub backup waiting; its screen open. */
    private MyProjectsActivity syncedProject(boolean backupPending) {
        UiFlow.signedIn(mEmail);
        UiFlow.storedProject("Lobby", "1A2B3C");
        UiFlow.network(ConnectivityManager.TYPE_WIFI);
        // The first sync runs on Wi-Fi and must succeed, so the job exists on the service before
        // any test step.
        assertTrue(UiFlow.sync());
        // The report is saved into the public Downloads folder, so the storage permission is
        // granted up front.
        shadowOf(UiFlow.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UiFlow.downloads();
        if (backupPending) {
            pendingBackup();
        }
        return UiFlow.openProjects();
    }

    /** A backup of the project's hub, registered as the download from the hub's web page registers it. */
    private static File pendingBackup() {
        ApplicationComponent component = UiFlow.app().getComponent();
        HubModel hub = UiFlow.onlyProject().getHubList().get(0);
        // The backup uses a fixed name in the app's files directory, so every call overwrites the
        // same file.
        File backup = new File(UiFlow.app().getFilesDir(), "hub-backup.db");
        try {
            // The text begins with the SQLite file header. An IOException becomes an
            // AssertionError so that it fails the test.
            Files.write(backup.toPath(), "SQLite format 3\0 hub database".getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        SnapshotSyncInteractor snapshots = new SnapshotSyncInteractor(UiFlow.app(), component.snapshotNetworkProvider(),
                component.snapshotDBProvider(), component.projectDBProvider());
        SnapshotModel snapshot = snapshots.createSnapshot(backup.getPath(), "Lobby backup", Utils.getCurrentUTCDateString(),
                hub.getSnapshotListHref(), "commissioning");
        // Taken at the site an hour ago: the project offers to upload a backup five minutes after.
        snapshot.setDownloadedAt(Utils.getUTCDateString(System.currentTimeMillis() - 3600000L));
        // The snapshot is registered on the hub and replaces any older one.
        snapshots.createNewSnapshotAndDeleteOldOne(hub, snapshot);
        // As the download does, the project's screens hear of the project's new state.
        ProjectModel project = UiFlow.onlyProject();
        // The event is posted sticky, so a project screen that subscribes later still receives it.
        EventBus.getDefault().postSticky(new ProjectUpdateEvent(project.getHref(), project));
        return backup;
    }

    /** The same user's call from another device, through the app's own provider, awaited. */
    private static <T> void anotherDevice(Consumer<INetworkProviderCallback<T, ErrorModel>> call) {
        // A one-element array lets the anonymous callback set the flag that waitFor polls. An
        // error fails the test at once.
        boolean[] done = new boolean[1];
        call.accept(new INetworkProviderCallback<T, ErrorModel>() {
            @Override
            public void onSuccess(T value) {
                done[0] = true;
            }

            @Override
            public void onError(ErrorModel error) {
                throw new AssertionError(error.toString());
            }
        });
        UiFlow.waitFor(() -> done[0]);
    }

    /** Shows the report link ("more"); answers the report language picker beside it. */
    private static Spinner openReportLink(MyProjectsActivity projects) {
        UiFlow.click(projects, R.id.expandableTextView);
        // The report link shows only after the description has been expanded.
        assertTrue(projects.findViewById(R.id.viewReportTextView).isShown());
        return projects.findViewById(R.id.languageSpinner);
    }

    /** The question the project screen asks in the dialog of this tag, once it shows. */
    private static Dialog question(MyProjectsActivity projects, String tag) {
        // The dialog fragments are added asynchronously, so this polls until the tag is present
        // before reading the dialog.
        UiFlow.waitFor(() -> projects.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) projects.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void choose(Dialog question, int choice) {
        // performClick returns true only when the view has a click listener, so the assertion
        // catches a choice that does nothing. Idling then lets the answer run.
        assertTrue(question.findViewById(choice).performClick());
        UiFlow.idle();
    }

    /** The report the app saved into Downloads, once it has opened it. */
    private static File awaitReport() {
        Intent[] opened = new Intent[1];
        // Each poll takes the next started activity, so non-VIEW starts are consumed and dropped
        // until a VIEW intent appears.
        UiFlow.waitFor(() -> (opened[0] = shadowOf(UiFlow.app()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(opened[0].getAction()));
        // The report must be opened as a PDF and must already be in Downloads.
        assertEquals("application/pdf", opened[0].getType());
        assertTrue(reportFile().exists());
        return reportFile();
    }

    private static File reportFile() {
        // The expected name joins the project name with the current date in yyyy-MM-dd form, using
        // the default locale.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Vive Lobby O&M Report " + date + ".pdf");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> snapshots() {
        // Walks this user's first job on the service to its first product, the hub, and returns
        // that hub's snapshot list. The casts fail if the data has any other shape.
        Map<String, Object> hub = ((List<Map<String, Object>>) ((Map<String, Object>) ProjectDataStandIn.jobs(mEmail).get(0)
                .get("Products")).get("Items")).get(0);
        return (List<Map<String, Object>>) ((Map<String, Object>) hub.get("Snapshots")).get("Items");
    }

    private static String message(Dialog dialog) {
        // Prefers the report-unavailable text view and falls back to an alert's standard message
        // view. A null dialog, or a dialog with neither view, gives null.
        View text = dialog == null ? null : dialog.findViewById(R.id.reportNotAvailableTextView);
        if (text == null && dialog != null) {
            text = dialog.findViewById(android.R.id.message);
        }
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
