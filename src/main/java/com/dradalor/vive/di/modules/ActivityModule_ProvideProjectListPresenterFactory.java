/*
 * Lets Dagger obtain the project-list presenter. The factory keeps an ActivityModule and a
 * provider of the concrete ProjectListPresenter, and get() routes the provided presenter through
 * ActivityModule.provideProjectListPresenter, refusing a null result.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListContract;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectListPresenterFactory implements Factory<ProjectListContract.Presenter<ProjectListContract.View>> {
    private final ActivityModule module;

    /**
     * Held as a Provider rather than a presenter, so no presenter is created when this factory is
     * built, only when get() is called.
     */
    private final Provider<ProjectListPresenter<ProjectListContract.View>> presenterProvider;

    public ActivityModule_ProvideProjectListPresenterFactory(ActivityModule module, Provider<ProjectListPresenter<ProjectListContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ProjectListContract.Presenter<ProjectListContract.View> get() {
        return provideProjectListPresenter(module, presenterProvider.get());
    }

    /**
     * Builds a fresh factory on each call with the given module and provider, both stored
     * unchecked.
     */
    public static ActivityModule_ProvideProjectListPresenterFactory create(ActivityModule module, Provider<ProjectListPresenter<ProjectListContract.View>> presenterProvider) {
        return new ActivityModule_ProvideProjectListPresenterFactory(module, presenterProvider);
    }

    public static ProjectListContract.Presenter<ProjectListContract.View> provideProjectListPresenter(ActivityModule instance, ProjectListPresenter<ProjectListContract.View> presenter) {
        // If the module hands back null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideProjectListPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
