/*
 * Supplies a SubscriptionHandler backed by a NativeBridgeLoadSubscriptionHandler. Each get() makes
 * a fresh call to the handler provider and hands the result to ActivityModule. It returns the
 * module's value only if it is non-null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.NativeBridgeLoadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNativeBridgeLoadSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  /**
   * Shared by all get() calls; the factory never replaces it after construction.
   */
  private final ActivityModule module;

  private final Provider<NativeBridgeLoadSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideNativeBridgeLoadSubscriptionHandlerFactory(ActivityModule module,
      Provider<NativeBridgeLoadSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // If the provider throws, the module method is never invoked.
    return provideNativeBridgeLoadSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  /**
   * Same effect as the constructor, offered as a static method.
   */
  public static ActivityModule_ProvideNativeBridgeLoadSubscriptionHandlerFactory create(
      ActivityModule module,
      Provider<NativeBridgeLoadSubscriptionHandler> subscriptionHandlerProvider) {
    return new ActivityModule_ProvideNativeBridgeLoadSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideNativeBridgeLoadSubscriptionHandler(
      ActivityModule instance, NativeBridgeLoadSubscriptionHandler subscriptionHandler) {
    // A null here leads to an exception with the quoted message.
    return Preconditions.checkNotNull(instance.provideNativeBridgeLoadSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
