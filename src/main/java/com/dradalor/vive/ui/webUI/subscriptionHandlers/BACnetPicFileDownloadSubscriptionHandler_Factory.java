/*
 * Dagger factory for BACnetPicFileDownloadSubscriptionHandler. Each get() call resolves the
 * Activity and presenter providers and delegates to newInstance, so a new handler is built every
 * time.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract.Presenter;
import com.dradalor.vive.ui.webUI.WebUIContract.View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BACnetPicFileDownloadSubscriptionHandler_Factory implements Factory<BACnetPicFileDownloadSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<Presenter<View>> presenterProvider;

  public BACnetPicFileDownloadSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<Presenter<View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BACnetPicFileDownloadSubscriptionHandler get() {
    // Arguments are passed in the handler constructor's order, activity then presenter.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  public static BACnetPicFileDownloadSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider, Provider<Presenter<View>> presenterProvider) {
    return new BACnetPicFileDownloadSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  public static BACnetPicFileDownloadSubscriptionHandler newInstance(Activity activity,
      Presenter<View> presenter) {
    // Builds the handler straight from resolved dependencies; get() uses the same path.
    return new BACnetPicFileDownloadSubscriptionHandler(activity, presenter);
  }
}
