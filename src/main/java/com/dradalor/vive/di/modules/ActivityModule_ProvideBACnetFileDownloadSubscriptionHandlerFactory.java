/*
 * Binds a BACnetFileDownloadSubscriptionHandler as a SubscriptionHandler. The factory stores the
 * module and a provider; get resolves the concrete handler through that provider, passes it to the
 * module's provideBACnetFileDownloadSubscriptionHandler, and returns the result after a non-null
 * check.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.BACnetFileDownloadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBACnetFileDownloadSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  private final Provider<BACnetFileDownloadSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideBACnetFileDownloadSubscriptionHandlerFactory(ActivityModule module,
      Provider<BACnetFileDownloadSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // A new call to the provider happens on each get, so any sharing of handler instances comes
    // from the provider's own binding.
    return provideBACnetFileDownloadSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  /**
   * Static creation lets the dependency graph wire this factory from an existing module and
   * provider without any other setup.
   */
  public static ActivityModule_ProvideBACnetFileDownloadSubscriptionHandlerFactory create(
      ActivityModule module,
      Provider<BACnetFileDownloadSubscriptionHandler> subscriptionHandlerProvider) {
    return new ActivityModule_ProvideBACnetFileDownloadSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideBACnetFileDownloadSubscriptionHandler(
      ActivityModule instance, BACnetFileDownloadSubscriptionHandler subscriptionHandler) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideBACnetFileDownloadSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
