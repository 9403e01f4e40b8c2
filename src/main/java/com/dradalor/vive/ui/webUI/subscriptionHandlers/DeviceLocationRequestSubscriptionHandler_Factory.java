/*
 * Dagger factory that builds DeviceLocationRequestSubscriptionHandler: create wraps an activity
 * provider and a presenter provider, and get pulls one value from each and passes them through
 * newInstance to the handler's constructor.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceLocationRequestSubscriptionHandler_Factory implements Factory<DeviceLocationRequestSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider;

  public DeviceLocationRequestSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DeviceLocationRequestSubscriptionHandler get() {
    // Each call queries both providers again and builds a fresh handler, and that handler's base
    // constructor rebuilds its subscription script.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  /**
   * This only stores the providers; neither is queried until get runs.
   */
  public static DeviceLocationRequestSubscriptionHandler_Factory create(Provider<Activity> activityProvider, Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    return new DeviceLocationRequestSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  /** Proxies {@link DeviceLocationRequestSubscriptionHandler#DeviceLocationRequestSubscriptionHandler(Activity, WebUIContract.Presenter<WebUIContract.View>)}. */
  public static DeviceLocationRequestSubscriptionHandler newInstance(Activity activity, WebUIContract.Presenter<WebUIContract.View> presenter) {
    // Use this directly when the activity and presenter are already at hand, bypassing the
    // providers.
    return new DeviceLocationRequestSubscriptionHandler(activity, presenter);
  }
}
