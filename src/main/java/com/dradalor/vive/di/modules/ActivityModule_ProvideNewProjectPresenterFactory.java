/*
 * Provides NewProjectContract.Presenter: get() obtains a NewProjectPresenter, passes it to
 * ActivityModule, and returns what the module returns after rejecting null. The static
 * provideNewProjectPresenter holds that module call and check, so it can also be used with a
 * presenter the caller supplies directly.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.createNewProject.NewProjectContract;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNewProjectPresenterFactory implements Factory<NewProjectContract.Presenter<NewProjectContract.View>> {
  private final ActivityModule module;

  /**
   * Called once per get(); this factory keeps no presenter between calls.
   */
  private final Provider<NewProjectPresenter<NewProjectContract.View>> presenterProvider;

  public ActivityModule_ProvideNewProjectPresenterFactory(ActivityModule module,
      Provider<NewProjectPresenter<NewProjectContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewProjectContract.Presenter<NewProjectContract.View> get() {
    return provideNewProjectPresenter(module, presenterProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same module and provider.
   */
  public static ActivityModule_ProvideNewProjectPresenterFactory create(ActivityModule module,
      Provider<NewProjectPresenter<NewProjectContract.View>> presenterProvider) {
    return new ActivityModule_ProvideNewProjectPresenterFactory(module, presenterProvider);
  }

  public static NewProjectContract.Presenter<NewProjectContract.View> provideNewProjectPresenter(
      ActivityModule instance, NewProjectPresenter<NewProjectContract.View> presenter) {
    // A null from the module throws an exception with this message.
    return Preconditions.checkNotNull(instance.provideNewProjectPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
