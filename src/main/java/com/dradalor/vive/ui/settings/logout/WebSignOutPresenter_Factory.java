/*
 * A dependency-injection factory holding providers for the application context and the activity.
 * newInstance is the plain constructor call, and get() feeds it fresh values from both providers.
 */
package com.dradalor.vive.ui.settings.logout;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new WebSignOutPresenter on every get(), passing the application context and activity.
 */
public final class WebSignOutPresenter_Factory<V extends WebSignOutContract.View>
    implements Factory<WebSignOutPresenter<V>> {
  private final Provider<Context> appContextProvider;

  /**
   * Resolved on each get(), so a presenter receives the activity current at that moment.
   */
  private final Provider<Activity> activityProvider;

  public WebSignOutPresenter_Factory(Provider<Context> appContextProvider,
      Provider<Activity> activityProvider) {
    this.appContextProvider = appContextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public WebSignOutPresenter<V> get() {
    return newInstance(appContextProvider.get(), activityProvider.get());
  }

  /**
   * Unlike AccountDeactivatedPresenter_Factory, each call builds a new factory, because this one
   * carries providers.
   */
  public static <V extends WebSignOutContract.View> WebSignOutPresenter_Factory<V> create(
      Provider<Context> appContextProvider, Provider<Activity> activityProvider) {
    return new WebSignOutPresenter_Factory<V>(appContextProvider, activityProvider);
  }

  public static <V extends WebSignOutContract.View> WebSignOutPresenter<V> newInstance(
      Context appContext, Activity activity) {
    return new WebSignOutPresenter<V>(appContext, activity);
  }
}
