/*
 * Exposes an AdvancedSettingsSubscriptionHandler to Dagger under the broader SubscriptionHandler
 * type. Each get call obtains the concrete handler from subscriptionHandlerProvider, hands it to
 * the module's provideAdvancedSettingsSubscriptionHandler, and returns what the module gives back
 * once it is known to be non-null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.AdvancedSettingsSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAdvancedSettingsSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  private final Provider<AdvancedSettingsSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideAdvancedSettingsSubscriptionHandlerFactory(ActivityModule module,
      Provider<AdvancedSettingsSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // The order matters: the dependency is resolved first, and only then does the module decide
    // which SubscriptionHandler to return for it.
    return provideAdvancedSettingsSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  public static ActivityModule_ProvideAdvancedSettingsSubscriptionHandlerFactory create(
      ActivityModule module,
      Provider<AdvancedSettingsSubscriptionHandler> subscriptionHandlerProvider) {
    return new ActivityModule_ProvideAdvancedSettingsSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideAdvancedSettingsSubscriptionHandler(
      ActivityModule instance, AdvancedSettingsSubscriptionHandler subscriptionHandler) {
    // A null from the module fails here with a NullPointerException rather than later at the point
    // of use.
    return Preconditions.checkNotNull(instance.provideAdvancedSettingsSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
