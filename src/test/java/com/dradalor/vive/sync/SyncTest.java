/*
 * Drives full syncs under Robolectric against CloudStandIn and ProjectDataStandIn and checks both
 * sides afterwards: the phone through the app's DB providers, the server through
 * ProjectDataStandIn.jobs for the signed-in email. Each test signs in a fresh user with an
 * IdentityStore token, a matching account and a WiFi network, and listens on EventBus. startSync
 * and runScheduledJob start work as the system would, and outcomes land in mOutcomes through the
 * event handlers. waitFor idles the main looper until a condition holds, which every asynchronous
 * step here depends on, and otherDevice makes server calls as a second device.
 */
package com.dradalor.vive.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SyncResult;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.stubs.ProjectDataStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.events.SyncAndUploadErrorEvent;
import com.dradalor.vive.core.events.SyncAndUploadPeriodicScheduleEvent;
import com.dradalor.vive.core.events.SyncAndUploadScheduleCancelEvent;
import com.dradalor.vive.core.events.SyncAndUploadSuccessEvent;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.data.singleton.UploadNowJobQueue;
import com.dradalor.vive.di.components.ApplicationComponent;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.utils.AuthUtils;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Sync of projects, hubs, contacts and snapshots between the phone's database and the project
 * data stand-in, started as the system starts it (sync adapter, scheduled job); "another device"
 * is the same user calling the service through the app's own providers.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private ViveApp mApp;
    private ApplicationComponent mComponent;
    private String mEmail;
    private Account mAccount;
    /**
     * Written by the event handlers and read by the wait loops; startSync clears it so that the
     * first entry is the outcome of the latest sync.
     */
    private final List<Object> mOutcomes = new CopyOnWriteArrayList<>();
    /**
     * volatile because it is set in an event handler and polled in waitFor.
     */
    private volatile boolean mSignedOut;
    /** The probe port the run was started with, put back after each test. */
    private final String mProbePort = System.getProperty(ConnectionUtils.CONNECTION_PORT_PROPERTY);

    @Before
    public void signInOnUnmeteredNetwork() {
        CloudStandIn.start();
        // The probe before a sync then reaches the stand-in at data-services.example.
        System.setProperty(ConnectionUtils.CONNECTION_PORT_PROPERTY, "443");
        mApp = UiFlow.app();
        mComponent = mApp.getComponent();
        // A random email per test keeps server jobs apart, since ProjectDataStandIn.jobs is looked
        // up by email.
        mEmail = "installer-" + UUID.randomUUID() + "@example.com";
        IdentityStore.addUser(mEmail, "Secret-1");
        // An access token for the new user, stored as the user token with a "Bearer " prefix.
        String token = IdentityStore.issue(IdentityStore.ACCESS, mEmail, "YOUR_CLIENT_ID", "openid", 3600).mValue;
        new AuthPreferences(mApp).setUserToken("Bearer " + token);
        mAccount = new Account(mEmail, "com.dradalor.mylutron");
        // Syncs run for this account, and the rejected-token test checks that sign-out removes it.
        AccountManager.get(mApp).addAccountExplicitly(mAccount, "refresh-token", null);
        network(ConnectivityManager.TYPE_WIFI);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Unregistering and clearing the upload-now queue keep one test's events and queued
        // projects from reaching the next test.
        EventBus.getDefault().unregister(this);
        UploadNowJobQueue.getInstance().clearJob();
        // Puts the probe port back as it was, clearing it if it was unset.
        if (mProbePort == null) {
            System.clearProperty(ConnectionUtils.CONNECTION_PORT_PROPERTY);
        } else {
            System.setProperty(ConnectionUtils.CONNECTION_PORT_PROPERTY, mProbePort);
        }
    }

    @Subscribe
    public void onEvent(SyncAndUploadSuccessEvent event) {
        mOutcomes.add(event);
    }

    @Subscribe
    public void onEvent(SyncAndUploadErrorEvent event) {
        mOutcomes.add(event);
    }

    /** Signing out posts this last, once the account and the data are gone. */
    @Subscribe
    public void onEvent(SyncAndUploadScheduleCancelEvent event) {
        mSignedOut = true;
    }

    @Test
    public void projectMadeOnThePhoneReachesTheServerAndItsEditAndDeletionFollow() {
        // The project, its hub and a contact exist only in the phone's database until the sync.
        String href = addProject("Lobby");
        mComponent.hubInteractor().addHubInDB(href, null, hub("1A2B3C"), new Stored<>());
        ContactInfoModel contact = new ContactInfoModel();
        contact.setEmail("owner@example.com");
        mComponent.contactsInteractor().addContactInDB(href, contact);

        assertTrue(sync());
        Map<String, Object> job = serverJob();
        ProjectModel local = localProject();
        assertEquals("Lobby", job.get("Name"));
        assertEquals(local.getJobNumber(), job.get("JobNumber"));
        assertEquals("1A2B3C", items(job, "Products").get(0).get("SerialNumber"));
        assertEquals("owner@example.com", items(job, "Contacts").get(0).get("Email"));
        assertEquals(SyncStatus.SYNCED, local.getSyncStatus());
        // After upload the local row takes over the server's href and ETag.
        assertEquals(job.get("Href"), local.getHref());
        assertEquals(job.get("ETag"), local.getETag());

        local.setName("Lobby west");
        // The edit goes to the database only; the next sync sends it.
        mComponent.projectInteractor().updateProjectInDB(local, new Stored<>());
        assertTrue(sync());
        assertEquals("Lobby west", serverJob().get("Name"));

        // Deleted locally; after the sync neither side has the project.
        mComponent.projectInteractor().deleteProjectFromDB(local.getHref(), new Stored<>());
        assertTrue(sync());
        assertTrue(ProjectDataStandIn.jobs(mEmail).isEmpty());
        assertTrue(mComponent.projectDBProvider().getRawProjects().isEmpty());
    }

    @Test
    public void jobMadeChangedAndDeletedOnTheServerReachesThePhone() {
        // Calls in this test act as another device: they go to the server through the network
        // provider rather than through the local database.
        IProjectNetworkProvider jobs = mComponent.projectNetworkProvider();
        ProjectModel job = new ProjectModel();
        job.setName("Warehouse");
        job.setJobNumber(this.<String>otherDevice(cb -> jobs.createNewJobNumber("/api/v1/jobnumber", cb)));
        ProjectModel created = otherDevice(cb -> jobs.add("/api/v1/job", job, cb));
        assertTrue(sync());
        assertEquals(job.getJobNumber(), localProject().getJobNumber());

        created.setName("Warehouse north");
        // The update carries the ETag the server returned at creation, so the change is accepted.
        ProjectModel changed = otherDevice(cb -> jobs.update(created.getHref(), created.getETag(), created, cb));
        assertTrue(sync());
        assertEquals("Warehouse north", localProject().getName());
        assertEquals(SyncStatus.SYNCED, localProject().getSyncStatus());

        // The answer is discarded, so T is given explicitly; there is no target type to infer it
        // from.
        this.<ProjectModel>otherDevice(cb -> jobs.delete(changed.getHref(), changed.getETag(), cb));
        assertTrue(sync());
        assertTrue(mComponent.projectDBProvider().getRawProjects().isEmpty());
    }

    @Test
    public void hubChangedOnTheServerReachesThePhoneWithItsOwnFlagKept() {
        String href = addProject("Lobby");
        HubModel added = hub("1A2B3C");
        // IsOOBs is set only on the phone; the server version that the sync brings back must not
        // clear it.
        added.setIsOOBs(true);
        mComponent.hubInteractor().addHubInDB(href, null, added, new Stored<>());
        assertTrue(sync());
        HubModel theirs = localProject().getHubList().get(0);
        theirs.setName("Hub lobby");
        // The change is sent with the hub's current ETag, and its answer carries the new ETag the
        // phone must end up with.
        HubModel changed = otherDevice(cb -> mComponent.hubNetworkProvider().update(theirs.getHref(), theirs.getETag(), theirs, cb));

        assertTrue(sync());
        HubModel mine = localProject().getHubList().get(0);
        assertEquals("Hub lobby", mine.getName());
        assertEquals(changed.getETag(), mine.getETag());
        assertEquals(Boolean.TRUE, mine.getIsOOBs());
    }

    @Test
    public void staleEditIsRefusedAndTheSyncBringsTheWinningVersion() {
        addProject("Atrium");
        assertTrue(sync());
        ProjectModel other = localProject();
        other.setName("Atrium (theirs)");
        // The other device edits with the same ETag the phone holds, which leaves the phone's copy
        // of that ETag stale.
        this.<ProjectModel>otherDevice(cb -> mComponent.projectNetworkProvider().update(other.getHref(), other.getETag(), other, cb));

        ProjectModel mine = localProject();
        mine.setName("Atrium (mine)");
        // The local edit is saved first; updateProject then sends the local project with the old
        // ETag.
        mComponent.projectInteractor().updateProjectInDB(mine, new Stored<>());
        AtomicReference<Throwable> refused = new AtomicReference<>();
        // Only the error callback records anything, so a completed update would leave refused null
        // and waitFor would time out.
        mComponent.projectInteractor().updateProject(localProject()).subscribe(() -> { }, refused::set);
        waitFor(() -> refused.get() != null);
        // The server refuses with HTTP 412, precondition failed, and keeps the other device's
        // name.
        assertTrue(refused.get().getMessage(), refused.get().getMessage().contains("412"));
        assertEquals("Atrium (theirs)", serverJob().get("Name"));

        // The sync then replaces the local edit with the server version and its ETag.
        assertTrue(sync());
        assertEquals("Atrium (theirs)", localProject().getName());
        assertEquals(serverJob().get("ETag"), localProject().getETag());
    }

    @Test
    public void snapshotUploadsOnceTheNetworkSettingAllowsIt() throws Exception {
        String href = addProject("Plant");
        mComponent.hubInteractor().addHubInDB(href, null, hub("00C0FFEE"), new Stored<>());
        assertTrue(sync());
        HubModel hub = localProject().getHubList().get(0);
        // A file in the app's files directory serves as the hub backup; after the upload it must
        // be gone.
        File backup = new File(mApp.getFilesDir(), "hub-backup.db");
        byte[] content = "SQLite format 3\0 hub database".getBytes("UTF-8");
        Files.write(backup.toPath(), content);
        SnapshotSyncInteractor snapshots = new SnapshotSyncInteractor(mApp, mComponent.snapshotNetworkProvider(),
                mComponent.snapshotDBProvider(), mComponent.projectDBProvider());
        snapshots.createNewSnapshotAndDeleteOldOne(hub, snapshots.createSnapshot(backup.getPath(), "Plant backup",
                Utils.getCurrentUTCDateString(), hub.getSnapshotListHref(), "commissioning"));
        // After these calls a job is pending in the JobScheduler with a 30-minute minimum latency.
        JobInfo maturity = ((JobScheduler) mApp.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(0xC0FFEE);
        assertEquals(TimeUnit.MINUTES.toMillis(30), maturity.getMinLatencyMillis());

        // On a metered network, with unmetered required (the default), the backup waits...
        network(ConnectivityManager.TYPE_MOBILE);
        runScheduledJob();
        assertEquals(SyncStatus.CREATED, snapshots.getNewSnapshots().get(0).getSyncStatus());
        // ...unless "upload now" was asked for this project.
        new AppPreferences(mApp).setUploadNowLinkTriggered(true);
        // The queue holds the project that the upload-now request is for; stopListening clears it
        // after the test.
        UploadNowJobQueue.getInstance().addJob(localProject());
        runScheduledJob();

        assertTrue(snapshots.getNewSnapshots().isEmpty());
        // The server's job now lists the snapshot under its first product, with an archive of
        // files.
        Map<String, Object> uploaded = items(items(serverJob(), "Products").get(0), "Snapshots").get(0);
        assertEquals("Plant backup", uploaded.get("Name"));
        @SuppressWarnings("unchecked")
        Map<String, Object> file = ((List<Map<String, Object>>) ((Map<String, Object>) uploaded.get("Archive")).get("Files")).get(0);
        // The stored file content is compared byte for byte with what was written locally.
        assertArrayEquals(content, ProjectDataStandIn.file(mEmail, (String) file.get("Href")));
        // The hub's first local snapshot now carries the server's href.
        assertEquals(uploaded.get("Href"), mComponent.hubDBProvider().get(hub.getHref()).getSnapshotList().get(0).getHref());
        assertFalse(backup.exists());
    }

    @Test
    public void rejectedTokenSignsTheUserOutAndSendsNothing() {
        // A token that IdentityStore did not issue, so the server rejects the sync's calls.
        new AuthPreferences(mApp).setUserToken("Bearer not-a-token-the-service-issued");
        // The account interactor, held by the sign-in screens, refreshes turned-down user tokens.
        Object accounts = mComponent.accountInteractor();
        addProject("Garage");

        // startSync does not wait; the sign-out is awaited through mSignedOut.
        SyncAdapter adapter = startSync();
        waitFor(() -> mSignedOut);
        assertNull(AuthUtils.getAccount(mApp));
        // Sign-out clears the local projects, and nothing reached the server.
        assertTrue(mComponent.projectDBProvider().getRawProjects().isEmpty());
        assertTrue(ProjectDataStandIn.jobs(mEmail).isEmpty());
        // The sync manager cancels the sync of the removed account; a run still waiting ends then.
        adapter.onSyncCanceled();
        waitFor(() -> !mOutcomes.isEmpty());
        // The waiting run ends with an error event rather than a success.
        assertTrue(mOutcomes.get(0) instanceof SyncAndUploadErrorEvent);
        // Its process would end here; later tests must not hear this app's account.
        EventBus.getDefault().unregister(accounts);
    }

    @Test
    public void unreachableServiceFailsTheJobAndTheNextRunSyncs() throws Exception {
        addProject("Depot");
        // The reachability probe is pointed at a port of this machine that nothing listens on.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ConnectionUtils.CONNECTION_PORT_PROPERTY, String.valueOf(closed.getLocalPort()));
        }
        runScheduledJob();
        // The probe fails, so the job ends without sending anything.
        assertEquals(SyncStatus.CREATED, localProject().getSyncStatus());
        assertTrue(ProjectDataStandIn.jobs(mEmail).isEmpty());

        // Pointing the probe back at 443 lets the next scheduled run sync.
        System.setProperty(ConnectionUtils.CONNECTION_PORT_PROPERTY, "443");
        runScheduledJob();
        assertEquals(SyncStatus.SYNCED, localProject().getSyncStatus());
        assertEquals("Depot", serverJob().get("Name"));
    }

    @Test
    public void networkComingBackSchedulesOneInstantSync() {
        // Posting the schedule event twice must still register only one network callback.
        EventBus.getDefault().post(new SyncAndUploadPeriodicScheduleEvent());
        EventBus.getDefault().post(new SyncAndUploadPeriodicScheduleEvent());
        ConnectivityManager connectivity = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());

        // The first network is the one already there when the schedule starts; the next counts.
        for (int i = 0; i < 2; i++) {
            // With one callback registered, this makes two onAvailable calls in total.
            shadowOf(connectivity).getNetworkCallbacks().forEach(callback -> callback.onAvailable(ShadowNetwork.newInstance(1)));
        }
        JobScheduler scheduler = (JobScheduler) mApp.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        waitFor(() -> scheduler.getPendingJob(2) != null);
        // The job under id 2 has no minimum latency, so it may run at once.
        assertEquals(0, scheduler.getPendingJob(2).getMinLatencyMillis());
    }

    private void network(int type) {
        // Replaces the active network seen by the app's ConnectivityManager with a connected one
        // of the given type.
        shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private String addProject(String name) {
        ProjectModel project = new ProjectModel();
        project.setName(name);
        Stored<ProjectModel> stored = new Stored<>();
        // The href is read from the callback right after the call, so this relies on the callback
        // having run before addProjectInDB returns.
        mComponent.projectInteractor().addProjectInDB(project, stored);
        return stored.mValue.getHref();
    }

    /**
     * The name is "Hub " plus the serial, so hub("1A2B3C") is named "Hub 1A2B3C"; no href is set.
     */
    private static HubModel hub(String serialNumber) {
        HubModel hub = new HubModel();
        hub.setName("Hub " + serialNumber);
        hub.setSerialNumber(serialNumber);
        hub.setProductType("Hub");
        return hub;
    }

    /**
     * getRawProjects also lists projects marked deleted, so it finds the single row whatever its
     * status, and getByHref then reads it with its children.
     */
    private ProjectModel localProject() {
        List<ProjectModel> projects = mComponent.projectDBProvider().getRawProjects();
        assertEquals(1, projects.size());
        return mComponent.projectDBProvider().getByHref(projects.get(0).getHref());
    }

    private Map<String, Object> serverJob() {
        // Asserts the user has exactly one job on the server.
        List<Map<String, Object>> jobs = ProjectDataStandIn.jobs(mEmail);
        assertEquals(1, jobs.size());
        return jobs.get(0);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> item, String list) {
        // Collections on the server come as a map whose Items entry holds the list.
        return (List<Map<String, Object>>) ((Map<String, Object>) item.get(list)).get("Items");
    }

    /** Starts a sync as the system's sync manager does. */
    private SyncAdapter startSync() {
        // Clearing first makes the first outcome belong to this sync.
        mOutcomes.clear();
        // onPerformSync is called directly with the test account and the app's stub content
        // authority; the adapter is returned so a test can cancel it.
        SyncAdapter adapter = new SyncAdapter(mApp, true);
        adapter.onPerformSync(mAccount, new Bundle(), mApp.getString(R.string.stub_content_authority), null, new SyncResult());
        return adapter;
    }

    /** Syncs and answers whether the sync and upload succeeded. */
    private boolean sync() {
        startSync();
        waitFor(() -> !mOutcomes.isEmpty());
        // Only the first event after the start counts.
        return mOutcomes.get(0) instanceof SyncAndUploadSuccessEvent;
    }

    /** Runs the job the scheduler starts (periodic, instant or hub maturity) until it finishes. */
    private void runScheduledJob() {
        // A fresh service per run. onStartJob must return true, meaning work goes on after it
        // returns, and the shadow reports when jobFinished has been called.
        ScheduleTasksService service = Robolectric.buildService(ScheduleTasksService.class).create().get();
        assertTrue(service.onStartJob(null));
        waitFor(() -> shadowOf(service).getIsJobFinished());
    }

    /** The same user on another device: a call through the app's providers, its answer awaited. */
    private <T> T otherDevice(Consumer<INetworkProviderCallback<T, ErrorModel>> call) {
        // A one-element array holds a success and a two-element one holds an error, so the length
        // check below fails the test when the call failed.
        AtomicReference<Object[]> answer = new AtomicReference<>();
        call.accept(new INetworkProviderCallback<T, ErrorModel>() {
            @Override
            public void onSuccess(T value) {
                answer.set(new Object[] {value});
            }

            @Override
            public void onError(ErrorModel error) {
                answer.set(new Object[] {null, error});
            }
        });
        waitFor(() -> answer.get() != null);
        assertEquals(1, answer.get().length);
        @SuppressWarnings("unchecked")
        T value = (T) answer.get()[0];
        return value;
    }

    /** Lets the main looper deliver callbacks until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Unlike play in the discovery test, this fails as soon as the 30 seconds pass, and it
        // parks 10 ms between looper idles.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("Timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
    }

    /**
     * Callback that keeps the value of a success and turns an error into a failed assertion.
     */
    private static final class Stored<T> implements InteractorCallback<T> {
        T mValue;

        @Override
        public void onSuccess(T value) {
            mValue = value;
        }

        @Override
        public void onError(ErrorModel errorModel) {
            // Throwing makes a failed database step fail the test at once instead of leaving
            // mValue null.
            throw new AssertionError(errorModel.getErrorMessage());
        }
    }
}
