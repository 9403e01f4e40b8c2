/*
 * Dagger factory for AdvancedSettingsSubscriptionHandler. Each get() resolves the Activity and
 * presenter providers once and passes the results to newInstance, so every call builds a new
 * handler.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract.Presenter;
import com.dradalor.vive.ui.webUI.WebUIContract.View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancedSettingsSubscriptionHandler_Factory implements Factory<AdvancedSettingsSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  /**
   * The provider is typed Presenter<View> to match the handler's constructor parameter exactly.
   */
  private final Provider<Presenter<View>> presenterProvider;

  public AdvancedSettingsSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<Presenter<View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AdvancedSettingsSubscriptionHandler get() {
    // Passes the activity first and the presenter second, in the handler constructor's order; both
    // providers are read on every call.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  public static AdvancedSettingsSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider, Provider<Presenter<View>> presenterProvider) {
    return new AdvancedSettingsSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  public static AdvancedSettingsSubscriptionHandler newInstance(Activity activity,
      Presenter<View> presenter) {
    // Lets callers that already hold both dependencies build the handler without providers.
    return new AdvancedSettingsSubscriptionHandler(activity, presenter);
  }
}
