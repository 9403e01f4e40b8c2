/*
 * Runs the hub calls of the interactor from the application graph against a HubStandIn started for
 * each test. It checks both the answers and what the hub and project providers store. Every
 * asynchronous call is wrapped by await or run, which complete a CompletableFuture from the
 * callback or the Completable. They then hand control to play, which turns the main looper until
 * the future is done. storedHub and backupRequest set up the project, hub and snapshot rows that
 * the backup calls read and write.
 */
package com.dradalor.vive.core.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dradalor.stubs.HubStandIn;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.HubInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.core.models.vive.BackupRequest;
import com.dradalor.vive.core.models.vive.BackupStatus;
import com.dradalor.vive.core.models.vive.FirmwareUpgradeStatus;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.data.network.vive.providers.CheckAppSyncStatusAsyncTask;
import com.dradalor.vive.data.network.vive.providers.LongSyncCheckAsyncTask;
import com.dradalor.vive.di.components.ApplicationComponent;
import com.dradalor.vive.utils.Utils;
import com.dradalor.vive.ui.UiFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.Completable;

/**
 * The hub jobs through the interactor the app's graph hands out, against the hub stand-in on
 * 127.0.0.2, over TLS that trusts the hub only through the packaged BKS stores.
 */
@RunWith(RobolectricTestRunner.class)
public class ViveInteractorTest {

    /**
     * The address the interactor is given for the hub; it is also compared with the Ethernet IP
     * address the hub reports.
     */
    private static final String HUB = HubStandIn.ADDRESS;

    private HubStandIn mHub;
    private ApplicationComponent mComponent;
    private IViveInteractor mVive;
    /**
     * Set by storedHub and read again by backupRequest, so storedHub must run first.
     */
    private ProjectModel mProject;

    @Before
    public void startHub() {
        // A fresh hub for each test; its serial number, name and Wi-Fi data are what the
        // assertions compare against.
        mHub = HubStandIn.start();
        mComponent = UiFlow.app().getComponent();
        mVive = mComponent.viveInteractor();
    }

    @Test
    public void readsMdnsDataOfASetUpHubWithItsFirmwareVersion() {
        HubDNSInfo info = await(callback -> mVive.getMDNSInfo(HUB, callback));

        assertEquals(mHub.mSerialNumber, info.getSerialNumber());
        assertEquals(mHub.mName, info.getDisplayName());
        // The hub's setup is done, so its version was asked for and found compatible.
        assertTrue(info.getIsCompatible());
    }

    @Test
    public void readsHubDetailsAndFirmwareUpgradeStatus() {
        HubInfoModel details = await(callback -> mVive.fetchHubInfoDetails(HUB, callback));
        FirmwareUpgradeStatus status = await(callback -> mVive.getFirmwareUpgradeStatus(HUB, callback));

        assertEquals(mHub.mSerialNumber, details.getSerialNumber());
        assertEquals(mHub.mWifi.get("ssid"), details.getWifiInfo().getSSID());
        assertEquals(HUB, details.getEthernetInfo().getIPAddress());
        assertEquals(FirmwareUpgradeStatus.NoUpdate, status);
    }

    @Test
    public void reachesTheHubButNotAnAddressWhereNoneAnswers() {
        assertTrue(reachable(HUB));
        assertFalse(reachable("127.0.0.5"));
    }

    @Test
    public void downloadsANewBackupAndStoresItAsTheHubsSnapshotNotYetSynced() {
        // No previous snapshot is stored, so whatever the hub returns counts as a new backup.
        HubModel hub = storedHub(null);

        // openSession supplies the cookie that the backup request carries.
        run(mVive.doBackupDownload(backupRequest(hub, mHub.openSession())));

        SnapshotModel snapshot = mComponent.hubDBProvider().get(hub.getHref()).getLastSnapshot();
        assertEquals(SyncStatus.CREATED, snapshot.getSyncStatus());
        // The stored snapshot is named after the hub's backup hash, and its archive file was
        // written to disk.
        assertTrue(snapshot.getName().endsWith("-" + mHub.backupHash()));
        assertTrue(new File(snapshot.getArchive().getFiles().get(0).getUrl()).isFile());
        // The sync checks the screens run before leaving a hub both see the new backup.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CompletableFuture<Boolean> backupSynced = new CompletableFuture<>();
        CompletableFuture<Boolean> allSynced = new CompletableFuture<>();
        new LongSyncCheckAsyncTask(screen, mComponent.projectInteractor(), backupSynced::complete).execute();
        new CheckAppSyncStatusAsyncTask(screen, mComponent.projectInteractor(), allSynced::complete).execute();
        play(() -> backupSynced.isDone() && allSynced.isDone());
        // Both checks answer false because the new snapshot is still CREATED, not SYNCED.
        assertFalse(backupSynced.join());
        assertFalse(allSynced.join());
    }

