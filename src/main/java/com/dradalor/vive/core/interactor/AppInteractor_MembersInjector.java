/*
 * Injects fields into an AppInteractor that already exists. Its only injected field is the
 * inherited mProjectDBProvider, so it delegates to the base injector's static setter, asking the
 * provider for a value on each call.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInteractor_MembersInjector implements MembersInjector<AppInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public AppInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<AppInteractor> create(
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new AppInteractor_MembersInjector(mProjectDBProvider);
  }

  @Override
  public void injectMembers(AppInteractor instance) {
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }
}
