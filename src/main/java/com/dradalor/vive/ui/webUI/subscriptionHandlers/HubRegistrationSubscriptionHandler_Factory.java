/*
 * Dagger factory for HubRegistrationSubscriptionHandler: create wraps an activity provider and a
 * presenter provider, and get pulls a value from each and passes both through newInstance to the
 * handler's constructor.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubRegistrationSubscriptionHandler_Factory implements Factory<HubRegistrationSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider;

  public HubRegistrationSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HubRegistrationSubscriptionHandler get() {
    // Each call asks the providers again and returns a new handler, whose base constructor builds
    // a fresh subscription script.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  /**
   * Keeps the providers; neither is queried at this point.
   */
  public static HubRegistrationSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    return new HubRegistrationSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  /** Proxies {@link HubRegistrationSubscriptionHandler#HubRegistrationSubscriptionHandler(Activity, WebUIContract.Presenter<WebUIContract.View>)}. */
  public static HubRegistrationSubscriptionHandler newInstance(
      Activity activity,
      WebUIContract.Presenter<WebUIContract.View> presenter) {
    // Builds the handler from an activity and presenter already in hand, bypassing the providers.
    return new HubRegistrationSubscriptionHandler(activity, presenter);
  }
}
