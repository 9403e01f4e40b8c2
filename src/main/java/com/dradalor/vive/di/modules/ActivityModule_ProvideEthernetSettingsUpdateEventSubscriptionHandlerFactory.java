/*
 * Binds the Ethernet settings update handler under the general SubscriptionHandler type. get()
 * fetches the concrete handler from its provider and passes it through the module's provide
 * method, which decides what is returned. The module and the provider are fixed at construction
 * and used by every get() call.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.EthernetSettingsUpdateEventSubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the Ethernet settings handler as a SubscriptionHandler, the same type the web-app-load
 * factory returns.
 */
public final class ActivityModule_ProvideEthernetSettingsUpdateEventSubscriptionHandlerFactory
  implements Factory<SubscriptionHandler>
{
  /**
   * The module whose provide method turns the concrete handler into the returned
   * SubscriptionHandler.
   */
  private final ActivityModule module;
  /**
   * Source of the concrete handler; constructing the factory does not query it.
   */
  private final Provider<EthernetSettingsUpdateEventSubscriptionHandler> subscriptionHandlerProvider;
  
  public ActivityModule_ProvideEthernetSettingsUpdateEventSubscriptionHandlerFactory(ActivityModule module, Provider<EthernetSettingsUpdateEventSubscriptionHandler> subscriptionHandlerProvider)
  {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }
  
  @Override
  public SubscriptionHandler get()
  {
    // Each get() pulls the handler from subscriptionHandlerProvider, whose scoping decides whether
    // instances are shared.
    return provideEthernetSettingsUpdateEventSubscriptionHandler(this.module, this.subscriptionHandlerProvider.get());
  }
  
  /**
   * Static creator equivalent to the constructor; neither argument is checked for null.
   */
  public static ActivityModule_ProvideEthernetSettingsUpdateEventSubscriptionHandlerFactory create(ActivityModule module, Provider<EthernetSettingsUpdateEventSubscriptionHandler> subscriptionHandlerProvider)
  {
    return new ActivityModule_ProvideEthernetSettingsUpdateEventSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }
  
  public static SubscriptionHandler provideEthernetSettingsUpdateEventSubscriptionHandler(ActivityModule instance, EthernetSettingsUpdateEventSubscriptionHandler subscriptionHandler)
  {
    // A null result from the module method fails here with NullPointerException instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(instance.provideEthernetSettingsUpdateEventSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
