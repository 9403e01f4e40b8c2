/*
 * Dagger factory for ProjectDetailsPresenter. create wraps the project-interactor provider, and
 * get takes one interactor from it per call and builds a new presenter. newInstance calls the
 * constructor with an interactor the caller already holds, and V only fixes the view type of the
 * presenter built.
 */
package com.dradalor.vive.ui.projects.projectDetails;

import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectDetailsPresenter_Factory<V extends ProjectDetailsContract.View> implements Factory<ProjectDetailsPresenter<V>> {
  private final Provider<IProjectInteractor> projectInteractorProvider;

  public ProjectDetailsPresenter_Factory(Provider<IProjectInteractor> projectInteractorProvider) {
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public ProjectDetailsPresenter<V> get() {
    return newInstance(projectInteractorProvider.get());
  }

  public static <V extends ProjectDetailsContract.View> ProjectDetailsPresenter_Factory<V> create(
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new ProjectDetailsPresenter_Factory<V>(projectInteractorProvider);
  }

  public static <V extends ProjectDetailsContract.View> ProjectDetailsPresenter<V> newInstance(
      IProjectInteractor projectInteractor) {
    return new ProjectDetailsPresenter<V>(projectInteractor);
  }
}
