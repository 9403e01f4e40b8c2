/*
 * Dagger factory that creates a new ViewCustomerDetailsPresenter on each get, pulling the project
 * interactor from its provider each time; create wraps a provider, and newInstance builds straight
 * from an interactor.
 */
package com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails;

import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewCustomerDetailsPresenter_Factory<V extends ViewCustomerDetailsContract.View>
    implements Factory<ViewCustomerDetailsPresenter<V>> {
  private final Provider<IProjectInteractor> projectInteractorProvider;

  public ViewCustomerDetailsPresenter_Factory(
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public ViewCustomerDetailsPresenter<V> get() {
    return newInstance(projectInteractorProvider.get());
  }

  public static <V extends ViewCustomerDetailsContract.View>
      ViewCustomerDetailsPresenter_Factory<V> create(
          Provider<IProjectInteractor> projectInteractorProvider) {
    return new ViewCustomerDetailsPresenter_Factory<V>(projectInteractorProvider);
  }

  /**
   * Static path used by get, and also usable wherever an interactor is already at hand without
   * going through a provider.
   */
  public static <V extends ViewCustomerDetailsContract.View>
      ViewCustomerDetailsPresenter<V> newInstance(IProjectInteractor projectInteractor) {
    return new ViewCustomerDetailsPresenter<V>(projectInteractor);
  }
}
