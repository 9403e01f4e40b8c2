/*
 * Dagger factory for SnapshotInteractor. Each get() call builds a new instance with the
 * no-argument constructor and then injects a ProjectDBProvider, taken from its Provider at that
 * moment, into the inherited BaseInteractor field.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnapshotInteractor_Factory implements Factory<SnapshotInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public SnapshotInteractor_Factory(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  @Override
  public SnapshotInteractor get() {
    SnapshotInteractor instance = newInstance();
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  public static SnapshotInteractor_Factory create(Provider<ProjectDBProvider> mProjectDBProvider) {
    return new SnapshotInteractor_Factory(mProjectDBProvider);
  }

  /**
   * Performs no member injection, so the base field stays unset unless the caller fills it.
   */
  public static SnapshotInteractor newInstance() {
    return new SnapshotInteractor();
  }
}
