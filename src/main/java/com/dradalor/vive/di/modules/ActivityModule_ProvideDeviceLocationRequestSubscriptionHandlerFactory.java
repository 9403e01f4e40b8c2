/*
 * Exposes a DeviceLocationRequestSubscriptionHandler to Dagger's graph under the general
 * SubscriptionHandler type. Each get() obtains the concrete handler from the stored Provider,
 * passes it to ActivityModule's provides method, and returns the result after a null check, so
 * consumers see only the SubscriptionHandler interface.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.DeviceLocationRequestSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDeviceLocationRequestSubscriptionHandlerFactory
        implements Factory<SubscriptionHandler> {

    private final ActivityModule module;

    /**
     * Source of the concrete handler; it is queried on each get(), and this factory keeps no copy.
     */
    private final Provider<DeviceLocationRequestSubscriptionHandler> subscriptionHandlerProvider;

    public ActivityModule_ProvideDeviceLocationRequestSubscriptionHandlerFactory(
            ActivityModule module,
            Provider<DeviceLocationRequestSubscriptionHandler> subscriptionHandlerProvider) {
        this.module = module;
        this.subscriptionHandlerProvider = subscriptionHandlerProvider;
    }

    @Override
    public SubscriptionHandler get() {
        // The handler is resolved before the module method runs; provider exceptions escape from
        // here unchanged.
        return provideDeviceLocationRequestSubscriptionHandler(
                module, subscriptionHandlerProvider.get());
    }

    /**
     * Same result as the constructor; a null module or provider is not rejected until get() is
     * called.
     */
    public static ActivityModule_ProvideDeviceLocationRequestSubscriptionHandlerFactory
            create(
                    ActivityModule module,
                    Provider<DeviceLocationRequestSubscriptionHandler> subscriptionHandlerProvider) {
        return new ActivityModule_ProvideDeviceLocationRequestSubscriptionHandlerFactory(
                module, subscriptionHandlerProvider);
    }

    /**
     * Proxies {@link ActivityModule#provideDeviceLocationRequestSubscriptionHandler(DeviceLocationRequestSubscriptionHandler)}.
     */
    public static SubscriptionHandler provideDeviceLocationRequestSubscriptionHandler(
            ActivityModule instance, DeviceLocationRequestSubscriptionHandler subscriptionHandler) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so no null handler reaches the graph.
        return Preconditions.checkNotNull(
                instance.provideDeviceLocationRequestSubscriptionHandler(subscriptionHandler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
