/*
 * Fills the injected fields of a ChangePasswordActivity from two providers: one supplies the app
 * preferences held by the base activity, the other the presenter declared on the activity itself.
 */
package com.dradalor.vive.ui.changePassword;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<ChangePasswordContract.Presenter<ChangePasswordContract.View>>
      mPresenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ChangePasswordContract.Presenter<ChangePasswordContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ChangePasswordContract.Presenter<ChangePasswordContract.View>> mPresenterProvider) {
    return new ChangePasswordActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  /**
   * Sets the base activity's preferences field before the activity's own presenter field, and asks
   * both providers for a value again on every call.
   */
  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because mPresenter has package access and this class
   * is in the same package.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.changePassword.ChangePasswordActivity.mPresenter")
  public static void injectMPresenter(
      ChangePasswordActivity instance,
      ChangePasswordContract.Presenter<ChangePasswordContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
