/*
 * Binds DisconnectedSubscriptionHandler into Dagger's graph under the SubscriptionHandler type.
 * Each get() takes the concrete handler from the Provider, passes it through ActivityModule, and
 * returns the null-checked result.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.DisconnectedSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDisconnectedSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
    private final ActivityModule module;

    /**
     * Consulted anew on each get(); no handler is cached here.
     */
    private final Provider<DisconnectedSubscriptionHandler> subscriptionHandlerProvider;

    public ActivityModule_ProvideDisconnectedSubscriptionHandlerFactory(ActivityModule module, Provider<DisconnectedSubscriptionHandler> subscriptionHandlerProvider) {
        this.module = module;
        this.subscriptionHandlerProvider = subscriptionHandlerProvider;
    }

    @Override
    public SubscriptionHandler get() {
        // The argument is resolved first, so provider failures occur before the module is called.
        return provideDisconnectedSubscriptionHandler(module, subscriptionHandlerProvider.get());
    }

    public static ActivityModule_ProvideDisconnectedSubscriptionHandlerFactory create(ActivityModule module, Provider<DisconnectedSubscriptionHandler> subscriptionHandlerProvider) {
        return new ActivityModule_ProvideDisconnectedSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
    }

    /**
     * Proxies  {@link ActivityModule#provideDisconnectedSubscriptionHandler(DisconnectedSubscriptionHandler)}.
     */
    public static SubscriptionHandler provideDisconnectedSubscriptionHandler(ActivityModule instance, DisconnectedSubscriptionHandler subscriptionHandler) {
        // A null return from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideDisconnectedSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
