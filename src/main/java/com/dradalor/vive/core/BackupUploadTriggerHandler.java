package com.dradalor.vive.core;

import android.content.Context;
import android.net.Network;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.sync.ViveJobScheduler;
import com.dradalor.vive.utils.ConnectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BackupUploadTriggerHandler {

    private static final String TAG = "BackupUploadTriggerHandler";

    private Context mContext;

    private ViveJobScheduler mJobScheduler;

    private Disposable mNetworkBasedUploadDisposable;

    private static final int DEBOUNCE_TIME_FOR_NETWORK_STABILITY = 500;

    @Inject
    BackupUploadTriggerHandler(@ApplicationContext Context context, ViveJobScheduler jobScheduler) {
        mContext = context;
        mJobScheduler = jobScheduler;
    }

    /**
     * Schedule Immediate Upload of the latest Snapshot via the job scheduler When Internet becomes available
     */
    public void initializeNetworkBasedUploadSchedule() {
        // skip(1) drops the first emission, so the state already present at subscribe time does
        // not start an upload; the debounce keeps only the last network within 500 ms, so flapping
        // links schedule one job. An earlier subscription is disposed first, so one stays.
        cancelNetworkBasedUpload();
        mNetworkBasedUploadDisposable =
                ConnectionUtils.networkAvailableObv(mContext)
                .skip(1)
                .debounce(DEBOUNCE_TIME_FOR_NETWORK_STABILITY, TimeUnit.MILLISECONDS)
                .subscribeWith(new DisposableObserver<Network>() {
                    @Override
                    public void onNext(Network network) {
                        ViveLog.i(TAG, "Internet Connectivity Available, Scheduling the Upload");
                        mJobScheduler.scheduleInstantSyncAndUpload();
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Set the Job trigger When hub becomes familiar The Job will Trigger Only 30 mints Later
     *
     * @param jobId the jobId
     */
    public void scheduleTriggerOnHubMature(int jobId) {
        // 30 minutes becomes 1,800,000 ms before it reaches the scheduler.
        mJobScheduler.scheduleUploadOnHubMaturity(jobId, TimeUnit.MINUTES.toMillis(30));
    }

    /**
     * Cancel the hub maturity upload Job
     *
     * @param jobId the jobId of the job to be canceled
     */
    public void cancelHubMaturityTrigger(int jobId) {
        mJobScheduler.cancelHubUpload(jobId);
    }

    /**
     * Schedules Periodic Upload
     */
    public void schedulePeriodic() {
        mJobScheduler.schedulePeriodicUpload();
    }

    /**
     * Stop the periodic upload
     */
    private void cancelPeriodicSchedule() {
        mJobScheduler.cancelUploadPeriodic();
    }

    /**
     * Stop the Immediate Upload Scheduling
     */
    private void cancelNetworkBasedUpload() {
        // Null until initializeNetworkBasedUploadSchedule has run, so cancelling before that is a
        // no-op.
        if (mNetworkBasedUploadDisposable != null) {
            mNetworkBasedUploadDisposable.dispose();
        }
    }

    /**
     * Cancell all Snapshot upload task
     */
    public void cancelAllUploadSchedule() {
        cancelPeriodicSchedule();
        cancelNetworkBasedUpload();
    }
}
