/*
 * Lets the dependency graph build edit-location presenters. get() draws an IProjectInteractor from
 * the stored provider and passes it to newInstance, which calls the presenter's constructor.
 */
package com.dradalor.vive.ui.projects.projectDetails.editLocation;

import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new presenter on each get(), with no scoping; the one dependency is read from its
 * provider each time.
 */
public final class EditLocationPresenter_Factory<V extends EditLocationContract.View> implements Factory<EditLocationPresenter<V>> {
  /**
   * Whether it hands out one shared interactor or new ones depends on how it is bound.
   */
  private final Provider<IProjectInteractor> projectInteractorProvider;

  public EditLocationPresenter_Factory(Provider<IProjectInteractor> projectInteractorProvider) {
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public EditLocationPresenter<V> get() {
    // Every call builds a separate presenter, so presenter state such as the held project is never
    // shared between screens through this factory.
    return newInstance(projectInteractorProvider.get());
  }

  public static <V extends EditLocationContract.View> EditLocationPresenter_Factory<V> create(
      Provider<IProjectInteractor> projectInteractorProvider) {
    // V is fixed by the caller; the factory never reads it.
    return new EditLocationPresenter_Factory<V>(projectInteractorProvider);
  }

  public static <V extends EditLocationContract.View> EditLocationPresenter<V> newInstance(
      IProjectInteractor projectInteractor) {
    // Builds a presenter directly from a given interactor, with no provider involved; the
    // constructor marks it @NonNull.
    return new EditLocationPresenter<V>(projectInteractor);
  }
}
