/*
 * Supplies a CloudStorageTurnOffContract.Presenter to Dagger's object graph by adapting a provider
 * of the concrete CloudStorageTurnOffPresenter. Each get() call pulls a presenter from the stored
 * Provider, hands it to the matching ActivityModule provides method, and returns that method's
 * result after a null check, typed as the contract interface rather than the concrete class.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCloudStorageTurnOffPresenterFactory
        implements Factory<CloudStorageTurnOffContract.Presenter<CloudStorageTurnOffContract.View>> {
    /**
     * The module whose provides method runs on every get(); nothing is cached here, so each call
     * reaches the module again.
     */
    private final ActivityModule module;

    private final Provider<CloudStorageTurnOffPresenter<CloudStorageTurnOffContract.View>>
            presenterProvider;

    public ActivityModule_ProvideCloudStorageTurnOffPresenterFactory(
            ActivityModule module,
            Provider<CloudStorageTurnOffPresenter<CloudStorageTurnOffContract.View>>
                    presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CloudStorageTurnOffContract.Presenter<CloudStorageTurnOffContract.View>
            get() {
        // The provider is resolved first, as an argument, so a failure inside
        // presenterProvider.get() surfaces before the module method is ever entered.
        return provideCloudStorageTurnOffPresenter(module, presenterProvider.get());
    }

    /**
     * Static counterpart of the constructor that adds no checks, so a null module or provider only
     * fails later, when get() dereferences it.
     */
    public static ActivityModule_ProvideCloudStorageTurnOffPresenterFactory
            create(
                    ActivityModule module,
                    Provider<CloudStorageTurnOffPresenter<CloudStorageTurnOffContract.View>>
                            presenterProvider) {
        return new ActivityModule_ProvideCloudStorageTurnOffPresenterFactory(
                module, presenterProvider);
    }

    /** Proxies {@link ActivityModule#provideCloudStorageTurnOffPresenter(CloudStorageTurnOffPresenter<V>)}. */
    public static CloudStorageTurnOffContract.Presenter<CloudStorageTurnOffContract.View>
            provideCloudStorageTurnOffPresenter(
                    ActivityModule instance,
                    CloudStorageTurnOffPresenter<CloudStorageTurnOffContract.View> presenter) {
        // Dagger's checkNotNull throws NullPointerException with this message if the module
        // returns null, so get() never hands null to its callers.
        return Preconditions.checkNotNull(
                instance.provideCloudStorageTurnOffPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
