/*
 * Fills in the injectable fields of an existing ContactsInteractor. The only one is
 * mProjectDBProvider, inherited from BaseInteractor, so injectMembers delegates to the base
 * injector's static setter with a value fetched from the provider on each call.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsInteractor_MembersInjector implements MembersInjector<ContactsInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public ContactsInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<ContactsInteractor> create(
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new ContactsInteractor_MembersInjector(mProjectDBProvider);
  }

  @Override
  public void injectMembers(ContactsInteractor instance) {
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }
}
