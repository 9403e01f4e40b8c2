/*
 * Connects the platform sync framework to the app's sync-then-upload operation. triggerSync asks
 * the system for a manual, expedited sync on the user's account under the stub content authority,
 * unless such a sync is already active. The system then calls onPerformSync, which subscribes to
 * SyncAndUploadHandler's operation and stores the subscription so onSyncCanceled can dispose it.
 * Outcomes are only logged, and the SyncResult passed in is left unchanged.
 */
package com.dradalor.vive.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.dradalor.vive.R;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.SyncAndUploadHandler;
import com.dradalor.vive.utils.AuthUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import javax.inject.Inject;

public class SyncAdapter extends AbstractThreadedSyncAdapter {

    private static final String TAG = "SYNC_PROCESS-" + SyncAdapter.class.getSimpleName();

    @Inject
    SyncAndUploadHandler mSyncThenUploadHandler;

    private Disposable mSubscription;

    /**
     * Set up the sync adapter
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        // After the framework setup, the application component fills mSyncThenUploadHandler, which
        // onPerformSync depends on.
        super(context, autoInitialize);

        ((ViveApp) context.getApplicationContext()).getComponent().inject(this);
    }

    /**
     * Set up the sync adapter, optionally allowing parallel syncs.
     */
    public SyncAdapter(Context context, boolean autoInitialize,
                       boolean allowParallelSyncs) {
        // The framework uses allowParallelSyncs to decide whether syncs for different accounts may
        // run at the same time.
        super(context, autoInitialize, allowParallelSyncs);
    }

    /**
     * Trigger Sync Based on Vive Accounts
     * @param context
     */
    public static void triggerSync(Context context) {
        // Bundle represents the type of sync. It will call onPerformSync
        Bundle bundle = new Bundle();
        // MANUAL asks the framework to skip sync settings and backoff, and EXPEDITED puts the
        // request ahead of others, so the sync starts soon.
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

        // get the account first
        Account account = AuthUtils.getAccount(context);
        if (account != null) {
            // Skipping when a sync is already running for this account and authority avoids
            // queuing a duplicate request.
            if (!ContentResolver.isSyncActive(account,
                    context.getString(R.string.stub_content_authority))) {
                ViveLog.i(TAG, "Triggering sync process");
                ContentResolver.requestSync(account,
                        context.getString(R.string.stub_content_authority), bundle);
            }
        } else {
            ViveLog.v(TAG, "Sync trigger called even without any user account");
        }
    }

    /*
     * Called by the Android system in response to a request to run
     * the sync adapter. Starts the sync-then-upload operation.
     */
    @Override
    public void onPerformSync(
            Account account,
            Bundle extras,
            String authority,
            ContentProviderClient provider,
            SyncResult syncResult) {
        ViveLog.i(TAG, "onPerformSync is being invoked");

        if (account != null) {
            // The subscription is stored so onSyncCanceled can dispose it. A later call replaces
            // the stored value with its own subscription.
            mSubscription = mSyncThenUploadHandler.checkAndStartSyncThenUploadOpObv()
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            ViveLog.i(TAG, "Sync Completed from onPerformSync");
                        }

                        @Override
                        public void onError(Throwable e) {
                            ViveLog.e(TAG, "Sync failed from onPerformSync: " + e.getMessage());
                        }
                    });
        } else {
            ViveLog.v(TAG, "Not performing Sync as no user account exists");
        }
    }

    @Override
    public void onSyncCanceled() {
        super.onSyncCanceled();

        // The field stays null until onPerformSync has subscribed once, so this check lets a
        // cancel arrive before any sync without failing.
        if (mSubscription != null)
            mSubscription.dispose();
    }
}
