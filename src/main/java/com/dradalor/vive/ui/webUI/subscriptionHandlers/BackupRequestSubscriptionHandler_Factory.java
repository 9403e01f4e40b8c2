package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract.Presenter;
import com.dradalor.vive.ui.webUI.WebUIContract.View;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BackupRequestSubscriptionHandler. Each get() resolves the Activity and
 * presenter providers once and delegates to newInstance, so every call returns a new handler.
 */
public final class BackupRequestSubscriptionHandler_Factory implements Factory<BackupRequestSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<Presenter<View>> presenterProvider;

  public BackupRequestSubscriptionHandler_Factory(Provider<Activity> activityProvider,
      Provider<Presenter<View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BackupRequestSubscriptionHandler get() {
    // Arguments follow the handler constructor's order: activity, then presenter.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  public static BackupRequestSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider, Provider<Presenter<View>> presenterProvider) {
    return new BackupRequestSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  public static BackupRequestSubscriptionHandler newInstance(Activity activity,
      Presenter<View> presenter) {
    // Builds the handler directly from resolved dependencies; get() goes through this same path.
    return new BackupRequestSubscriptionHandler(activity, presenter);
  }
}
