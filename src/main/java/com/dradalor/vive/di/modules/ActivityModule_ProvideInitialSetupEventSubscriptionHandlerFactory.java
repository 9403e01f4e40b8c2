/*
 * Provides a SubscriptionHandler built from an InitialSetupEventSubscriptionHandler. The provider
 * supplies the concrete handler and ActivityModule's method receives it. The returned value is
 * null-checked and handed back as the general handler type.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.InitialSetupEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideInitialSetupEventSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  private final Provider<InitialSetupEventSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideInitialSetupEventSubscriptionHandlerFactory(ActivityModule module,
      Provider<InitialSetupEventSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // The provider runs before the module method, so a failure in the provider stops the call
    // before ActivityModule is reached.
    return provideInitialSetupEventSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  /**
   * Equivalent to the constructor; create gives callers a static entry point that takes the same
   * two arguments.
   */
  public static ActivityModule_ProvideInitialSetupEventSubscriptionHandlerFactory create(
      ActivityModule module,
      Provider<InitialSetupEventSubscriptionHandler> subscriptionHandlerProvider) {
    return new ActivityModule_ProvideInitialSetupEventSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideInitialSetupEventSubscriptionHandler(
      ActivityModule instance, InitialSetupEventSubscriptionHandler subscriptionHandler) {
    return Preconditions.checkNotNull(instance.provideInitialSetupEventSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
