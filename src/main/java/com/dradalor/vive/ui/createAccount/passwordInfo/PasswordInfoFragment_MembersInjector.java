/*
 * Fills PasswordInfoFragment's injected fields. injectMembers first sets the base fragment's app
 * preferences through BaseFragment_MembersInjector and then sets the presenter, taking each value
 * from its own provider at injection time. injectMPresenter assigns the fragment's package-visible
 * mPresenter field directly, so that field must stay non-private for this class to reach it.
 */
package com.dradalor.vive.ui.createAccount.passwordInfo;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PasswordInfoFragment_MembersInjector implements MembersInjector<PasswordInfoFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<PasswordInfoContract.Presenter<PasswordInfoContract.View>> mPresenterProvider;

  public PasswordInfoFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<PasswordInfoContract.Presenter<PasswordInfoContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordInfoFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<PasswordInfoContract.Presenter<PasswordInfoContract.View>> mPresenterProvider) {
    return new PasswordInfoFragment_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordInfoFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    // The base class field is filled before the subclass field. A value is taken from each
    // provider on every injectMembers call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoFragment.mPresenter")
  public static void injectMPresenter(PasswordInfoFragment instance,
      PasswordInfoContract.Presenter<PasswordInfoContract.View> mPresenter) {
    // Assigns the field directly; the fragment's onCreateView then calls setView on this
    // presenter.
    instance.mPresenter = mPresenter;
  }
}
