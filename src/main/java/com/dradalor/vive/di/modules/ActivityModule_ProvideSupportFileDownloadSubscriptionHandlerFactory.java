/*
 * Provides a SubscriptionHandler for support-file downloads. get() obtains a
 * SupportFileDownloadSubscriptionHandler from its provider and passes it through
 * ActivityModule.provideSupportFileDownloadSubscriptionHandler. It returns the result as a plain
 * SubscriptionHandler after a non-null check.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SupportFileDownloadSubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSupportFileDownloadSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  /**
   * Kept as a Provider so no handler exists until get() is called, and repeated calls go back to
   * the provider each time.
   */
  private final Provider<SupportFileDownloadSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideSupportFileDownloadSubscriptionHandlerFactory(ActivityModule module, Provider<SupportFileDownloadSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    return provideSupportFileDownloadSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the two arguments unchecked.
   */
  public static ActivityModule_ProvideSupportFileDownloadSubscriptionHandlerFactory create(ActivityModule module, Provider<SupportFileDownloadSubscriptionHandler> subscriptionHandlerProvider) {
    return new ActivityModule_ProvideSupportFileDownloadSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideSupportFileDownloadSubscriptionHandler(ActivityModule instance, SupportFileDownloadSubscriptionHandler subscriptionHandler) {
    // checkNotNull raises a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.provideSupportFileDownloadSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
