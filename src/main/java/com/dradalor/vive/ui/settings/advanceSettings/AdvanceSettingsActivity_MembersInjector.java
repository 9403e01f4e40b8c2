/*
 * Sets the injected fields of an AdvanceSettingsActivity: BaseActivity's AppPreferences and the
 * screen's presenter. Each injectMembers call takes one value from each provider, so whether
 * instances are shared is left to the providers.
 */
package com.dradalor.vive.ui.settings.advanceSettings;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings raised by the generic presenter types, which are
 * parameterized by the view.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvanceSettingsActivity_MembersInjector implements MembersInjector<AdvanceSettingsActivity> {
  // Kept for the life of the injector and read on every injectMembers call.
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<AdvanceSettingsContract.Presenter<AdvanceSettingsContract.View>> mPresenterProvider;

  // Stores the providers without calling them, so no value is created until injection.
  public AdvanceSettingsActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<AdvanceSettingsContract.Presenter<AdvanceSettingsContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  // A static factory that does the same as the constructor.
  public static MembersInjector<AdvanceSettingsActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<AdvanceSettingsContract.Presenter<AdvanceSettingsContract.View>> mPresenterProvider) {
    return new AdvanceSettingsActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AdvanceSettingsActivity instance) {
    // The base class field is injected first, then this class's own field, in the order of the
    // class hierarchy.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Assigns the field directly, so mPresenter must not be private.
  @InjectedFieldSignature("com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsActivity.mPresenter")
  public static void injectMPresenter(AdvanceSettingsActivity instance,
      AdvanceSettingsContract.Presenter<AdvanceSettingsContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
