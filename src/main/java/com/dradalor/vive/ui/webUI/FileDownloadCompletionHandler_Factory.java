/*
 * Dagger factory that builds FileDownloadCompletionHandler from a provided Activity. Each get call
 * reads the provider and constructs a new handler, and each handler registers its own broadcast
 * receiver.
 */
package com.dradalor.vive.ui.webUI;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadCompletionHandler_Factory implements Factory<FileDownloadCompletionHandler> {
  private final Provider<Activity> activityProvider;

  public FileDownloadCompletionHandler_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FileDownloadCompletionHandler get() {
    return newInstance(activityProvider.get());
  }

  public static FileDownloadCompletionHandler_Factory create(Provider<Activity> activityProvider) {
    return new FileDownloadCompletionHandler_Factory(activityProvider);
  }

  /**
   * Builds the handler directly, for callers that already hold the Activity.
   */
  public static FileDownloadCompletionHandler newInstance(Activity activity) {
    return new FileDownloadCompletionHandler(activity);
  }
}
