package com.dradalor.vive.core;

import android.os.HandlerThread;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.events.SyncAndUploadErrorEvent;
import com.dradalor.vive.core.events.SyncAndUploadSuccessEvent;
import com.dradalor.vive.core.events.SyncAndUploadTriggerEvent;
import com.dradalor.vive.sync.SyncHandler;
import com.dradalor.vive.utils.ConnectionUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs a sync and then a backup upload as one shared Completable, on a dedicated HandlerThread,
 * and reports the outcome on the EventBus.
 */
public class SyncAndUploadHandler {

    private static final String TAG = "SYNC_PROCESS-" + SyncAndUploadHandler.class.getSimpleName();

    private Lock mLock;
    private SyncHandler mSyncHandler;
    private BackupUploadHandler mBackupUploadHandler;
    private Completable mSyncThenUploadObv;

    private HandlerThread mHandlerThread;

    @Inject
    SyncAndUploadHandler(SyncHandler syncHandler, BackupUploadHandler backupUploadHandler) {
        mSyncHandler = syncHandler;
        mBackupUploadHandler = backupUploadHandler;

        mLock = new ReentrantLock();
    }

    /**
     * Fails without syncing when internet is unavailable, because andThen only subscribes after
     * the check completes.
     */
    public Completable checkAndStartSyncThenUploadOpObv() {
        return ConnectionUtils.internetAvlObv()
                .andThen(startSyncThenUploadOpObv());
    }

    private Completable startSyncThenUploadOpObv() {
        // The lock is taken when the Completable is built, not on subscribe, and is released only
        // in doFinally; the lock is reentrant, so the same thread can call again while it is held.
        mLock.lock();
        if (mSyncThenUploadObv == null) {
            // A new thread is started each time no shared Completable exists, even if it ends up
            // unused.
            mHandlerThread = new HandlerThread("Sync-Thread");
            mHandlerThread.start();

            // When a sync is already in progress mSyncThenUploadObv stays null, and the return
            // below then throws NullPointerException.
            if(mSyncHandler.isSyncInProgress() == false) {
                mSyncThenUploadObv = initSyncThenUploadObv(mHandlerThread);
            }
        }
        return mSyncThenUploadObv
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ViveLog.i(TAG, "Sync and upload starting");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        ViveLog.i(TAG, "Sync and upload complete");
                        // The trigger event is removed on every outcome, so the same request is
                        // not replayed to late subscribers.
                        EventBus.getDefault().removeStickyEvent(SyncAndUploadTriggerEvent.class);
                        EventBus.getDefault().post(new SyncAndUploadSuccessEvent());
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ViveLog.e(TAG, "Sync and upload failed: "+throwable.getMessage());
                        EventBus.getDefault().removeStickyEvent(SyncAndUploadTriggerEvent.class);
                        EventBus.getDefault().post(new SyncAndUploadErrorEvent());
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        ViveLog.e(TAG, "Sync and upload process disposed");
                        EventBus.getDefault().removeStickyEvent(SyncAndUploadTriggerEvent.class);
                        EventBus.getDefault().post(new SyncAndUploadErrorEvent());
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        ViveLog.i(TAG, "Sync and upload finally executed");
                        // Resetting the field lets the next call build a fresh pipeline;
                        // quitSafely lets messages already queued on the looper finish first.
                        mLock.unlock();
                        mSyncThenUploadObv = null;
                        mHandlerThread.quitSafely();
                    }
                });
    }


    /**
     * publish().autoConnect() shares one run among every subscriber, and the first subscriber
     * starts it on the thread's looper.
     */
    private Completable initSyncThenUploadObv(HandlerThread ht) {
        return Completable.fromObservable(mSyncHandler.checkAndStartSyncOpObv()
                .andThen(mBackupUploadHandler.checkAndStartBackupUploadOpObv())
                .toObservable()
                .subscribeOn(AndroidSchedulers.from(ht.getLooper()))
                .publish()
                .autoConnect());
    }
}
