/*
 * Builds ProjectDescriptionActivityPresenter instances for Dagger from a project-interactor
 * provider and a hub-interactor provider. create wraps both providers in a factory. get pulls one
 * value from each and hands them to newInstance. newInstance calls the presenter constructor
 * directly, so a caller that already holds both interactors can build a presenter without
 * providers.
 */
package com.dradalor.vive.ui.projects.projectDescription;

import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new presenter on every get(), pulling fresh interactors from the
 * providers each time.
 */
public final class ProjectDescriptionActivityPresenter_Factory<V extends ProjectDescriptionActivityContract.View> implements Factory<ProjectDescriptionActivityPresenter<V>> {
  private final Provider<IProjectInteractor> projectInteractorProvider;

  private final Provider<IHubInteractor> hubInteractorProvider;

  public ProjectDescriptionActivityPresenter_Factory(
      Provider<IProjectInteractor> projectInteractorProvider,
      Provider<IHubInteractor> hubInteractorProvider) {
    this.projectInteractorProvider = projectInteractorProvider;
    this.hubInteractorProvider = hubInteractorProvider;
  }

  @Override
  public ProjectDescriptionActivityPresenter<V> get() {
    // Arguments follow the constructor's order: project interactor first, then hub interactor.
    return newInstance(projectInteractorProvider.get(), hubInteractorProvider.get());
  }

  /**
   * Static and generic, so the caller fixes the view type V at the call site.
   */
  public static <V extends ProjectDescriptionActivityContract.View> ProjectDescriptionActivityPresenter_Factory<V> create(
      Provider<IProjectInteractor> projectInteractorProvider,
      Provider<IHubInteractor> hubInteractorProvider) {
    return new ProjectDescriptionActivityPresenter_Factory<V>(projectInteractorProvider, hubInteractorProvider);
  }

  public static <V extends ProjectDescriptionActivityContract.View> ProjectDescriptionActivityPresenter<V> newInstance(
      IProjectInteractor projectInteractor, IHubInteractor hubInteractor) {
    return new ProjectDescriptionActivityPresenter<V>(projectInteractor, hubInteractor);
  }
}
