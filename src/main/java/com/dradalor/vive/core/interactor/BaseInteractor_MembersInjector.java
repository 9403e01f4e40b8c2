/*
 * Sets the package-private mProjectDBProvider field of BaseInteractor. The static
 * injectMProjectDBProvider is the one setter that the AppInteractor and ContactsInteractor
 * factories and injectors call, so every subclass receives the field the same way. injectMembers
 * asks the provider for a value each time it runs.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseInteractor_MembersInjector implements MembersInjector<BaseInteractor> {
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public BaseInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
    this.mProjectDBProvider = mProjectDBProvider;
  }

  public static MembersInjector<BaseInteractor> create(
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new BaseInteractor_MembersInjector(mProjectDBProvider);
  }

  @Override
  public void injectMembers(BaseInteractor instance) {
    injectMProjectDBProvider(instance, mProjectDBProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.core.interactor.BaseInteractor.mProjectDBProvider")
  public static void injectMProjectDBProvider(
      BaseInteractor instance, ProjectDBProvider mProjectDBProvider) {
    instance.mProjectDBProvider = mProjectDBProvider;
  }
}
