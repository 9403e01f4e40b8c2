/*
 * Sets the ProjectDBProvider field that ProjectSyncInteractor inherits from BaseInteractor on an
 * instance that already exists, which is Dagger's members-injection path.
 */
package com.dradalor.vive.core.syncInteractor;

import com.dradalor.vive.core.interactor.BaseInteractor_MembersInjector;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectSyncInteractor_MembersInjector implements MembersInjector<ProjectSyncInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public ProjectSyncInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<ProjectSyncInteractor> create(Provider<ProjectDBProvider> mProjectDBProvider) {
    return new ProjectSyncInteractor_MembersInjector(mProjectDBProvider);
  }

  @Override
  public void injectMembers(ProjectSyncInteractor instance) {
    // The provider is called on every injection. Whether the same ProjectDBProvider comes back
    // depends on its binding. The field is set through BaseInteractor's injector because it is
    // declared in the superclass.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }
}
