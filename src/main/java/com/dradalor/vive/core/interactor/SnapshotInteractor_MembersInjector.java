/*
 * Dagger members injector for an existing SnapshotInteractor. Each injectMembers call takes a
 * ProjectDBProvider from its Provider and assigns it to the inherited BaseInteractor field, which
 * is the same step SnapshotInteractor_Factory.get performs.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapshotInteractor_MembersInjector implements MembersInjector<SnapshotInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public SnapshotInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<SnapshotInteractor> create(
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new SnapshotInteractor_MembersInjector(mProjectDBProvider);
  }

  @Override
  public void injectMembers(SnapshotInteractor instance) {
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }
}
