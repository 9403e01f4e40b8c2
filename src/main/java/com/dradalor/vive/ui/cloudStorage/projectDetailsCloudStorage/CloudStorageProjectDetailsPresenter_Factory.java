/*
 * Dagger factory for CloudStorageProjectDetailsPresenter. get() pulls an IProjectInteractor from
 * its provider and passes it to the @Inject constructor through newInstance, so every get() builds
 * a new presenter. The type parameter V only carries the view bound through to the presenter.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage;

import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudStorageProjectDetailsPresenter_Factory<V extends CloudStorageProjectDetailsContract.View> implements Factory<CloudStorageProjectDetailsPresenter<V>> {
  private final Provider<IProjectInteractor> projectInteractorProvider;

  public CloudStorageProjectDetailsPresenter_Factory(
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public CloudStorageProjectDetailsPresenter<V> get() {
    return newInstance(projectInteractorProvider.get());
  }

  /**
   * Static creation point that stores the provider; no interactor is fetched until get() is
   * called.
   */
  public static <V extends CloudStorageProjectDetailsContract.View> CloudStorageProjectDetailsPresenter_Factory<V> create(
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new CloudStorageProjectDetailsPresenter_Factory<V>(projectInteractorProvider);
  }

  public static <V extends CloudStorageProjectDetailsContract.View> CloudStorageProjectDetailsPresenter<V> newInstance(
      IProjectInteractor projectInteractor) {
    return new CloudStorageProjectDetailsPresenter<V>(projectInteractor);
  }
}
