/*
 * Builds SyncAndUploadHandler instances for dependency injection, taking a SyncHandler and a
 * BackupUploadHandler from their providers each time one is requested.
 */
package com.dradalor.vive.core;

import com.dradalor.vive.sync.SyncHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAndUploadHandler_Factory implements Factory<SyncAndUploadHandler> {
    private final Provider<SyncHandler> syncHandlerProvider;

    private final Provider<BackupUploadHandler> backupUploadHandlerProvider;

    public SyncAndUploadHandler_Factory(
            Provider<SyncHandler> syncHandlerProvider,
            Provider<BackupUploadHandler> backupUploadHandlerProvider) {
        this.syncHandlerProvider = syncHandlerProvider;
        this.backupUploadHandlerProvider = backupUploadHandlerProvider;
    }

    @Override
    public SyncAndUploadHandler get() {
        // Each call asks both providers again, so whether handlers are shared between instances
        // depends on how those providers are scoped, not on this factory.
        return newInstance(syncHandlerProvider.get(), backupUploadHandlerProvider.get());
    }

    public static SyncAndUploadHandler_Factory create(
            Provider<SyncHandler> syncHandlerProvider,
            Provider<BackupUploadHandler> backupUploadHandlerProvider) {
        return new SyncAndUploadHandler_Factory(syncHandlerProvider, backupUploadHandlerProvider);
    }

    /**
     * Static path for callers that already hold both dependencies. It reaches the package-private
     * constructor, which works only because this factory sits in the same package.
     */
    public static SyncAndUploadHandler newInstance(
            SyncHandler syncHandler, BackupUploadHandler backupUploadHandler) {
        return new SyncAndUploadHandler(syncHandler, backupUploadHandler);
    }
}
