/*
 * Sets the inherited ProjectDBProvider member on a LocationInteractor that is already built,
 * taking a new value from the Provider each time injectMembers runs.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationInteractor_MembersInjector implements MembersInjector<LocationInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public LocationInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<LocationInteractor> create(Provider<ProjectDBProvider> mProjectDBProvider) {
    return new LocationInteractor_MembersInjector(mProjectDBProvider);
  }

  @Override
  public void injectMembers(LocationInteractor instance) {
    // The member lives on BaseInteractor, so the injection goes through that class's injector.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }
}
