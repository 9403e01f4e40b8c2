/*
 * Creates the shared sync adapter on the first service creation and returns its binder from
 * onBind.
 */
package com.dradalor.vive.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binds the sync adapter for the system's sync manager. One adapter serves the whole process,
 * so concurrent binds never run two syncs side by side.
 */
public class SyncService extends Service {

    private static final Object sSyncAdapterLock = new Object();
    private static SyncAdapter sSyncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lock turns the null check and the creation into one step, so two service instances
        // created at the same moment still build only one adapter.
        synchronized (sSyncAdapterLock) {
            if (sSyncAdapter == null) {
                sSyncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system always calls onCreate before onBind, so the adapter is set by now.
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
