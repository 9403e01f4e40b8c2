/*
 * Dagger factory for DisconnectedSubscriptionHandler: it holds an activity provider and a
 * presenter provider, and get takes one value from each and passes them through newInstance to the
 * handler's constructor.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisconnectedSubscriptionHandler_Factory implements Factory<DisconnectedSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider;

  public DisconnectedSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DisconnectedSubscriptionHandler get() {
    // The providers are queried again on every call, so each call yields a new handler with a
    // freshly built subscription script.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  /**
   * This stores the providers without querying them.
   */
  public static DisconnectedSubscriptionHandler_Factory create(Provider<Activity> activityProvider, Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    return new DisconnectedSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  /** Proxies {@link DisconnectedSubscriptionHandler#DisconnectedSubscriptionHandler(Activity, WebUIContract.Presenter<WebUIContract.View>)}. */
  public static DisconnectedSubscriptionHandler newInstance(Activity activity, WebUIContract.Presenter<WebUIContract.View> presenter) {
    // Builds the handler directly from values the caller already has, skipping the providers.
    return new DisconnectedSubscriptionHandler(activity, presenter);
  }
}
