/*
 * Turns an AnalyticsSubscriptionHandler into a SubscriptionHandler binding. get draws the concrete
 * handler from subscriptionHandlerProvider, passes it through the module's
 * provideAnalyticsSubscriptionHandler, and checks the returned value for null before handing it to
 * the caller.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.AnalyticsSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAnalyticsSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  /**
   * Held rather than resolved in the constructor, so the handler is only requested when get runs.
   */
  private final Provider<AnalyticsSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideAnalyticsSubscriptionHandlerFactory(ActivityModule module,
      Provider<AnalyticsSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    return provideAnalyticsSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  public static ActivityModule_ProvideAnalyticsSubscriptionHandlerFactory create(
      ActivityModule module,
      Provider<AnalyticsSubscriptionHandler> subscriptionHandlerProvider) {
    return new ActivityModule_ProvideAnalyticsSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideAnalyticsSubscriptionHandler(ActivityModule instance,
      AnalyticsSubscriptionHandler subscriptionHandler) {
    // checkNotNull returns its argument unchanged when it is present and throws a
    // NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provideAnalyticsSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
