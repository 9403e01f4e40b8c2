/*
 * Fills in the project DB provider that BaseInteractor declares on a ContactSyncInteractor that
 * already exists. It takes a fresh value from its Provider on each injectMembers call.
 */
package com.dradalor.vive.core.syncInteractor;

import com.dradalor.vive.core.interactor.BaseInteractor_MembersInjector;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSyncInteractor_MembersInjector implements MembersInjector<ContactSyncInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public ContactSyncInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<ContactSyncInteractor> create(
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new ContactSyncInteractor_MembersInjector(mProjectDBProvider);
  }

  /**
   * Only the inherited field is set here; the constructor's dependencies must already be in place.
   */
  @Override
  public void injectMembers(ContactSyncInteractor instance) {
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }
}
