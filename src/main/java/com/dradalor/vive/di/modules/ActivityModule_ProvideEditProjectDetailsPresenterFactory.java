/*
 * Binds the edit-project-details contract presenter for injection. The factory holds an
 * ActivityModule and a provider of the concrete EditProjectDetailsPresenter, and each get feeds a
 * presenter from that provider through the module's provide method. The static create and provide
 * methods let callers build the factory or run the provide step without an instance.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEditProjectDetailsPresenterFactory implements Factory<EditProjectDetailsContract.Presenter<EditProjectDetailsContract.View>> {
  private final ActivityModule module;

  private final Provider<EditProjectDetailsPresenter<EditProjectDetailsContract.View>> presenterProvider;

  public ActivityModule_ProvideEditProjectDetailsPresenterFactory(ActivityModule module,
      Provider<EditProjectDetailsPresenter<EditProjectDetailsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditProjectDetailsContract.Presenter<EditProjectDetailsContract.View> get() {
    // Order matters here: the concrete presenter is obtained first, and only then does the module
    // map it to the contract type.
    return provideEditProjectDetailsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideEditProjectDetailsPresenterFactory create(
      ActivityModule module,
      Provider<EditProjectDetailsPresenter<EditProjectDetailsContract.View>> presenterProvider) {
    return new ActivityModule_ProvideEditProjectDetailsPresenterFactory(module, presenterProvider);
  }

  public static EditProjectDetailsContract.Presenter<EditProjectDetailsContract.View> provideEditProjectDetailsPresenter(
      ActivityModule instance,
      EditProjectDetailsPresenter<EditProjectDetailsContract.View> presenter) {
    // Null from the module is never returned; checkNotNull throws a NullPointerException with the
    // stated message instead.
    return Preconditions.checkNotNull(
        instance.provideEditProjectDetailsPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
