/*
 * Supplies WifiSettingsUpdateEventSubscriptionHandler instances to the injection graph. The
 * constructor captures two providers; get() pulls an Activity and a presenter from them and
 * forwards both to newInstance, which constructs the handler.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiSettingsUpdateEventSubscriptionHandler_Factory implements Factory<WifiSettingsUpdateEventSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider;

  public WifiSettingsUpdateEventSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WifiSettingsUpdateEventSubscriptionHandler get() {
    // The providers are queried on each call, so repeated handlers receive the same Activity or
    // presenter only if the providers are scoped that way.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  public static WifiSettingsUpdateEventSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider, Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    return new WifiSettingsUpdateEventSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  /**
   * Static constructor path for callers that already hold both dependencies, skipping the
   * providers.
   */
  public static WifiSettingsUpdateEventSubscriptionHandler newInstance(Activity activity,
      WebUIContract.Presenter<WebUIContract.View> presenter) {
    return new WifiSettingsUpdateEventSubscriptionHandler(activity, presenter);
  }
}
