/*
 * Turns a provider of EditLocationPresenter into an EditLocationContract.Presenter binding for
 * Dagger. Each get() passes a presenter from the Provider through ActivityModule and returns the
 * null-checked result.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationContract;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEditLocationPresenterFactory implements Factory<EditLocationContract.Presenter<EditLocationContract.View>> {
    private final ActivityModule module;

    /**
     * Called on each get(); the factory stores no presenter of its own.
     */
    private final Provider<EditLocationPresenter<EditLocationContract.View>> presenterProvider;

    public ActivityModule_ProvideEditLocationPresenterFactory(ActivityModule module, Provider<EditLocationPresenter<EditLocationContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public EditLocationContract.Presenter<EditLocationContract.View> get() {
        // No caching: repeated get() calls repeat both the provider call and the module call.
        return provideEditLocationPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideEditLocationPresenterFactory create(ActivityModule module, Provider<EditLocationPresenter<EditLocationContract.View>> presenterProvider) {
        return new ActivityModule_ProvideEditLocationPresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies  {@link ActivityModule#provideEditLocationPresenter(EditLocationPresenter<V>)}.
     */
    public static EditLocationContract.Presenter<EditLocationContract.View> provideEditLocationPresenter(ActivityModule instance, EditLocationPresenter<EditLocationContract.View> presenter) {
        // A null from the module surfaces as a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideEditLocationPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
