/*
 * Creates InitialSetupEventSubscriptionHandler objects for Dagger. The two providers are stored at
 * construction, and each get() call takes an Activity and a presenter from them and passes both to
 * newInstance, which runs the handler's constructor.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialSetupEventSubscriptionHandler_Factory implements Factory<InitialSetupEventSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider;

  public InitialSetupEventSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InitialSetupEventSubscriptionHandler get() {
    // Both providers are asked again on every call, so whether repeated handlers share one
    // Activity or presenter depends on how those providers are scoped.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  public static InitialSetupEventSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider, Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    return new InitialSetupEventSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  /**
   * Static route for callers that already hold the dependencies; it skips the providers entirely.
   */
  public static InitialSetupEventSubscriptionHandler newInstance(Activity activity,
      WebUIContract.Presenter<WebUIContract.View> presenter) {
    return new InitialSetupEventSubscriptionHandler(activity, presenter);
  }
}
