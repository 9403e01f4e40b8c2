/*
 * Supplies a SubscriptionHandler backed by the external-link-click handler. get takes an
 * ExternalLinkClickSubscriptionHandler from subscriptionHandlerProvider and passes it to
 * ActivityModule.provideExternalLinkClickSubscriptionHandler. The exposed type is the plain
 * SubscriptionHandler interface, so consumers see the handler only through that interface.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.ExternalLinkClickSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideExternalLinkClickSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  /**
   * Holds the concrete handler type; the widening to SubscriptionHandler happens in the module
   * call, not here.
   */
  private final Provider<ExternalLinkClickSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideExternalLinkClickSubscriptionHandlerFactory(ActivityModule module,
      Provider<ExternalLinkClickSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    return provideExternalLinkClickSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  public static ActivityModule_ProvideExternalLinkClickSubscriptionHandlerFactory create(
      ActivityModule module,
      Provider<ExternalLinkClickSubscriptionHandler> subscriptionHandlerProvider) {
    return new ActivityModule_ProvideExternalLinkClickSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideExternalLinkClickSubscriptionHandler(
      ActivityModule instance, ExternalLinkClickSubscriptionHandler subscriptionHandler) {
    // Null from the module triggers a NullPointerException with this message rather than injecting
    // a null handler.
    return Preconditions.checkNotNull(
        instance.provideExternalLinkClickSubscriptionHandler(subscriptionHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
