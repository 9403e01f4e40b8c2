/*
 * Builds OrganizationInfoPresenter instances for dependency injection from two providers, one for
 * the application context and one for the account interactor. get() takes a value from each
 * provider and builds the presenter through newInstance. create wraps the providers in a factory,
 * and newInstance builds a presenter directly from values the caller already has.
 */
package com.dradalor.vive.ui.createAccount.organizationInfo;

import android.content.Context;

import com.dradalor.vive.core.IAccountInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizationInfoPresenter_Factory<V extends OrganizationInfoContract.View> implements Factory<OrganizationInfoPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  public OrganizationInfoPresenter_Factory(Provider<Context> contextProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.contextProvider = contextProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public OrganizationInfoPresenter<V> get() {
    // Each call constructs a new presenter, and nothing is cached in this factory.
    return newInstance(contextProvider.get(), accountInteractorProvider.get());
  }

  public static <V extends OrganizationInfoContract.View> OrganizationInfoPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<IAccountInteractor> accountInteractorProvider) {
    return new OrganizationInfoPresenter_Factory<V>(contextProvider, accountInteractorProvider);
  }

  public static <V extends OrganizationInfoContract.View> OrganizationInfoPresenter<V> newInstance(
      Context context, IAccountInteractor accountInteractor) {
    return new OrganizationInfoPresenter<V>(context, accountInteractor);
  }
}
