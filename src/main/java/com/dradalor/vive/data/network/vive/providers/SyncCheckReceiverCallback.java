package com.dradalor.vive.data.network.vive.providers;

/**
 * Receives the answer of a sync check task on the main thread once its spinner is gone.
 */
public interface SyncCheckReceiverCallback {
    /**
     * Boxed, because the tasks pass the interactor's answer on unchanged, null included.
     */
    void onSyncCheckComplete(Boolean isSynced);
}
