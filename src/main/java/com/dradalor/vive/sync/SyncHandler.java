package com.dradalor.vive.sync;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.DataMergeHandler;
import com.dradalor.vive.core.DataUploadHandler;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * This handler is responsible for Syncing the information from the cloud to local and vice versa.
 *
 * Syncing involves three steps. Look at {@link #startSyncOpObv()}
 */

public class SyncHandler {
    private static final String TAG = "SYNC_PROCESS-" + SyncHandler.class.getSimpleName();

    private DataMergeHandler mDataMergeHandler;
    private DataUploadHandler mDataUploadHandler;

    /**
     * Only guard against overlapping syncs; static, since each component builds its own
     * SyncHandler and the guard must hold across all of them.
     */
    private static volatile boolean mIsSyncInProgress;

    @Inject
    SyncHandler(DataMergeHandler dataMergeHandler, DataUploadHandler dataUploadHandler) {
        mDataMergeHandler = dataMergeHandler;
        mDataUploadHandler = dataUploadHandler;
    }

    /**
     * Sync method checks if any other pending sync request it there, if not fires up
     * the new sync.
     *
     * Syncing involves three steps,
     * 1. Merge Data from Cloud to Local
     * 2. Upload Data from Local to Cloud
     * 3. Merge Data from Cloud to Local
     */
    public Completable checkAndStartSyncOpObv() {
        // The in-progress check runs at subscribe time, not at call time, so a Completable built
        // earlier still re-checks when subscribed.
        return syncInProgressObv().andThen(startSyncOpObv());
    }

    /**
     * A completable which completes immediately if no sync is in progress. Emits error otherwise.
     */
    private Completable syncInProgressObv() {
        // Rejects with an error rather than completing, so callers see a second concurrent sync as
        // a failure.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (mIsSyncInProgress) {
                    emitter.onError(new Throwable("Sync in Progress"));
                } else {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Sync method
     */
    private Completable startSyncOpObv() {
        // Runs strictly in order: merge, upload, merge again; a failure in any step skips the
        // remaining ones.
        return Completable.concatArray(
                mDataMergeHandler.startMergeOpObv(),
                mDataUploadHandler.startUploadOpObv(),
                mDataMergeHandler.startMergeOpObv())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ViveLog.i(TAG, "Setting mIsSyncInProgress to true");
                        // Set on subscribe, before the first merge starts, so a check that follows
                        // sees the sync as running.
                        mIsSyncInProgress = true;

                        ViveLog.i(TAG, "Sync starting");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        ViveLog.i(TAG, "Sync complete");

                        // post successfully complete sync event
                        EventBus.getDefault().post(new SyncStatusEvent(true));
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ViveLog.e(TAG, "Sync failed: " + throwable.getMessage());

                        // post sync failed event
                        EventBus.getDefault().post(new SyncStatusEvent(false));
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        ViveLog.i(TAG, "Setting mIsSyncInProgress to false");
                        // doFinally also runs on dispose, so cancelling a job or sync clears the
                        // flag and does not block later syncs.
                        mIsSyncInProgress = false;
                    }
                });
    }

    public boolean isSyncInProgress() {
        return mIsSyncInProgress;
    }
}
