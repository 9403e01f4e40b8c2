/*
 * Starts the application through UiFlow and checks how it answers app-wide EventBus events. A sync
 * trigger becomes one manual sync request for the account on the app's content authority. The
 * periodic schedule event leaves exactly one pending twelve-hour job, which the cancel event
 * removes. The sync and scheduling services build their graphs from the application's, which the
 * bind and start-job checks show.
 */
package com.dradalor.vive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import com.dradalor.vive.core.events.SyncAndUploadPeriodicScheduleEvent;
import com.dradalor.vive.core.events.SyncAndUploadScheduleCancelEvent;
import com.dradalor.vive.core.events.SyncTriggerEvent;
import com.dradalor.vive.sync.ScheduleTasksService;
import com.dradalor.vive.sync.SyncService;
import com.dradalor.vive.ui.UiFlow;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

/**
 * The Application as the manifest starts it: its graph, its database session and the app-wide
 * events it hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class ViveAppTest {

    private ViveApp mApp;

    @Before
    public void startApp() {
        mApp = UiFlow.app();
    }

    /**
     * Adds an account of the app's account type with a refresh token as its password, so the sync
     * trigger has an account to sync. Only the sync test calls it; the other tests run with no
     * account.
     */
    private Account addAccount() {
        Account account = new Account("installer@example.com", "com.dradalor.mylutron");
        AccountManager.get(mApp).addAccountExplicitly(account, "refresh-token", null);
        return account;
    }

    @Test
    public void syncTriggerEventRequestsSyncForTheAccountAndTheAdapterBinds() {
        Account account = addAccount();

        EventBus.getDefault().post(new SyncTriggerEvent());

        ShadowContentResolver.Status status =
                ShadowContentResolver.getStatus(account, mApp.getString(R.string.stub_content_authority));
        assertEquals(1, status.syncRequests);
        // SYNC_EXTRAS_MANUAL marks the request as user-started, which lets it run regardless of
        // the automatic sync settings.
        assertTrue(status.syncExtras.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL));
        // The service the sync manager binds builds its adapter from the application graph.
        assertNotNull(Robolectric.buildService(SyncService.class).create().get().onBind(new Intent()));
    }

    @Test
    public void periodicScheduleThenCancelEvents() {
        JobScheduler scheduler = (JobScheduler) mApp.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        EventBus.getDefault().post(new SyncAndUploadPeriodicScheduleEvent());
        // Only jobs the schedule event created are pending, since nothing else schedules in this
        // test.
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        // The interval is 12 × 60 × 60 × 1000 = 43,200,000 ms, a twelve-hour period.
        assertEquals(12 * 60 * 60 * 1000L, jobs.get(0).getIntervalMillis());

        EventBus.getDefault().post(new SyncAndUploadScheduleCancelEvent());
        // An empty list after the cancel event shows it removed the very job the schedule event
        // made.
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
    }

    @Test
    public void scheduledJobWithoutAccountDoesNotStart() {
        // The service's graph comes from the service component over the application component.
        ScheduleTasksService service = Robolectric.buildService(ScheduleTasksService.class).create().get();

        // No account was added in this test and the job parameters are null; false means the
        // service reports no work left running for the job.
        assertFalse(service.onStartJob(null));
    }
}
