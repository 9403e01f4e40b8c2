/*
 * Provides the single-project description presenter to Dagger by combining an ActivityModule with
 * a provider of the concrete ProjectDescriptionPresenter. get() takes a presenter from the
 * provider and passes it to ActivityModule.provideProjectDescriptionPresenter, then returns the
 * result as the contract type once it is known to be non-null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionContract;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectDescriptionPresenterFactory implements Factory<ProjectDescriptionContract.Presenter<ProjectDescriptionContract.View>> {
    private final ActivityModule module;

    /**
     * Nothing is requested from this provider until get() runs.
     */
    private final Provider<ProjectDescriptionPresenter<ProjectDescriptionContract.View>> presenterProvider;

    public ActivityModule_ProvideProjectDescriptionPresenterFactory(ActivityModule module, Provider<ProjectDescriptionPresenter<ProjectDescriptionContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ProjectDescriptionContract.Presenter<ProjectDescriptionContract.View> get() {
        // The provider lookup happens before the module call, so an exception from building the
        // presenter is raised before the module is touched.
        return provideProjectDescriptionPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideProjectDescriptionPresenterFactory create(ActivityModule module, Provider<ProjectDescriptionPresenter<ProjectDescriptionContract.View>> presenterProvider) {
        return new ActivityModule_ProvideProjectDescriptionPresenterFactory(module, presenterProvider);
    }

    public static ProjectDescriptionContract.Presenter<ProjectDescriptionContract.View> provideProjectDescriptionPresenter(ActivityModule instance, ProjectDescriptionPresenter<ProjectDescriptionContract.View> presenter) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNull(instance.provideProjectDescriptionPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
