/*
 * Dagger members injector for an existing ProjectInteractor. injectMembers fetches a
 * ProjectDBProvider from its Provider on each call and assigns it to the inherited BaseInteractor
 * field, the same step ProjectInteractor_Factory.get performs after construction.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectInteractor_MembersInjector implements MembersInjector<ProjectInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public ProjectInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<ProjectInteractor> create(
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new ProjectInteractor_MembersInjector(mProjectDBProvider);
  }

  @Override
  public void injectMembers(ProjectInteractor instance) {
    // A fresh value is taken from the provider on every call.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }
}
