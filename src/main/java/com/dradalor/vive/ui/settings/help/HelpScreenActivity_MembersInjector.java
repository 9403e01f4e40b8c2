/*
 * Fills the injected fields of HelpScreenActivity from three providers, calling get() on each one
 * once per injectMembers call. The preferences field declared on the base activity is set through
 * the base injector first, and then the presenter and feedback handler fields are set. The static
 * inject methods assign the fields directly, so they work only because they share the activity's
 * package and the fields are package-private.
 */
package com.dradalor.vive.ui.settings.help;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.AppFeedbackHandler;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HelpScreenActivity_MembersInjector implements MembersInjector<HelpScreenActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<HelpScreenContract.Presenter<HelpScreenContract.View>> mPresenterProvider;

  private final Provider<AppFeedbackHandler> mAppFeedbackHandlerProvider;

  public HelpScreenActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<HelpScreenContract.Presenter<HelpScreenContract.View>> mPresenterProvider,
      Provider<AppFeedbackHandler> mAppFeedbackHandlerProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAppFeedbackHandlerProvider = mAppFeedbackHandlerProvider;
  }

  public static MembersInjector<HelpScreenActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<HelpScreenContract.Presenter<HelpScreenContract.View>> mPresenterProvider,
      Provider<AppFeedbackHandler> mAppFeedbackHandlerProvider) {
    return new HelpScreenActivity_MembersInjector(
        mAppPreferencesProvider, mPresenterProvider, mAppFeedbackHandlerProvider);
  }

  @Override
  public void injectMembers(HelpScreenActivity instance) {
    // The base-class field is filled before the subclass fields, matching the order of the class
    // hierarchy.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAppFeedbackHandler(instance, mAppFeedbackHandlerProvider.get());
  }

  /**
   * Can also be called alone to set only the presenter on an existing instance, without the other
   * providers.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.settings.help.HelpScreenActivity.mPresenter")
  public static void injectMPresenter(
      HelpScreenActivity instance, HelpScreenContract.Presenter<HelpScreenContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.settings.help.HelpScreenActivity.mAppFeedbackHandler")
  public static void injectMAppFeedbackHandler(
      HelpScreenActivity instance, AppFeedbackHandler mAppFeedbackHandler) {
    instance.mAppFeedbackHandler = mAppFeedbackHandler;
  }
}
