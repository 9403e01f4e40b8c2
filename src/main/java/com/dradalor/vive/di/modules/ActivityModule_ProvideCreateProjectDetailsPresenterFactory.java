/*
 * Supplies ProjectDetailsContract.Presenter to Dagger through the
 * provideCreateProjectDetailsPresenter binding. Each get() takes a concrete
 * ProjectDetailsPresenter from the Provider, routes it through that ActivityModule method, and
 * returns the null-checked result under the contract type.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCreateProjectDetailsPresenterFactory implements Factory<ProjectDetailsContract.Presenter<ProjectDetailsContract.View>> {
    private final ActivityModule module;

    /**
     * Yields the concrete ProjectDetailsPresenter; it is consulted anew on each get().
     */
    private final Provider<ProjectDetailsPresenter<ProjectDetailsContract.View>> presenterProvider;

    public ActivityModule_ProvideCreateProjectDetailsPresenterFactory(ActivityModule module, Provider<ProjectDetailsPresenter<ProjectDetailsContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ProjectDetailsContract.Presenter<ProjectDetailsContract.View> get() {
        // No result is cached, so two get() calls invoke the provider and the module twice.
        return provideCreateProjectDetailsPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideCreateProjectDetailsPresenterFactory create(ActivityModule module, Provider<ProjectDetailsPresenter<ProjectDetailsContract.View>> presenterProvider) {
        return new ActivityModule_ProvideCreateProjectDetailsPresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies  {@link ActivityModule#provideCreateProjectDetailsPresenter(ProjectDetailsPresenter<V>)}.
     */
    public static ProjectDetailsContract.Presenter<ProjectDetailsContract.View> provideCreateProjectDetailsPresenter(ActivityModule instance, ProjectDetailsPresenter<ProjectDetailsContract.View> presenter) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideCreateProjectDetailsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
