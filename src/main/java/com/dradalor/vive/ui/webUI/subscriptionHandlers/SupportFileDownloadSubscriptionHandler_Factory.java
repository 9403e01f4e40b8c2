/*
 * Creates SupportFileDownloadSubscriptionHandler objects for Dagger. Providers for the Activity
 * and presenter are stored at construction; get() resolves them and passes the results to
 * newInstance, which calls the handler's constructor.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportFileDownloadSubscriptionHandler_Factory implements Factory<SupportFileDownloadSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider;

  public SupportFileDownloadSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SupportFileDownloadSubscriptionHandler get() {
    // Both providers are resolved on each call, so whether handlers share an Activity or presenter
    // depends on the providers' scope.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  public static SupportFileDownloadSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider, Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    return new SupportFileDownloadSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  /**
   * Builds a handler directly when the dependencies are already available, bypassing the
   * providers.
   */
  public static SupportFileDownloadSubscriptionHandler newInstance(Activity activity,
      WebUIContract.Presenter<WebUIContract.View> presenter) {
    return new SupportFileDownloadSubscriptionHandler(activity, presenter);
  }
}
