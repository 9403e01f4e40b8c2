/*
 * Supplies the Wi-Fi settings update handler as a plain SubscriptionHandler. get() reads a
 * WifiSettingsUpdateEventSubscriptionHandler from the provider, passes it to
 * ActivityModule.provideWifiSettingsUpdateEventSubscriptionHandler, and returns the module's
 * answer. create only pairs the module with the provider. The static provide method adds a
 * non-null check around the module call.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WifiSettingsUpdateEventSubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWifiSettingsUpdateEventSubscriptionHandlerFactory
  implements Factory<SubscriptionHandler>
{
  private final ActivityModule module;
  /**
   * Consulted once per get(). The factory keeps no reference to previously returned handlers.
   */
  private final Provider<WifiSettingsUpdateEventSubscriptionHandler> subscriptionHandlerProvider;
  
  public ActivityModule_ProvideWifiSettingsUpdateEventSubscriptionHandlerFactory(ActivityModule module, Provider<WifiSettingsUpdateEventSubscriptionHandler> subscriptionHandlerProvider)
  {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }
  
  @Override
  public SubscriptionHandler get()
  {
    return provideWifiSettingsUpdateEventSubscriptionHandler(this.module, this.subscriptionHandlerProvider.get());
  }
  
  public static ActivityModule_ProvideWifiSettingsUpdateEventSubscriptionHandlerFactory create(ActivityModule module, Provider<WifiSettingsUpdateEventSubscriptionHandler> subscriptionHandlerProvider)
  {
    return new ActivityModule_ProvideWifiSettingsUpdateEventSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }
  
  public static SubscriptionHandler provideWifiSettingsUpdateEventSubscriptionHandler(ActivityModule instance, WifiSettingsUpdateEventSubscriptionHandler subscriptionHandler)
  {
    // A null from the module stops here with NullPointerException and this message. The handler
    // returned to callers cannot be null.
    return Preconditions.checkNotNull(instance.provideWifiSettingsUpdateEventSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
