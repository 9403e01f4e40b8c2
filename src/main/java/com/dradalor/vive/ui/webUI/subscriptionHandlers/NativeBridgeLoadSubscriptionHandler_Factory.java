/*
 * Supplies NativeBridgeLoadSubscriptionHandler instances to the injection graph. Two providers are
 * captured by the constructor; get() pulls an Activity and a presenter from them and forwards both
 * to newInstance, which constructs the handler.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeBridgeLoadSubscriptionHandler_Factory implements Factory<NativeBridgeLoadSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider;

  public NativeBridgeLoadSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NativeBridgeLoadSubscriptionHandler get() {
    // Providers are queried on every call, so repeated handlers share dependencies only if the
    // providers are scoped to return the same object.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  public static NativeBridgeLoadSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider, Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    return new NativeBridgeLoadSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  /**
   * Static constructor path for callers that already have the dependencies.
   */
  public static NativeBridgeLoadSubscriptionHandler newInstance(Activity activity,
      WebUIContract.Presenter<WebUIContract.View> presenter) {
    return new NativeBridgeLoadSubscriptionHandler(activity, presenter);
  }
}
