/*
 * Builds BackupUploadHandler instances for Dagger from three providers: a Context, a
 * SnapshotSyncInteractor and AppPreferences. create() only stores the providers. Each get() call
 * resolves all three and hands them to newInstance, which calls the handler's constructor.
 */
package com.dradalor.vive.core;

import android.content.Context;

import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;
import com.dradalor.vive.data.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupUploadHandler_Factory implements Factory<BackupUploadHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<SnapshotSyncInteractor> snapshotSyncInteractorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public BackupUploadHandler_Factory(Provider<Context> contextProvider,
      Provider<SnapshotSyncInteractor> snapshotSyncInteractorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.snapshotSyncInteractorProvider = snapshotSyncInteractorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public BackupUploadHandler get() {
    // The providers are read in constructor parameter order, and each call builds a new handler,
    // so any sharing comes only from how the providers themselves are scoped.
    return newInstance(contextProvider.get(), snapshotSyncInteractorProvider.get(), appPreferencesProvider.get());
  }

  /**
   * No provider is invoked here, so dependencies stay unresolved until get() runs.
   */
  public static BackupUploadHandler_Factory create(Provider<Context> contextProvider,
      Provider<SnapshotSyncInteractor> snapshotSyncInteractorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new BackupUploadHandler_Factory(contextProvider, snapshotSyncInteractorProvider, appPreferencesProvider);
  }

  /**
   * Takes already-resolved values, letting callers build a handler without going through
   * providers.
   */
  public static BackupUploadHandler newInstance(Context context, SnapshotSyncInteractor snapshotSyncInteractor,
      AppPreferences appPreferences) {
    return new BackupUploadHandler(context, snapshotSyncInteractor, appPreferences);
  }
}
