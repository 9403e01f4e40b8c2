package com.dradalor.vive.ui.projects.projectDescription;

import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new presenter on every get(), pulling a fresh interactor from the
 * provider each time.
 */
public final class ProjectDescriptionActivityPresenter_Factory<V extends ProjectDescriptionActivityContract.View> implements Factory<ProjectDescriptionActivityPresenter<V>> {
  private final Provider<IProjectInteractor> projectInteractorProvider;

  public ProjectDescriptionActivityPresenter_Factory(
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public ProjectDescriptionActivityPresenter<V> get() {
    // Nothing is cached here; any scoping comes from the component that holds this factory.
    return newInstance(projectInteractorProvider.get());
  }

  public static <V extends ProjectDescriptionActivityContract.View> ProjectDescriptionActivityPresenter_Factory<V> create(
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new ProjectDescriptionActivityPresenter_Factory<V>(projectInteractorProvider);
  }

  /**
   * Direct construction path used by get(); also callable without a provider.
   */
  public static <V extends ProjectDescriptionActivityContract.View> ProjectDescriptionActivityPresenter<V> newInstance(
      IProjectInteractor projectInteractor) {
    return new ProjectDescriptionActivityPresenter<V>(projectInteractor);
  }
}
