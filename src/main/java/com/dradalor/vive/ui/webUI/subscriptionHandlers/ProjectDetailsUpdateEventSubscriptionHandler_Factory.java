/*
 * Factory that builds ProjectDetailsUpdateEventSubscriptionHandler objects for dependency
 * injection. The constructor keeps an Activity provider and a presenter provider, and each get()
 * call resolves both and hands them to newInstance, which invokes the handler's constructor.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectDetailsUpdateEventSubscriptionHandler_Factory implements Factory<ProjectDetailsUpdateEventSubscriptionHandler> {
  private final Provider<Activity> activityProvider;

  private final Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider;

  public ProjectDetailsUpdateEventSubscriptionHandler_Factory(
      Provider<Activity> activityProvider, Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProjectDetailsUpdateEventSubscriptionHandler get() {
    // The providers are consulted on every call, so sharing of the Activity or presenter between
    // handlers depends entirely on the providers' scoping.
    return newInstance(activityProvider.get(), presenterProvider.get());
  }

  public static ProjectDetailsUpdateEventSubscriptionHandler_Factory create(
      Provider<Activity> activityProvider, Provider<WebUIContract.Presenter<WebUIContract.View>> presenterProvider) {
    return new ProjectDetailsUpdateEventSubscriptionHandler_Factory(activityProvider, presenterProvider);
  }

  /**
   * Static path that builds a handler from dependencies the caller already holds.
   */
  public static ProjectDetailsUpdateEventSubscriptionHandler newInstance(Activity activity,
      WebUIContract.Presenter<WebUIContract.View> presenter) {
    return new ProjectDetailsUpdateEventSubscriptionHandler(activity, presenter);
  }
}
