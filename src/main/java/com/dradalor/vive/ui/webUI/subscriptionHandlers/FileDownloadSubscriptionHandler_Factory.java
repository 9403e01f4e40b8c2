/*
 * Dagger factory for FileDownloadSubscriptionHandler: it holds an activity provider and a
 * presenter provider, and get takes one value from each and passes them through newInstance to the
 * handler's constructor.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadSubscriptionHandler_Factory implements Factory<FileDownloadSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider;

  public FileDownloadSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FileDownloadSubscriptionHandler get() {
    // The providers are queried anew on each call, so each call creates a separate handler.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  /**
   * Only records the providers, without querying them.
   */
  public static FileDownloadSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    return new FileDownloadSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  /** Proxies {@link FileDownloadSubscriptionHandler#FileDownloadSubscriptionHandler(Activity, WebUIContract.Presenter<WebUIContract.View>)}. */
  public static FileDownloadSubscriptionHandler newInstance(Activity activity,
      WebUIContract.Presenter<WebUIContract.View> presenter) {
    // This can call the package-private constructor because the factory sits in the same package.
    return new FileDownloadSubscriptionHandler(activity, presenter);
  }
}
