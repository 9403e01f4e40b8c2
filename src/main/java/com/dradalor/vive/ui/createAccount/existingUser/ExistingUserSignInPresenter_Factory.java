/*
 * Builds ExistingUserSignInPresenter from a context provider and an account interactor provider.
 * create wraps the providers in a new factory. get pulls both values on every call and passes them
 * to the presenter constructor, so each call yields a new presenter.
 */
package com.dradalor.vive.ui.createAccount.existingUser;

import android.content.Context;

import com.dradalor.vive.core.IAccountInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExistingUserSignInPresenter_Factory<V extends ExistingUserSignInContract.View>
    implements Factory<ExistingUserSignInPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  public ExistingUserSignInPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.contextProvider = contextProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public ExistingUserSignInPresenter<V> get() {
    // Provider values are fetched per call, in constructor argument order: context first, then
    // interactor.
    return newInstance(contextProvider.get(), accountInteractorProvider.get());
  }

  public static <V extends ExistingUserSignInContract.View> ExistingUserSignInPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    return new ExistingUserSignInPresenter_Factory<V>(contextProvider, accountInteractorProvider);
  }

  /**
   * Builds a presenter directly from the given values, without going through providers.
   */
  public static <V extends ExistingUserSignInContract.View> ExistingUserSignInPresenter<V> newInstance(
      Context context, IAccountInteractor accountInteractor) {
    return new ExistingUserSignInPresenter<V>(context, accountInteractor);
  }
}
