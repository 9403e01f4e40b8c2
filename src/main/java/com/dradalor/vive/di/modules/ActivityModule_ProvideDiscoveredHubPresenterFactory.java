/*
 * Adapts a provider of DiscoveredHubsPresenter into a DiscoveredHubsContract.Presenter binding for
 * Dagger. Each get() feeds a presenter from the Provider through ActivityModule's
 * provideDiscoveredHubPresenter and null-checks the result before returning it.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsContract;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDiscoveredHubPresenterFactory implements Factory<DiscoveredHubsContract.Presenter<DiscoveredHubsContract.View>> {
    private final ActivityModule module;

    /**
     * Queried on every get(); the factory holds no presenter between calls.
     */
    private final Provider<DiscoveredHubsPresenter<DiscoveredHubsContract.View>> presenterProvider;

    public ActivityModule_ProvideDiscoveredHubPresenterFactory(ActivityModule module, Provider<DiscoveredHubsPresenter<DiscoveredHubsContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public DiscoveredHubsContract.Presenter<DiscoveredHubsContract.View> get() {
        // Any failure in presenterProvider.get() propagates from here before the module method
        // starts.
        return provideDiscoveredHubPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideDiscoveredHubPresenterFactory create(ActivityModule module, Provider<DiscoveredHubsPresenter<DiscoveredHubsContract.View>> presenterProvider) {
        return new ActivityModule_ProvideDiscoveredHubPresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies  {@link ActivityModule#provideDiscoveredHubPresenter(DiscoveredHubsPresenter<V>)}.
     */
    public static DiscoveredHubsContract.Presenter<DiscoveredHubsContract.View> provideDiscoveredHubPresenter(ActivityModule instance, DiscoveredHubsPresenter<DiscoveredHubsContract.View> presenter) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideDiscoveredHubPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
