/*
 * Supplies a SubscriptionHandler built on FileDownloadSubscriptionHandler. The concrete handler
 * comes from subscriptionHandlerProvider, and
 * ActivityModule.provideFileDownloadSubscriptionHandler turns it into the interface value that get
 * returns. The factory holds only the module and provider given at construction.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.FileDownloadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFileDownloadSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  private final Provider<FileDownloadSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideFileDownloadSubscriptionHandlerFactory(ActivityModule module,
      Provider<FileDownloadSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // Steps run in a fixed order: fetch the handler, pass it to the module, then check the result
    // for null.
    return provideFileDownloadSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  public static ActivityModule_ProvideFileDownloadSubscriptionHandlerFactory create(
      ActivityModule module,
      Provider<FileDownloadSubscriptionHandler> subscriptionHandlerProvider) {
    // Builds a fresh factory on each call; the arguments are stored as given.
    return new ActivityModule_ProvideFileDownloadSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideFileDownloadSubscriptionHandler(ActivityModule instance,
      FileDownloadSubscriptionHandler subscriptionHandler) {
    // A null from the module is rejected here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideFileDownloadSubscriptionHandler(subscriptionHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
