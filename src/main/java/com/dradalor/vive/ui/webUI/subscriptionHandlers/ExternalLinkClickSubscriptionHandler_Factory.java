/*
 * Dagger factory for ExternalLinkClickSubscriptionHandler: it keeps an activity provider and a
 * presenter provider, and get takes one value from each and hands them through newInstance to the
 * handler's constructor.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalLinkClickSubscriptionHandler_Factory implements Factory<ExternalLinkClickSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider;

  public ExternalLinkClickSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ExternalLinkClickSubscriptionHandler get() {
    // Both providers are asked again on each call, so every call returns a new handler with its
    // own subscription script.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  /**
   * Stores the providers only; nothing is fetched until get.
   */
  public static ExternalLinkClickSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    return new ExternalLinkClickSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  /** Proxies {@link ExternalLinkClickSubscriptionHandler#ExternalLinkClickSubscriptionHandler(Activity, WebUIContract.Presenter<WebUIContract.View>)}. */
  public static ExternalLinkClickSubscriptionHandler newInstance(
      Activity activity,
      WebUIContract.Presenter<WebUIContract.View> presenter) {
    // Builds the handler straight from an activity and presenter the caller already has.
    return new ExternalLinkClickSubscriptionHandler(activity, presenter);
  }
}
