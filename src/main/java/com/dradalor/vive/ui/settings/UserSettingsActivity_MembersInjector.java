/*
 * Fills the injected fields of a settings activity. injectMembers draws one value from each of
 * three providers and writes it through a static setter: the base activity's setter for the
 * preferences, then this class's setters for the presenter and the feedback handler.
 */
package com.dradalor.vive.ui.settings;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.AppFeedbackHandler;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the base class's preferences first, then this class's presenter and feedback handler, each
 * from a new provider get call.
 */
public final class UserSettingsActivity_MembersInjector implements MembersInjector<UserSettingsActivity> {
  /**
   * Backs the preferences field that the base activity declares.
   */
  private final Provider<AppPreferences> mAppPreferencesProvider;

  /**
   * Backs the presenter field, which the settings screen uses for its sign-out check.
   */
  private final Provider<UserSettingsContract.Presenter<UserSettingsContract.View>> mPresenterProvider;

  /**
   * Backs the feedback handler that the feedback row calls directly.
   */
  private final Provider<AppFeedbackHandler> mAppFeedbackHandlerProvider;

  public UserSettingsActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<UserSettingsContract.Presenter<UserSettingsContract.View>> mPresenterProvider,
      Provider<AppFeedbackHandler> mAppFeedbackHandlerProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAppFeedbackHandlerProvider = mAppFeedbackHandlerProvider;
  }

  /**
   * Same result as the constructor, as a static entry point for injection code.
   */
  public static MembersInjector<UserSettingsActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<UserSettingsContract.Presenter<UserSettingsContract.View>> mPresenterProvider,
      Provider<AppFeedbackHandler> mAppFeedbackHandlerProvider) {
    return new UserSettingsActivity_MembersInjector(
        mAppPreferencesProvider, mPresenterProvider, mAppFeedbackHandlerProvider);
  }

  @Override
  public void injectMembers(UserSettingsActivity instance) {
    // The base-class field comes first, matching injection order up the class hierarchy.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    // The presenter is written before the feedback handler; neither field is read during
    // injection, so this order has no effect on the result.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAppFeedbackHandler(instance, mAppFeedbackHandlerProvider.get());
  }

  /**
   * The annotation names the field this static setter fills; the setter writes without a null
   * check.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.settings.UserSettingsActivity.mPresenter")
  public static void injectMPresenter(
      UserSettingsActivity instance, UserSettingsContract.Presenter<UserSettingsContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Works the same way as the presenter setter, for the feedback handler field.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.settings.UserSettingsActivity.mAppFeedbackHandler")
  public static void injectMAppFeedbackHandler(
      UserSettingsActivity instance, AppFeedbackHandler mAppFeedbackHandler) {
    instance.mAppFeedbackHandler = mAppFeedbackHandler;
  }
}
