/*
 * Provides a SubscriptionHandler backed by a BACnetPicFileDownloadSubscriptionHandler. On each get
 * the concrete handler is taken from subscriptionHandlerProvider and given to the module's
 * provideBACnetPicFileDownloadSubscriptionHandler, whose return value is checked for null before
 * being returned.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.BACnetPicFileDownloadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBACnetPicFileDownloadSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  /**
   * Supplies the concrete handler that the module method receives; it is not read until get is
   * called.
   */
  private final Provider<BACnetPicFileDownloadSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideBACnetPicFileDownloadSubscriptionHandlerFactory(
      ActivityModule module,
      Provider<BACnetPicFileDownloadSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // Delegates to the static method so that get and direct callers share the same null check.
    return provideBACnetPicFileDownloadSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  public static ActivityModule_ProvideBACnetPicFileDownloadSubscriptionHandlerFactory create(
      ActivityModule module,
      Provider<BACnetPicFileDownloadSubscriptionHandler> subscriptionHandlerProvider) {
    return new ActivityModule_ProvideBACnetPicFileDownloadSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideBACnetPicFileDownloadSubscriptionHandler(
      ActivityModule instance, BACnetPicFileDownloadSubscriptionHandler subscriptionHandler) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideBACnetPicFileDownloadSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
