/*
 * Builds SnapshotSyncInteractor instances for Dagger. get() constructs one from four providers
 * through newInstance, then sets the inherited ProjectDBProvider field through BaseInteractor's
 * injector. Each instance thus receives two project DB dependencies: an IProjectDBProvider through
 * the constructor and a ProjectDBProvider in the superclass field, each from its own provider.
 */
package com.dradalor.vive.core.syncInteractor;

import android.content.Context;

import com.dradalor.vive.core.interactor.BaseInteractor_MembersInjector;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotDBProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotNetworkProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnapshotSyncInteractor_Factory implements Factory<SnapshotSyncInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<ISnapshotNetworkProvider> snapshotNetworkProvider;

  private final Provider<ISnapshotDBProvider> snapshotDBProvider;

  private final Provider<IProjectDBProvider> projectDBProvider;

  /**
   * Separate from projectDBProvider; this one feeds only the field declared in BaseInteractor.
   */
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public SnapshotSyncInteractor_Factory(Provider<Context> contextProvider,
      Provider<ISnapshotNetworkProvider> snapshotNetworkProvider,
      Provider<ISnapshotDBProvider> snapshotDBProvider,
      Provider<IProjectDBProvider> projectDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.contextProvider = contextProvider;
    this.snapshotNetworkProvider = snapshotNetworkProvider;
    this.snapshotDBProvider = snapshotDBProvider;
    this.projectDBProvider = projectDBProvider;
    this.mProjectDBProvider = mProjectDBProvider;
  }

  @Override
  public SnapshotSyncInteractor get() {
    SnapshotSyncInteractor instance = newInstance(contextProvider.get(), snapshotNetworkProvider.get(), snapshotDBProvider.get(), projectDBProvider.get());
    // Field injection has to follow construction because the field exists only once the instance
    // does. Every get() call asks each provider again.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the five providers without calling any of them yet.
   */
  public static SnapshotSyncInteractor_Factory create(Provider<Context> contextProvider,
      Provider<ISnapshotNetworkProvider> snapshotNetworkProvider,
      Provider<ISnapshotDBProvider> snapshotDBProvider,
      Provider<IProjectDBProvider> projectDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new SnapshotSyncInteractor_Factory(contextProvider, snapshotNetworkProvider, snapshotDBProvider, projectDBProvider, mProjectDBProvider);
  }

  /**
   * Constructs the instance without the superclass field. A caller that uses this directly must
   * set mProjectDBProvider itself if it is needed.
   */
  public static SnapshotSyncInteractor newInstance(Context context,
      ISnapshotNetworkProvider snapshotNetworkProvider, ISnapshotDBProvider snapshotDBProvider,
      IProjectDBProvider projectDBProvider) {
    return new SnapshotSyncInteractor(context, snapshotNetworkProvider, snapshotDBProvider, projectDBProvider);
  }
}
