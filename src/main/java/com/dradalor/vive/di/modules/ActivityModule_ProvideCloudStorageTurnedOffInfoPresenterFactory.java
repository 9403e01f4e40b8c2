/*
 * Exposes a CloudStorageTurnedOffInfoContract.Presenter to Dagger's object graph. Each get()
 * obtains a concrete CloudStorageTurnedOffInfoPresenter from the stored Provider, passes it
 * through ActivityModule's provides method, and returns the result as the contract interface once
 * it has been checked for null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.CloudStorageTurnedOffInfoContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.CloudStorageTurnedOffInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCloudStorageTurnedOffInfoPresenterFactory implements Factory<CloudStorageTurnedOffInfoContract.Presenter<CloudStorageTurnedOffInfoContract.View>> {
    private final ActivityModule module;

    /**
     * Source of the concrete presenter; it is queried again on every get(), so this factory shares
     * whatever instance policy that provider has.
     */
    private final Provider<CloudStorageTurnedOffInfoPresenter<CloudStorageTurnedOffInfoContract.View>> presenterProvider;

    public ActivityModule_ProvideCloudStorageTurnedOffInfoPresenterFactory(ActivityModule module, Provider<CloudStorageTurnedOffInfoPresenter<CloudStorageTurnedOffInfoContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CloudStorageTurnedOffInfoContract.Presenter<CloudStorageTurnedOffInfoContract.View> get() {
        // The argument is evaluated before the module method is called, so provider failures
        // propagate from here unchanged.
        return provideCloudStorageTurnedOffInfoPresenter(module, presenterProvider.get());
    }

    /**
     * Equivalent to calling the constructor; neither argument is validated at this point.
     */
    public static ActivityModule_ProvideCloudStorageTurnedOffInfoPresenterFactory create(ActivityModule module, Provider<CloudStorageTurnedOffInfoPresenter<CloudStorageTurnedOffInfoContract.View>> presenterProvider) {
        return new ActivityModule_ProvideCloudStorageTurnedOffInfoPresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies  {@link ActivityModule#provideCloudStorageTurnedOffInfoPresenter(CloudStorageTurnedOffInfoPresenter<V>)}.
     */
    public static CloudStorageTurnedOffInfoContract.Presenter<CloudStorageTurnedOffInfoContract.View> provideCloudStorageTurnedOffInfoPresenter(ActivityModule instance, CloudStorageTurnedOffInfoPresenter<CloudStorageTurnedOffInfoContract.View> presenter) {
        // A null result from the module becomes a NullPointerException carrying this message
        // instead of a null presenter.
        return Preconditions.checkNotNull(instance.provideCloudStorageTurnedOffInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
