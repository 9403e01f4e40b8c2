/*
 * Runs a scheduled background job that starts the sync-then-upload operation from
 * SyncAndUploadHandler when a user account exists. onCreate injects the handler before any job
 * callback uses it. onStartJob subscribes to the operation, keeps its Disposable and calls
 * jobFinished when the operation ends. onStopJob disposes that Disposable when the system stops
 * the job early.
 */
package com.dradalor.vive.sync;

import android.accounts.Account;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.dradalor.vive.ViveApp;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.SyncAndUploadHandler;
import com.dradalor.vive.di.components.DaggerServiceComponent;
import com.dradalor.vive.di.modules.ServiceModule;
import com.dradalor.vive.utils.AuthUtils;
import com.dradalor.vive.utils.UiUtils;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ScheduleTasksService extends JobService {

    private static final String TAG = ScheduleTasksService.class.getSimpleName();

    @Inject SyncAndUploadHandler mUploadHandler;

    Disposable mUploadDisposable;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before onStartJob reads mUploadHandler. The component
        // combines this service's own module with the app-wide component held by ViveApp.
        DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .applicationComponent(((ViveApp) getApplication()).getComponent())
                .build()
                .inject(this);
    }

    @Override
    public boolean onStartJob(final JobParameters params) {

        Account account = AuthUtils.getAccount(this);
        if (account == null) {
            ViveLog.e(TAG, "onStartJob: Not starting as Account does not exist. Try stop " +
                    "scheduling in this scenario");

            // Returning false tells the system that no work is pending, so the job is over at
            // once.
            return false;
        }

        ViveLog.i(TAG, "onStartJob: Scheduled Service is started");
        mUploadHandler
                .checkAndStartSyncThenUploadOpObv()
                .subscribeWith(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onStopJob can cancel the operation while it is still
                        // running.
                        mUploadDisposable = d;
                    }

                    @Override
                    public void onComplete() {
                        ViveLog.i(TAG, "Snapshots Upload Task Completed");
                        // False means this run is not retried; because onError passes the same
                        // value, a failed upload waits for the next scheduled run.
                        jobFinished(params, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ViveLog.e(TAG, "Error Uploading Snapshots: " + e.toString());
                        jobFinished(params, false);
                    }
                });
        // True keeps the job open until the observer calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        ViveLog.i(TAG, "onStopJob: Scheduled Service is stopped");

        UiUtils.showDebugToast("release", this.getApplicationContext(),
                "STOPPING Scheduled Service");

        // The system returns false here, so a job stopped partway is not rescheduled.
        mUploadDisposable.dispose();

        // Return true if job needs to be rescheduled
        return false;
    }

}
