/*
 * Fills the injected fields of a VerificationStatusActivity from two providers, taking a fresh
 * value from each on every injectMembers call. The preferences field belongs to BaseActivity, so
 * that class's injector sets it first, and the presenter is set here afterwards.
 */
package com.dradalor.vive.ui.verificationStatus;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationStatusActivity_MembersInjector implements MembersInjector<VerificationStatusActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<VerificationStatusContract.Presenter<VerificationStatusContract.View>> mPresenterProvider;

  public VerificationStatusActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<VerificationStatusContract.Presenter<VerificationStatusContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificationStatusActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<VerificationStatusContract.Presenter<VerificationStatusContract.View>> mPresenterProvider) {
    // Wraps the two providers; the argument order must match the constructor, with preferences
    // first.
    return new VerificationStatusActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificationStatusActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.verificationStatus.VerificationStatusActivity.mPresenter")
  public static void injectMPresenter(VerificationStatusActivity instance,
          VerificationStatusContract.Presenter<VerificationStatusContract.View> mPresenter) {
    // Direct assignment works because mPresenter is package-visible in the activity and this class
    // shares its package; the annotation above names that field.
    instance.mPresenter = mPresenter;
  }
}
