/*
 * Builds a new CustomerListPresenter on each get call and takes an IProjectInteractor from the
 * provider every time. create makes a separate factory on each call, because each factory holds
 * its own provider.
 */
package com.dradalor.vive.ui.projects.projectDetails.customerList;

import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListContract.View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerListPresenter_Factory<V extends View> implements Factory<CustomerListPresenter<V>> {
  private final Provider<IProjectInteractor> projectInteractorProvider;

  public CustomerListPresenter_Factory(Provider<IProjectInteractor> projectInteractorProvider) {
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public CustomerListPresenter<V> get(){
    return newInstance(projectInteractorProvider.get());
  }

  public static <V extends View> CustomerListPresenter_Factory<V> create(
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new CustomerListPresenter_Factory<V>(projectInteractorProvider);
  }

  /**
   * Constructs the presenter directly from an interactor the caller already has, without going
   * through a provider.
   */
  public static <V extends View> CustomerListPresenter<V> newInstance(
      IProjectInteractor projectInteractor) {
    return new CustomerListPresenter<V>(projectInteractor);
  }
}
