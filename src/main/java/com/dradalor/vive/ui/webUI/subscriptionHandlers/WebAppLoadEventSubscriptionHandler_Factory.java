/*
 * Dagger factory for WebAppLoadEventSubscriptionHandler. It holds an Activity provider and a
 * presenter provider from construction, and get() resolves both before passing them to
 * newInstance, which runs the handler's constructor.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebAppLoadEventSubscriptionHandler_Factory implements Factory<WebAppLoadEventSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider;

  public WebAppLoadEventSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebAppLoadEventSubscriptionHandler get() {
    // Both providers are asked on every call; any sharing of the Activity or presenter across
    // handlers comes from the providers' scoping.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  public static WebAppLoadEventSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider, Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    return new WebAppLoadEventSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  /**
   * Static route that builds a handler from dependencies the caller already has.
   */
  public static WebAppLoadEventSubscriptionHandler newInstance(Activity activity,
      WebUIContract.Presenter<WebUIContract.View> presenter) {
    return new WebAppLoadEventSubscriptionHandler(activity, presenter);
  }
}
