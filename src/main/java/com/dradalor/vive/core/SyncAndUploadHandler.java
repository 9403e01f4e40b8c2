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

    /**
     * Static: every component builds its own handler, and all of them must share the one run.
     */
    private static final Lock mLock = new ReentrantLock();
    private SyncHandler mSyncHandler;
    private BackupUploadHandler mBackupUploadHandler;
    private static Completable mSyncThenUploadObv;

    private static HandlerThread mHandlerThread;

    @Inject
    SyncAndUploadHandler(SyncHandler syncHandler, BackupUploadHandler backupUploadHandler) {
        mSyncHandler = syncHandler;
        mBackupUploadHandler = backupUploadHandler;
    }

    /**
     * Fails without syncing when internet is unavailable, because andThen only subscribes after
     * the check completes, and defer builds the run only then.
     */
    public Completable checkAndStartSyncThenUploadOpObv() {
        return ConnectionUtils.internetAvlObv()
                .andThen(Completable.defer(this::startSyncThenUploadOpObv));
    }

    private Completable startSyncThenUploadOpObv() {
        // The lock only guards starting or joining the shared run, so it is taken and released on
        // the subscribing thread.
        mLock.lock();
        if (mSyncThenUploadObv == null) {
            // A new thread is started for each new run; a sync started elsewhere makes the run
            // fail in SyncHandler's own check.
            mHandlerThread = new HandlerThread("Sync-Thread");
            mHandlerThread.start();
            mSyncThenUploadObv = initSyncThenUploadObv(mHandlerThread);
        }
        final Completable run = mSyncThenUploadObv;
        mLock.unlock();
        return run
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
                    }
                });
    }


    /**
     * publish().refCount() shares one run among every subscriber; the first subscriber starts it
     * on the thread's looper, and disposing the last one stops it, so its guards are released.
     */
    private Completable initSyncThenUploadObv(final HandlerThread ht) {
        return Completable.fromObservable(mSyncHandler.checkAndStartSyncOpObv()
                .andThen(mBackupUploadHandler.checkAndStartBackupUploadOpObv())
                .toObservable()
                .subscribeOn(AndroidSchedulers.from(ht.getLooper()))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs once for the shared run. Resetting the field lets the next call
                        // build a fresh pipeline, unless one already has; quitSafely lets
                        // messages already queued finish first.
                        mLock.lock();
                        if (mHandlerThread == ht) {
                            mSyncThenUploadObv = null;
                        }
                        mLock.unlock();
                        ht.quitSafely();
                    }
                })
                .publish()
                .refCount());
    }
}
