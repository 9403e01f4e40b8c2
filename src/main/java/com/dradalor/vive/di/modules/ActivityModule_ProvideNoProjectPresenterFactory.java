/*
 * Supplies NoProjectContract.Presenter. A NoProjectPresenter from the provider is given to
 * ActivityModule.provideNoProjectPresenter. The module's result, checked against null, is returned
 * as the contract's interface type.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectContract;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNoProjectPresenterFactory implements Factory<NoProjectContract.Presenter<NoProjectContract.View>> {
  /**
   * Fixed at construction and used by every get().
   */
  private final ActivityModule module;

  private final Provider<NoProjectPresenter<NoProjectContract.View>> presenterProvider;

  public ActivityModule_ProvideNoProjectPresenterFactory(ActivityModule module,
      Provider<NoProjectPresenter<NoProjectContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NoProjectContract.Presenter<NoProjectContract.View> get() {
    // Provider first, then module. With nothing cached, each call repeats both steps, so a second
    // get() asks the provider again.
    return provideNoProjectPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideNoProjectPresenterFactory create(ActivityModule module,
      Provider<NoProjectPresenter<NoProjectContract.View>> presenterProvider) {
    return new ActivityModule_ProvideNoProjectPresenterFactory(module, presenterProvider);
  }

  public static NoProjectContract.Presenter<NoProjectContract.View> provideNoProjectPresenter(
      ActivityModule instance, NoProjectPresenter<NoProjectContract.View> presenter) {
    // Throws instead of returning null, since the binding is non-nullable.
    return Preconditions.checkNotNull(instance.provideNoProjectPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
