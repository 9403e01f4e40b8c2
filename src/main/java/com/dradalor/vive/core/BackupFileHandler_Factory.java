/*
 * Dagger Factory that builds BackupFileHandler from four providers. get() pulls a value from each
 * provider and passes them to the constructor in parameter order. create wraps a set of providers
 * in a factory, and newInstance calls the constructor directly with ready values.
 */
package com.dradalor.vive.core;

import android.content.Context;

import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.core.interfaces.vive.IViveNetworkProvider;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupFileHandler_Factory implements Factory<BackupFileHandler> {
  /**
   * The four providers match the BackupFileHandler constructor parameters one for one, in the same
   * order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IViveNetworkProvider> viveNetworkProvider;

  private final Provider<SnapshotSyncInteractor> snapshotSyncInteractorProvider;

  private final Provider<ProjectInteractor> projectInteractorProvider;

  public BackupFileHandler_Factory(Provider<Context> contextProvider,
      Provider<IViveNetworkProvider> viveNetworkProvider,
      Provider<SnapshotSyncInteractor> snapshotSyncInteractorProvider,
      Provider<ProjectInteractor> projectInteractorProvider) {
    this.contextProvider = contextProvider;
    this.viveNetworkProvider = viveNetworkProvider;
    this.snapshotSyncInteractorProvider = snapshotSyncInteractorProvider;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public BackupFileHandler get() {
    // Each call asks every provider again and constructs a new BackupFileHandler; this class keeps
    // no instance between calls.
    return newInstance(contextProvider.get(), viveNetworkProvider.get(), snapshotSyncInteractorProvider.get(), projectInteractorProvider.get());
  }

  public static BackupFileHandler_Factory create(Provider<Context> contextProvider,
      Provider<IViveNetworkProvider> viveNetworkProvider,
      Provider<SnapshotSyncInteractor> snapshotSyncInteractorProvider,
      Provider<ProjectInteractor> projectInteractorProvider) {
    return new BackupFileHandler_Factory(contextProvider, viveNetworkProvider, snapshotSyncInteractorProvider, projectInteractorProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the dependencies can build the
   * handler.
   */
  public static BackupFileHandler newInstance(Context context,
      IViveNetworkProvider viveNetworkProvider, SnapshotSyncInteractor snapshotSyncInteractor,
      ProjectInteractor projectInteractor) {
    return new BackupFileHandler(context, viveNetworkProvider, snapshotSyncInteractor, projectInteractor);
  }
}
