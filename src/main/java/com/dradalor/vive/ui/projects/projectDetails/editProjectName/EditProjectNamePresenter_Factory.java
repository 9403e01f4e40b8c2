/*
 * Creates EditProjectNamePresenter instances from a single IProjectInteractor provider. get()
 * reads the provider and calls newInstance on every call, so each call returns a new presenter.
 * The static create and newInstance methods let callers build the factory or the presenter
 * directly.
 */
package com.dradalor.vive.ui.projects.projectDetails.editProjectName;

import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProjectNamePresenter_Factory<V extends EditProjectNameContract.View> implements Factory<EditProjectNamePresenter<V>> {
  private final Provider<IProjectInteractor> projectInteractorProvider;

  public EditProjectNamePresenter_Factory(Provider<IProjectInteractor> projectInteractorProvider) {
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public EditProjectNamePresenter<V> get() {
    return newInstance(projectInteractorProvider.get());
  }

  public static <V extends EditProjectNameContract.View> EditProjectNamePresenter_Factory<V> create(
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new EditProjectNamePresenter_Factory<V>(projectInteractorProvider);
  }

  public static <V extends EditProjectNameContract.View> EditProjectNamePresenter<V> newInstance(
      IProjectInteractor projectInteractor) {
    return new EditProjectNamePresenter<V>(projectInteractor);
  }
}
