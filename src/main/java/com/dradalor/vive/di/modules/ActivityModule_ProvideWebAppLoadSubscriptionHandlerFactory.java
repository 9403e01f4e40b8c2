/*
 * Exposes a WebAppLoadEventSubscriptionHandler under the general SubscriptionHandler type. get()
 * pulls the concrete handler from the provider and passes it through
 * ActivityModule.provideWebAppLoadSubscriptionHandler. Whatever the module returns is null-checked
 * before it reaches the requester.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WebAppLoadEventSubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWebAppLoadSubscriptionHandlerFactory
  implements Factory<SubscriptionHandler>
{
  private final ActivityModule module;
  private final Provider<WebAppLoadEventSubscriptionHandler> subscriptionHandlerProvider;
  
  public ActivityModule_ProvideWebAppLoadSubscriptionHandlerFactory(ActivityModule module, Provider<WebAppLoadEventSubscriptionHandler> subscriptionHandlerProvider)
  {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }
  
  @Override
  public SubscriptionHandler get()
  {
    // Each call asks the provider again. This factory holds no handler of its own between calls.
    return provideWebAppLoadSubscriptionHandler(this.module, this.subscriptionHandlerProvider.get());
  }
  
  public static ActivityModule_ProvideWebAppLoadSubscriptionHandlerFactory create(ActivityModule module, Provider<WebAppLoadEventSubscriptionHandler> subscriptionHandlerProvider)
  {
    return new ActivityModule_ProvideWebAppLoadSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }
  
  public static SubscriptionHandler provideWebAppLoadSubscriptionHandler(ActivityModule instance, WebAppLoadEventSubscriptionHandler subscriptionHandler)
  {
    // If the module method yields null, a NullPointerException with this message is thrown. The
    // SubscriptionHandler returned is therefore always non-null.
    return Preconditions.checkNotNull(instance.provideWebAppLoadSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
