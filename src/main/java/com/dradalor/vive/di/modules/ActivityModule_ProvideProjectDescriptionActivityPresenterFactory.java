/*
 * Resolves the project-description activity presenter for Dagger. The factory holds the
 * ActivityModule and a provider of the concrete ProjectDescriptionActivityPresenter. Each get()
 * first pulls a presenter from that provider, then lets the module method turn it into the
 * contract-typed presenter, and rejects a null result with a NullPointerException.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivityContract;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectDescriptionActivityPresenterFactory implements Factory<ProjectDescriptionActivityContract.Presenter<ProjectDescriptionActivityContract.View>> {
    private final ActivityModule module;

    /**
     * The module receives the concrete presenter class, while callers of get() only see the
     * contract interface.
     */
    private final Provider<ProjectDescriptionActivityPresenter<ProjectDescriptionActivityContract.View>> presenterProvider;

    public ActivityModule_ProvideProjectDescriptionActivityPresenterFactory(ActivityModule module, Provider<ProjectDescriptionActivityPresenter<ProjectDescriptionActivityContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ProjectDescriptionActivityContract.Presenter<ProjectDescriptionActivityContract.View> get() {
        return provideProjectDescriptionActivityPresenter(module, presenterProvider.get());
    }

    /**
     * Returns a new factory on each call; no instance is cached here.
     */
    public static ActivityModule_ProvideProjectDescriptionActivityPresenterFactory create(ActivityModule module, Provider<ProjectDescriptionActivityPresenter<ProjectDescriptionActivityContract.View>> presenterProvider) {
        return new ActivityModule_ProvideProjectDescriptionActivityPresenterFactory(module, presenterProvider);
    }

    public static ProjectDescriptionActivityContract.Presenter<ProjectDescriptionActivityContract.View> provideProjectDescriptionActivityPresenter(ActivityModule instance, ProjectDescriptionActivityPresenter<ProjectDescriptionActivityContract.View> presenter) {
        // The null check runs after the module call, so a module method that returns null fails
        // here with this message rather than later where the presenter is used.
        return Preconditions.checkNotNull(instance.provideProjectDescriptionActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
