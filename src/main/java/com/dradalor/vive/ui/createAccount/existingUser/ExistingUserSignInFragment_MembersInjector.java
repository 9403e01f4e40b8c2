/*
 * Fills ExistingUserSignInFragment's injected fields: the base fragment's preferences from one
 * provider, and the fragment's presenter from another. create just wraps both providers. Each
 * injectMembers call pulls one value from each provider and assigns it straight into the field, so
 * the presenter field cannot be private.
 */
package com.dradalor.vive.ui.createAccount.existingUser;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ExistingUserSignInFragment_MembersInjector implements MembersInjector<ExistingUserSignInFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<ExistingUserSignInContract.Presenter<ExistingUserSignInContract.View>> mPresenterProvider;

  public ExistingUserSignInFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ExistingUserSignInContract.Presenter<ExistingUserSignInContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExistingUserSignInFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ExistingUserSignInContract.Presenter<ExistingUserSignInContract.View>> mPresenterProvider) {
    return new ExistingUserSignInFragment_MembersInjector(
        mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ExistingUserSignInFragment instance) {
    // The base-class field is set before the subclass field.
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInFragment.mPresenter")
  public static void injectMPresenter(ExistingUserSignInFragment instance,
      ExistingUserSignInContract.Presenter<ExistingUserSignInContract.View> mPresenter) {
    // Direct assignment without a null check; the fragment calls setView on this presenter right
    // after injection.
    instance.mPresenter = mPresenter;
  }
}
