/*
 * Dagger factory for PasswordInfoPresenter. Each get() call pulls a Context from the provider and
 * builds a new presenter, and nothing is cached here.
 */
package com.dradalor.vive.ui.createAccount.passwordInfo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordInfoPresenter_Factory<V extends PasswordInfoContract.View> implements Factory<PasswordInfoPresenter<V>> {
  private final Provider<Context> mContextProvider;

  public PasswordInfoPresenter_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public PasswordInfoPresenter<V> get() {
    return newInstance(mContextProvider.get());
  }

  public static <V extends PasswordInfoContract.View> PasswordInfoPresenter_Factory<V> create(
      Provider<Context> mContextProvider) {
    return new PasswordInfoPresenter_Factory<V>(mContextProvider);
  }

  /**
   * Builds a presenter straight from a Context, without going through a provider.
   */
  public static <V extends PasswordInfoContract.View> PasswordInfoPresenter<V> newInstance(
      Context mContext) {
    return new PasswordInfoPresenter<V>(mContext);
  }
}