    @Test
    public void anUnchangedBackupIsNotDownloadedAgain() {
        // A synced snapshot whose name ends with the hub's current backup hash stands for the last
        // download.
        SnapshotModel last = new SnapshotModel();
        last.setHref("/snapshot/1");
        last.setName("vive-0a1b2c3d-1700000000-" + mHub.backupHash());
        last.setCreatedAt(Utils.getUTCDateString(1700000000000L));
        last.setSyncStatus(SyncStatus.SYNCED);
        HubModel hub = storedHub(last);
        BackupStatus status = new BackupStatus();

        // The hub answers 304 to the hash of the last snapshot, which then stays the current one.
        run(mVive.doCompleteBackupWithStatus(backupRequest(hub, mHub.openSession()), status));

        assertEquals(status.getLastBackupDate(), status.getCurrentBackupDate());
        // Still one snapshot: nothing was added for the unchanged backup.
        assertEquals(1, mComponent.hubDBProvider().get(hub.getHref()).getSnapshotList().size());
    }

    private HubModel storedHub(SnapshotModel lastSnapshot) {
        // The project goes in first because the hub is added under its href, sharing the same hub
        // list href.
        mProject = new ProjectModel();
        mProject.setHref("/job/1");
        mProject.setName("Lobby lighting");
        mProject.setHubListHref("/job/1/product");
        mProject.setSyncStatus(SyncStatus.SYNCED);
        mComponent.projectDBProvider().add(mProject);
        HubModel hub = new HubModel();
        hub.setName(mHub.mName);
        hub.setSerialNumber(mHub.mSerialNumber);
        hub.setHubListHref("/job/1/product");
        hub.setSyncStatus(SyncStatus.SYNCED);
        if (lastSnapshot != null) {
            // Copied into an ArrayList because a singleton list cannot be changed.
            hub.setSnapshotList(new ArrayList<>(Collections.singletonList(lastSnapshot)));
        }
        // Returns the hub as the provider stored it; its href is used to read it back later.
        return mComponent.hubDBProvider().add(mProject.getHref(), hub);
    }

    /** As the web app asks for it: the backup's address on the hub and the WebView's session cookie. */
    private BackupRequest backupRequest(HubModel hub, String cookie) {
        // The hub is read back from the provider so that the request carries the stored copy with
        // its snapshots.
        return new BackupRequest("https://" + HUB + HubStandIn.BACKUP_PATH, "manual", mProject,
                mComponent.hubDBProvider().get(hub.getHref()), cookie);
    }

    /** Plays the system's part: Wi-Fi is on and its network becomes available. */
    private boolean reachable(String address) {
        // The network callbacks are fired after the call, so any that the interactor registered
        // for this check are among them.
        Boolean answer = await(callback -> {
            mVive.isViveHubReachable(address, callback);
            ConnectivityManager connectivity = (ConnectivityManager) UiFlow.app()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            for (ConnectivityManager.NetworkCallback network : shadowOf(connectivity).getNetworkCallbacks()) {
                network.onAvailable(connectivity.getActiveNetwork());
            }
        });
        return answer;
    }

    private static void run(Completable job) {
        CompletableFuture<Throwable> done = new CompletableFuture<>();
        // Success completes with null and an error completes with its throwable, so the assertion
        // below shows the throwable when the job fails.
        job.subscribe(() -> done.complete(null), done::complete);
        play(done::isDone);
        assertEquals(null, done.join());
    }

    private static <T> T await(Consumer<InteractorCallback<T>> call) {
        CompletableFuture<T> answer = new CompletableFuture<>();
        call.accept(new InteractorCallback<T>() {
            @Override
            public void onSuccess(T value) {
                answer.complete(value);
            }

            @Override
            public void onError(ErrorModel error) {
                // An error completes the future exceptionally, so join throws and the test fails
                // with the service's message.
                answer.completeExceptionally(new AssertionError(error.getErrorMessage()));
            }
        });
        play(answer::isDone);
        return answer.join();
    }

    /** Runs the main looper, where the app's callbacks arrive, until the condition holds. */
    private static void play(BooleanSupplier condition) {
        // Idles the main looper about every 20 ms for up to 20 seconds; the final assertion fails
        // the test if the condition never held.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
