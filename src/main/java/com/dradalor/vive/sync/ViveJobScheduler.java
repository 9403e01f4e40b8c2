package com.dradalor.vive.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * This ViveJobScheduler class is responsible for scheduling different jobs.
 */
public class ViveJobScheduler {

    // Distinct ID assigned to each job. Used to identify the job after scheduling.
    private static final int BACKUP_UPLOAD_PERIODIC_JOB_ID = 1;
    /**
     * Instant upload and instant sync-and-upload share this ID, so scheduling one replaces a
     * pending other.
     */
    private static final int BACKUP_UPLOAD_NOW_JOB_ID = 2;

    AppPreferences mAppPrefs;
    Context mContext;

    private JobScheduler mJobScheduler;

    @Inject
    public ViveJobScheduler(@ApplicationContext Context context, AppPreferences appPreferences) {
        mContext = context;
        mAppPrefs = appPreferences;
        // All jobs run ScheduleTasksService; only the ID and constraints differ between them.
        mJobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /**
     * Schedules a persisted upload every 12 hours, run only while the device is idle.
     */
    public void schedulePeriodicUpload() {
        ComponentName componentName = new ComponentName(mContext, ScheduleTasksService.class);

        // Builds the JobInfo object
        JobInfo.Builder builder = new JobInfo.Builder(
                BACKUP_UPLOAD_PERIODIC_JOB_ID, componentName);

        // 43,200,000 ms = 12 h × 3,600,000 ms.
        builder.setPeriodic(43200000L);

        // Keeping the job across reboots needs the RECEIVE_BOOT_COMPLETED permission.
        builder.setPersisted(true);

        if (mAppPrefs.isUnmeteredConnRequiredForBackup())
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        else
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        // Together with the network rule, runs may be much later than every 12 hours.
        builder.setRequiresDeviceIdle(true);

        scheduleUploadJob(builder.build());
    }

    public void scheduleInstantUpload() {
        ComponentName componentName = new ComponentName(mContext, ScheduleTasksService.class);

        // Builds the JobInfo object
        JobInfo.Builder builder = new JobInfo.Builder(
                BACKUP_UPLOAD_NOW_JOB_ID, componentName);

        if (mAppPrefs.isUnmeteredConnRequiredForBackup())
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        else
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        // Zero delay: the job runs as soon as the network constraint holds.
        builder.setMinimumLatency(0);

        scheduleUploadJob(builder.build());
    }

    public void scheduleInstantSyncAndUpload() {
        ComponentName componentName = new ComponentName(mContext, ScheduleTasksService.class);

        // Builds the JobInfo object
        JobInfo.Builder builder = new JobInfo.Builder(
                BACKUP_UPLOAD_NOW_JOB_ID, componentName);

        // Metered network connections are also used here
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        builder.setMinimumLatency(0);

        scheduleUploadJob(builder.build());
    }

    /**
     * uniqueJobId must not be 1 or 2, or it would replace the periodic or instant jobs.
     */
    public void scheduleUploadOnHubMaturity(
            int uniqueJobId, long onHubMaturityMillis) {

        // remove previously scheduled upload job
        mJobScheduler.cancel(uniqueJobId);

        ComponentName componentName =
                new ComponentName(mContext, ScheduleTasksService.class);

        // Builds the JobInfo object
        JobInfo.Builder builder = new JobInfo.Builder(
                uniqueJobId, componentName);

        // Any of the three prefs asking otherwise lets a metered network through.
        if (mAppPrefs.isUnmeteredConnRequiredForBackup() &&
                !mAppPrefs.isUploadBackupOnUnmeteredDataEnabledForOM() &&
                !mAppPrefs.isUploadNowLinkTriggered())
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        else
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        // The job runs no earlier than onHubMaturityMillis after scheduling, i.e. a delay, not a
        // time of day.
        builder.setMinimumLatency(onHubMaturityMillis);

        scheduleUploadJob(builder.build());
    }

    /**
     * Removes Backup/Upload Scheduled Job for given hub
     * @param uniqueJobId ID of the hub for which backup should be cancelled
     */
    public void cancelHubUpload(int uniqueJobId) {
        // Cancelling an ID with no pending job does nothing.
        mJobScheduler.cancel(uniqueJobId);
    }

    public void cancelUploadPeriodic() {
        mJobScheduler.cancel(BACKUP_UPLOAD_PERIODIC_JOB_ID);
    }

    /**
     * Schedule job after building JobInfo object
     * @param jobInfo JobInfo object that holds details of job to be scheduled
     */
    private void scheduleUploadJob(JobInfo jobInfo) {
        // Schedule job
        mJobScheduler.schedule(jobInfo);
    }
}
