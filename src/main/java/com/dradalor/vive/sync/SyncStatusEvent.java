/*
 * Carries whether a sync succeeded; SyncHandler posts it on the default EventBus, true on
 * completion and false on error.
 */
package com.dradalor.vive.sync;

public class SyncStatusEvent {

    private boolean isSyncSuccess;

    public SyncStatusEvent(boolean isSyncSuccess) {
        this.isSyncSuccess = isSyncSuccess;
    }

    public boolean isSyncSuccess() {
        return isSyncSuccess;
    }

    public void setSyncSuccess(boolean syncSuccess) {
        isSyncSuccess = syncSuccess;
    }
}
