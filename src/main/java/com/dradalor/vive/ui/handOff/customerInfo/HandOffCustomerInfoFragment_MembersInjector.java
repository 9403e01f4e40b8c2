/*
 * Fills the fragment's injected fields. injectMembers takes a value from each provider on every
 * call and sets the base fragment's preferences before the presenter. The static create and
 * injectMPresenter methods let callers build the injector or set the presenter without an instance
 * of it.
 */
package com.dradalor.vive.ui.handOff.customerInfo;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HandOffCustomerInfoFragment_MembersInjector implements MembersInjector<HandOffCustomerInfoFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<HandOffCustomerInfoContract.Presenter<HandOffCustomerInfoContract.View>> mPresenterProvider;

  public HandOffCustomerInfoFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<HandOffCustomerInfoContract.Presenter<HandOffCustomerInfoContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HandOffCustomerInfoFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<HandOffCustomerInfoContract.Presenter<HandOffCustomerInfoContract.View>> mPresenterProvider) {
    return new HandOffCustomerInfoFragment_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HandOffCustomerInfoFragment instance) {
    // The preferences field belongs to BaseFragment, so its injector sets it.
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoFragment.mPresenter")
  public static void injectMPresenter(
      HandOffCustomerInfoFragment instance,
      HandOffCustomerInfoContract.Presenter<HandOffCustomerInfoContract.View> mPresenter) {
    // Assigns the field directly, which works only while mPresenter stays non-private and this
    // class stays in the fragment's package.
    instance.mPresenter = mPresenter;
  }
}
