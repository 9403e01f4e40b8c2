/*
 * Fills the injected fields of UserProfileDetailActivity from two Dagger providers. injectMembers
 * first sets the AppPreferences field inherited from BaseActivity, through
 * BaseActivity_MembersInjector, and then sets the activity's mPresenter through the static setter.
 */
package com.dradalor.vive.ui.myProfile;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserProfileDetailActivity_MembersInjector implements MembersInjector<UserProfileDetailActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<UserProfileDetailContract.Presenter<UserProfileDetailContract.View>> mPresenterProvider;

  public UserProfileDetailActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<UserProfileDetailContract.Presenter<UserProfileDetailContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserProfileDetailActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<UserProfileDetailContract.Presenter<UserProfileDetailContract.View>> mPresenterProvider) {
    return new UserProfileDetailActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UserProfileDetailActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The setter assigns mPresenter directly, so that field must not be private and must keep the
   * name given in the signature string.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.myProfile.UserProfileDetailActivity.mPresenter")
  public static void injectMPresenter(UserProfileDetailActivity instance,
      UserProfileDetailContract.Presenter<UserProfileDetailContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
