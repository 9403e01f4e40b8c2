/*
 * Sets the ProjectDBProvider field that SnapshotSyncInteractor inherits from BaseInteractor on an
 * instance that already exists, which is the members-injection path rather than the factory.
 */
package com.dradalor.vive.core.syncInteractor;

import com.dradalor.vive.core.interactor.BaseInteractor_MembersInjector;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapshotSyncInteractor_MembersInjector implements MembersInjector<SnapshotSyncInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public SnapshotSyncInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<SnapshotSyncInteractor> create(
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new SnapshotSyncInteractor_MembersInjector(mProjectDBProvider);
  }

  @Override
  public void injectMembers(SnapshotSyncInteractor instance) {
    // Constructor dependencies are left alone; only the superclass field is set, from a provider
    // call made on each injection.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }
}
