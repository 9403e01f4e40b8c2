/*
 * Yields a SubscriptionHandler by taking a HubRegistrationSubscriptionHandler from its provider
 * and passing it to ActivityModule, whose return value is exposed under the broader
 * SubscriptionHandler type. Construction only stores the module and provider; no handler is
 * obtained until get() runs.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.HubRegistrationSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHubRegistrationSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  /**
   * Read afresh on each get(); this factory holds no handler of its own, so reuse across calls is
   * decided by the provider.
   */
  private final Provider<HubRegistrationSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideHubRegistrationSubscriptionHandlerFactory(ActivityModule module,
      Provider<HubRegistrationSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    return provideHubRegistrationSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  public static ActivityModule_ProvideHubRegistrationSubscriptionHandlerFactory create(
      ActivityModule module,
      Provider<HubRegistrationSubscriptionHandler> subscriptionHandlerProvider) {
    return new ActivityModule_ProvideHubRegistrationSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideHubRegistrationSubscriptionHandler(
      ActivityModule instance, HubRegistrationSubscriptionHandler subscriptionHandler) {
    // The module's return value must be non-null, or this line throws with the given message.
    return Preconditions.checkNotNull(instance.provideHubRegistrationSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
