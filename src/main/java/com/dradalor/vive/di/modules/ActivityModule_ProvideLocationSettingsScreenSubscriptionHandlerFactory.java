/*
 * Exposes a LocationSettingsScreenSubscriptionHandler as a SubscriptionHandler. The constructor
 * stores ActivityModule and the handler provider. get() draws a handler from the provider, passes
 * it to the module's provide method and returns that result after a null check.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.LocationSettingsScreenSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLocationSettingsScreenSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  /**
   * Queried once per get(); whether it hands back the same handler each time is up to the
   * provider.
   */
  private final Provider<LocationSettingsScreenSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideLocationSettingsScreenSubscriptionHandlerFactory(
      ActivityModule module,
      Provider<LocationSettingsScreenSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    return provideLocationSettingsScreenSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  public static ActivityModule_ProvideLocationSettingsScreenSubscriptionHandlerFactory create(
      ActivityModule module,
      Provider<LocationSettingsScreenSubscriptionHandler> subscriptionHandlerProvider) {
    return new ActivityModule_ProvideLocationSettingsScreenSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  /**
   * Usable without a factory instance when a handler is already built; it skips the provider and
   * runs only the module call and the null check.
   */
  public static SubscriptionHandler provideLocationSettingsScreenSubscriptionHandler(
      ActivityModule instance,
      LocationSettingsScreenSubscriptionHandler subscriptionHandler) {
    return Preconditions.checkNotNull(instance.provideLocationSettingsScreenSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
