/*
 * Dagger members injector for ProfileInfoFragment. It fills the fragment's inherited
 * AppPreferences field, then its presenter and ValidationHandler fields, calling get() on each
 * provider once per injectMembers call. The static inject methods assign one field each, and they
 * can write the fields directly because those fields are package-private.
 */
package com.dradalor.vive.ui.createAccount.profileInfo;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;
import com.dradalor.vive.ui.base.ValidationHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProfileInfoFragment_MembersInjector implements MembersInjector<ProfileInfoFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<ProfileInfoContract.Presenter<ProfileInfoContract.View>> mPresenterProvider;

  private final Provider<ValidationHandler> mValidationHandlerProvider;

  public ProfileInfoFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ProfileInfoContract.Presenter<ProfileInfoContract.View>> mPresenterProvider,
      Provider<ValidationHandler> mValidationHandlerProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mValidationHandlerProvider = mValidationHandlerProvider;
  }

  public static MembersInjector<ProfileInfoFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ProfileInfoContract.Presenter<ProfileInfoContract.View>> mPresenterProvider,
      Provider<ValidationHandler> mValidationHandlerProvider) {
    return new ProfileInfoFragment_MembersInjector(
        mAppPreferencesProvider, mPresenterProvider, mValidationHandlerProvider);
  }

  @Override
  public void injectMembers(ProfileInfoFragment instance) {
    // The base-class field is set through BaseFragment's own injector, then this class's two
    // fields are set.
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMValidationHandler(instance, mValidationHandlerProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method writes.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoFragment.mPresenter")
  public static void injectMPresenter(ProfileInfoFragment instance,
      ProfileInfoContract.Presenter<ProfileInfoContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoFragment.mValidationHandler")
  public static void injectMValidationHandler(ProfileInfoFragment instance,
      ValidationHandler mValidationHandler) {
    instance.mValidationHandler = mValidationHandler;
  }
}
