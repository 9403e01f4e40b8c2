/*
 * Dagger factory for ProfileInfoPresenter. Each get() call pulls a Context and an
 * IAccountInteractor from their providers and builds a new presenter, with no caching. The static
 * create method wraps the two providers in a factory, and newInstance builds a presenter from
 * instances already in hand.
 */
package com.dradalor.vive.ui.createAccount.profileInfo;

import android.content.Context;

import com.dradalor.vive.core.IAccountInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInfoPresenter_Factory<V extends ProfileInfoContract.View> implements Factory<ProfileInfoPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  public ProfileInfoPresenter_Factory(Provider<Context> contextProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.contextProvider = contextProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public ProfileInfoPresenter<V> get() {
    // Both providers are queried on every call, in constructor argument order.
    return newInstance(contextProvider.get(), accountInteractorProvider.get());
  }

  public static <V extends ProfileInfoContract.View> ProfileInfoPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<IAccountInteractor> accountInteractorProvider) {
    return new ProfileInfoPresenter_Factory<V>(contextProvider, accountInteractorProvider);
  }

  public static <V extends ProfileInfoContract.View> ProfileInfoPresenter<V> newInstance(
      Context context, IAccountInteractor accountInteractor) {
    return new ProfileInfoPresenter<V>(context, accountInteractor);
  }
}
