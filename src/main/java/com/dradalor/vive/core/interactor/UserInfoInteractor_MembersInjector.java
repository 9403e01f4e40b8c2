/*
 * Fills the inherited ProjectDBProvider field of a UserInfoInteractor that already exists, by
 * delegating to BaseInteractor_MembersInjector. It does not create instances itself.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoInteractor_MembersInjector
    implements MembersInjector<UserInfoInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public UserInfoInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<UserInfoInteractor> create(
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new UserInfoInteractor_MembersInjector(mProjectDBProvider);
  }

  @Override
  public void injectMembers(UserInfoInteractor instance) {
    // Each injection calls the provider's get() again and sets the field through BaseInteractor's
    // injector, so this class holds no field logic of its own.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }
}
