/*
 * Injects the ProjectDBProvider into an AccountVerificationInteractor created outside the factory,
 * delegating the assignment to BaseInteractor_MembersInjector. It never calls the constructor, so
 * the context and network provider must already be set.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountVerificationInteractor_MembersInjector implements
    MembersInjector<AccountVerificationInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public AccountVerificationInteractor_MembersInjector(
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<AccountVerificationInteractor> create(
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new AccountVerificationInteractor_MembersInjector(mProjectDBProvider);
  }

  @Override
  public void injectMembers(AccountVerificationInteractor instance) {
    // Resolves the provider fresh on each call.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }
}
