/*
 * Converts a provider of CustomerListPresenter into a CustomerListContract.Presenter binding for
 * Dagger. Every get() routes a presenter obtained from the Provider through ActivityModule and
 * null-checks the value it returns.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListContract;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCustomerListPresenterFactory implements Factory<CustomerListContract.Presenter<CustomerListContract.View>> {
    private final ActivityModule module;

    /**
     * Asked for a presenter on every get(); nothing is stored between calls.
     */
    private final Provider<CustomerListPresenter<CustomerListContract.View>> presenterProvider;

    public ActivityModule_ProvideCustomerListPresenterFactory(ActivityModule module, Provider<CustomerListPresenter<CustomerListContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CustomerListContract.Presenter<CustomerListContract.View> get() {
        // Because the provider runs as an argument, its exceptions surface before the module is
        // called.
        return provideCustomerListPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideCustomerListPresenterFactory create(ActivityModule module, Provider<CustomerListPresenter<CustomerListContract.View>> presenterProvider) {
        return new ActivityModule_ProvideCustomerListPresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies  {@link ActivityModule#provideCustomerListPresenter(CustomerListPresenter<V>)}.
     */
    public static CustomerListContract.Presenter<CustomerListContract.View> provideCustomerListPresenter(ActivityModule instance, CustomerListPresenter<CustomerListContract.View> presenter) {
        // The module's result is checked here, so a null becomes a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideCustomerListPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
