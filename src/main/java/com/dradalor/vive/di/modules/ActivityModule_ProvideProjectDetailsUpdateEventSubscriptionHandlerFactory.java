/*
 * Supplies a SubscriptionHandler for the project-details update event. get() obtains a
 * ProjectDetailsUpdateEventSubscriptionHandler from its provider and passes it to
 * ActivityModule.provideProjectDetailsUpdateEventSubscriptionHandler. It returns the module's
 * result under the general SubscriptionHandler type after a non-null check.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.ProjectDetailsUpdateEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Bound to the broad SubscriptionHandler interface, so callers receive the handler without
 * depending on its concrete class.
 */
public final class ActivityModule_ProvideProjectDetailsUpdateEventSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  private final Provider<ProjectDetailsUpdateEventSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideProjectDetailsUpdateEventSubscriptionHandlerFactory(ActivityModule module, Provider<ProjectDetailsUpdateEventSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // A handler is requested from the provider on each call, and whether it is a new object
    // depends on that provider.
    return provideProjectDetailsUpdateEventSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  public static ActivityModule_ProvideProjectDetailsUpdateEventSubscriptionHandlerFactory create(ActivityModule module, Provider<ProjectDetailsUpdateEventSubscriptionHandler> subscriptionHandlerProvider) {
    return new ActivityModule_ProvideProjectDetailsUpdateEventSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideProjectDetailsUpdateEventSubscriptionHandler(ActivityModule instance, ProjectDetailsUpdateEventSubscriptionHandler subscriptionHandler) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideProjectDetailsUpdateEventSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
