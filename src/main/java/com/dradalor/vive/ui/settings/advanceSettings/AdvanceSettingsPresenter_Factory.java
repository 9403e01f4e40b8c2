/*
 * Dagger factory for AdvanceSettingsPresenter: it holds one provider per constructor argument and
 * builds a presenter from their current values whenever get is called.
 */
package com.dradalor.vive.ui.settings.advanceSettings;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.data.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvanceSettingsPresenter_Factory<V extends AdvanceSettingsContract.View> implements Factory<AdvanceSettingsPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  public AdvanceSettingsPresenter_Factory(Provider<Context> contextProvider,
      Provider<Activity> activityProvider, Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<AppPreferences> appPrefsProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public AdvanceSettingsPresenter<V> get() {
    // Each call queries all four providers and constructs a new presenter; no instance is cached
    // here.
    return newInstance(contextProvider.get(), activityProvider.get(), userInfoInteractorProvider.get(), appPrefsProvider.get());
  }

  /**
   * Static entry point that only wraps the providers without resolving any of them.
   */
  public static <V extends AdvanceSettingsContract.View> AdvanceSettingsPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<Activity> activityProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<AppPreferences> appPrefsProvider) {
    return new AdvanceSettingsPresenter_Factory<>(contextProvider, activityProvider, userInfoInteractorProvider, appPrefsProvider);
  }

  /**
   * Builds a presenter directly from already-resolved arguments, bypassing the providers; get
   * delegates here.
   */
  public static <V extends AdvanceSettingsContract.View> AdvanceSettingsPresenter<V> newInstance(
      Context context, Activity activity, IUserInfoInteractor userInfoInteractor,
      AppPreferences appPreferences) {
    return new AdvanceSettingsPresenter<>(context, activity, userInfoInteractor, appPreferences);
  }
}
