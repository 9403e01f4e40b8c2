/*
 * Sets the inherited project provider on an existing HubInteractor and reads the Provider anew on
 * each injectMembers call; the factory performs the same step right after construction.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubInteractor_MembersInjector implements MembersInjector<HubInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public HubInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<HubInteractor> create(Provider<ProjectDBProvider> mProjectDBProvider) {
    return new HubInteractor_MembersInjector(mProjectDBProvider);
  }

  @Override
  public void injectMembers(HubInteractor instance) {
    // The call delegates to the BaseInteractor injector because the member lives on the
    // superclass.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }
}
