/*
 * Injects the ProjectDBProvider into an AccountInteractor built elsewhere, delegating to
 * BaseInteractor_MembersInjector and leaving the constructor's dependencies untouched.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInteractor_MembersInjector implements MembersInjector<AccountInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public AccountInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<AccountInteractor> create(
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new AccountInteractor_MembersInjector(mProjectDBProvider);
  }

  @Override
  public void injectMembers(AccountInteractor instance) {
    // The provider is asked for a value on every injectMembers call, not when this injector is
    // created.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }
}
