/*
 * Dagger factory for LocationSettingsScreenSubscriptionHandler. It keeps an Activity provider and
 * a presenter provider from construction, and get() resolves both and hands them to newInstance,
 * which calls the handler's constructor.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSettingsScreenSubscriptionHandler_Factory implements Factory<LocationSettingsScreenSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider;

  public LocationSettingsScreenSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LocationSettingsScreenSubscriptionHandler get() {
    // Each call resolves both providers anew; whether handlers built by repeated calls share an
    // Activity or presenter is decided by the providers' scoping.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  public static LocationSettingsScreenSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider, Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    return new LocationSettingsScreenSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  /**
   * Builds a handler straight from supplied dependencies without touching the providers.
   */
  public static LocationSettingsScreenSubscriptionHandler newInstance(Activity activity,
      WebUIContract.Presenter<WebUIContract.View> presenter) {
    return new LocationSettingsScreenSubscriptionHandler(activity, presenter);
  }
}
