/*
 * Builds the turn-off presenter from a context provider and a project-interactor provider. Each
 * get call asks both providers and passes their values to newInstance, which calls the
 * constructor, so every call yields a new presenter.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn;

import android.content.Context;

import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudStorageTurnOffPresenter_Factory<V extends CloudStorageTurnOffContract.View>
    implements Factory<CloudStorageTurnOffPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  public CloudStorageTurnOffPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.contextProvider = contextProvider;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public CloudStorageTurnOffPresenter<V> get() {
    return newInstance(contextProvider.get(), projectInteractorProvider.get());
  }

  /**
   * Static creator that does the same as the constructor; V is fixed by the caller's type
   * argument.
   */
  public static <V extends CloudStorageTurnOffContract.View> CloudStorageTurnOffPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new CloudStorageTurnOffPresenter_Factory<V>(contextProvider, projectInteractorProvider);
  }

  /** This method simply delegates to the constructor, whose type arguments must be inferred. */
  public static <V extends CloudStorageTurnOffContract.View> CloudStorageTurnOffPresenter<V> newInstance(
      Context context, IProjectInteractor projectInteractor) {
    return new CloudStorageTurnOffPresenter<V>(context, projectInteractor);
  }
}
