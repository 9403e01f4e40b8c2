/*
 * Turns a concrete EditProjectNamePresenter into the EditProjectNameContract.Presenter that
 * consumers ask for. get draws the presenter from presenterProvider and delegates to
 * ActivityModule.provideEditProjectNamePresenter, which alone decides what object is returned.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEditProjectNamePresenterFactory implements Factory<EditProjectNameContract.Presenter<EditProjectNameContract.View>> {
  private final ActivityModule module;

  /**
   * Typed to the concrete presenter while get returns the contract interface, so the module method
   * is what bridges the two types.
   */
  private final Provider<EditProjectNamePresenter<EditProjectNameContract.View>> presenterProvider;

  public ActivityModule_ProvideEditProjectNamePresenterFactory(ActivityModule module,
      Provider<EditProjectNamePresenter<EditProjectNameContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditProjectNameContract.Presenter<EditProjectNameContract.View> get() {
    return provideEditProjectNamePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideEditProjectNamePresenterFactory create(
      ActivityModule module,
      Provider<EditProjectNamePresenter<EditProjectNameContract.View>> presenterProvider) {
    // Equivalent to calling the constructor; it only stores the two arguments.
    return new ActivityModule_ProvideEditProjectNamePresenterFactory(module, presenterProvider);
  }

  public static EditProjectNameContract.Presenter<EditProjectNameContract.View> provideEditProjectNamePresenter(
      ActivityModule instance,
      EditProjectNamePresenter<EditProjectNameContract.View> presenter) {
    // Throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(
        instance.provideEditProjectNamePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
