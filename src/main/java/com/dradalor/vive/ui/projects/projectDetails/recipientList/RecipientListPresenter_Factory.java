/*
 * Builds a new RecipientListPresenter on every get, taking an IProjectInteractor from the stored
 * Provider each time. create wraps a Provider in a factory, and newInstance builds a presenter
 * directly from an interactor already at hand.
 */
package com.dradalor.vive.ui.projects.projectDetails.recipientList;

import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipientListPresenter_Factory<V extends RecipientListContract.View> implements Factory<RecipientListPresenter<V>> {
  private final Provider<IProjectInteractor> iProjectInteractorProvider;

  public RecipientListPresenter_Factory(Provider<IProjectInteractor> iProjectInteractorProvider) {
    this.iProjectInteractorProvider = iProjectInteractorProvider;
  }

  @Override
  public RecipientListPresenter<V> get() {
    return newInstance(iProjectInteractorProvider.get());
  }

  public static <V extends RecipientListContract.View> RecipientListPresenter_Factory<V> create(
      Provider<IProjectInteractor> iProjectInteractorProvider) {
    return new RecipientListPresenter_Factory<V>(iProjectInteractorProvider);
  }

  public static <V extends RecipientListContract.View> RecipientListPresenter<V> newInstance(
      IProjectInteractor iProjectInteractor) {
    return new RecipientListPresenter<V>(iProjectInteractor);
  }
}
