/*
 * Fills the injected fields of VerificationEmailActivity from two providers. injectMembers takes
 * one AppPreferences and one presenter per call and writes them in order. The preferences field
 * declared on BaseActivity goes first, through that class's injector, and mPresenter second.
 */
package com.dradalor.vive.ui.verifyAccount;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class VerificationEmailActivity_MembersInjector implements MembersInjector<VerificationEmailActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<VerificationEmailContract.Presenter<VerificationEmailContract.View>>
      mPresenterProvider;

  public VerificationEmailActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<VerificationEmailContract.Presenter<VerificationEmailContract.View>>
          mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificationEmailActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<VerificationEmailContract.Presenter<VerificationEmailContract.View>>
          mPresenterProvider) {
    return new VerificationEmailActivity_MembersInjector(mAppPreferencesProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificationEmailActivity instance) {
    // Each provider is asked once per injectMembers call. Whether the presenter is shared between
    // activities depends on the provider's binding.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the activity's package;
   * the annotation records which field it fills.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity.mPresenter")
  public static void injectMPresenter(VerificationEmailActivity instance,
      VerificationEmailContract.Presenter<VerificationEmailContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
