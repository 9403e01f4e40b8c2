/*
 * Dagger factory for CloudStorageTurnedOffInfoPresenter. get() fetches an IProjectInteractor from
 * its provider and hands it to the @Inject constructor through newInstance, so every get() yields
 * a new presenter. The type parameter V only carries the view bound of the turned-off info
 * contract.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff;

import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudStorageTurnedOffInfoPresenter_Factory<V extends CloudStorageTurnedOffInfoContract.View> implements Factory<CloudStorageTurnedOffInfoPresenter<V>> {
  private final Provider<IProjectInteractor> projectInteractorProvider;

  public CloudStorageTurnedOffInfoPresenter_Factory(
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public CloudStorageTurnedOffInfoPresenter<V> get() {
    return newInstance(projectInteractorProvider.get());
  }

  /**
   * Static creation point; the interactor provider is not queried until get() is called.
   */
  public static <V extends CloudStorageTurnedOffInfoContract.View> CloudStorageTurnedOffInfoPresenter_Factory<V> create(
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new CloudStorageTurnedOffInfoPresenter_Factory<V>(projectInteractorProvider);
  }

  public static <V extends CloudStorageTurnedOffInfoContract.View> CloudStorageTurnedOffInfoPresenter<V> newInstance(
      IProjectInteractor projectInteractor) {
    return new CloudStorageTurnedOffInfoPresenter<V>(projectInteractor);
  }
}
