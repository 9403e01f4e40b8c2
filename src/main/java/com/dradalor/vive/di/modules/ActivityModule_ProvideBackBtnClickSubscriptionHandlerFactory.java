/*
 * Offers a BackBtnClickSubscriptionHandler to Dagger as a SubscriptionHandler. get pulls the
 * concrete handler from its provider, routes it through the module's
 * provideBackBtnClickSubscriptionHandler, and returns the module's result only once it is
 * confirmed non-null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.BackBtnClickSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBackBtnClickSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  private final Provider<BackBtnClickSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideBackBtnClickSubscriptionHandlerFactory(ActivityModule module,
      Provider<BackBtnClickSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // The handler is resolved on every get call; this class keeps no cached copy.
    return provideBackBtnClickSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  public static ActivityModule_ProvideBackBtnClickSubscriptionHandlerFactory create(
      ActivityModule module,
      Provider<BackBtnClickSubscriptionHandler> subscriptionHandlerProvider) {
    // Only stores the two arguments. No handler is requested until get is called.
    return new ActivityModule_ProvideBackBtnClickSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideBackBtnClickSubscriptionHandler(ActivityModule instance,
      BackBtnClickSubscriptionHandler subscriptionHandler) {
    // A null from the module produces a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBackBtnClickSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
