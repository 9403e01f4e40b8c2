/*
 * Produces MyProjectsContract.Presenter from a MyProjectsPresenter. The provider supplies the
 * concrete presenter and ActivityModule.provideMyProjectPresenter receives it. The module's return
 * value, once checked for null, is the factory's result.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.myprojects.MyProjectsContract;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMyProjectPresenterFactory implements Factory<MyProjectsContract.Presenter<MyProjectsContract.View>> {
  private final ActivityModule module;

  /**
   * Typed to the concrete presenter while get() returns the contract interface, so the module
   * method is where the concrete type is exposed as the interface.
   */
  private final Provider<MyProjectsPresenter<MyProjectsContract.View>> presenterProvider;

  public ActivityModule_ProvideMyProjectPresenterFactory(ActivityModule module,
      Provider<MyProjectsPresenter<MyProjectsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MyProjectsContract.Presenter<MyProjectsContract.View> get() {
    return provideMyProjectPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMyProjectPresenterFactory create(ActivityModule module,
      Provider<MyProjectsPresenter<MyProjectsContract.View>> presenterProvider) {
    return new ActivityModule_ProvideMyProjectPresenterFactory(module, presenterProvider);
  }

  public static MyProjectsContract.Presenter<MyProjectsContract.View> provideMyProjectPresenter(
      ActivityModule instance, MyProjectsPresenter<MyProjectsContract.View> presenter) {
    // A null return throws with this message instead of propagating.
    return Preconditions.checkNotNull(instance.provideMyProjectPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
