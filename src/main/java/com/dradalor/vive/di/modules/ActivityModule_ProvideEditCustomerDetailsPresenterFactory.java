/*
 * Supplies an EditCustomerDetailsContract.Presenter to Dagger's object graph by wrapping a
 * provider of the concrete EditCustomerDetailsPresenter. Each get() pulls a presenter from that
 * Provider, routes it through ActivityModule's provides method, and returns the result as the
 * contract interface after confirming it is not null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEditCustomerDetailsPresenterFactory
        implements Factory<
                EditCustomerDetailsContract.Presenter<EditCustomerDetailsContract.View>> {
    private final ActivityModule module;

    /**
     * Provides the concrete presenter and is asked again on every get(), so this factory inherits
     * that provider's instance policy.
     */
    private final Provider<EditCustomerDetailsPresenter<EditCustomerDetailsContract.View>>
            presenterProvider;

    public ActivityModule_ProvideEditCustomerDetailsPresenterFactory(
            ActivityModule module,
            Provider<EditCustomerDetailsPresenter<EditCustomerDetailsContract.View>>
                    presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public EditCustomerDetailsContract.Presenter<EditCustomerDetailsContract.View> get() {
        // The provider call is an argument, so it finishes, or throws, before the module method is
        // entered.
        return provideEditCustomerDetailsPresenter(module, presenterProvider.get());
    }

    /**
     * Static equivalent of the constructor; null arguments are accepted here and only fail when
     * get() uses them.
     */
    public static ActivityModule_ProvideEditCustomerDetailsPresenterFactory
            create(
                    ActivityModule module,
                    Provider<EditCustomerDetailsPresenter<EditCustomerDetailsContract.View>>
                            presenterProvider) {
        return new ActivityModule_ProvideEditCustomerDetailsPresenterFactory(
                module, presenterProvider);
    }

    /** Proxies {@link ActivityModule#provideEditCustomerDetailsPresenter(EditCustomerDetailsPresenter<V>)}. */
    public static EditCustomerDetailsContract.Presenter<EditCustomerDetailsContract.View>
            provideEditCustomerDetailsPresenter(
                    ActivityModule instance,
                    EditCustomerDetailsPresenter<EditCustomerDetailsContract.View> presenter) {
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // instead of passing null on.
        return Preconditions.checkNotNull(
                instance.provideEditCustomerDetailsPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
