/*
 * Dagger factory that builds the status presenter from a Context provider and a project interactor
 * provider. Each get() pulls both dependencies and builds a new presenter. Unlike the
 * dependency-free factory of the on screen, create() returns a new factory on every call.
 * newInstance lets other generated code build a presenter from values it already holds, without
 * providers.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageUK;

import android.content.Context;

import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudStorageStatusPresenter_Factory<V extends CloudStorageStatusContract.View> implements Factory<CloudStorageStatusPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  public CloudStorageStatusPresenter_Factory(Provider<Context> contextProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.contextProvider = contextProvider;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public CloudStorageStatusPresenter<V> get() {
    // The arguments follow the constructor order: the context first, then the interactor.
    return newInstance(contextProvider.get(), projectInteractorProvider.get());
  }

  public static <V extends CloudStorageStatusContract.View> CloudStorageStatusPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<IProjectInteractor> projectInteractorProvider) {
    return new CloudStorageStatusPresenter_Factory<V>(contextProvider, projectInteractorProvider);
  }

  public static <V extends CloudStorageStatusContract.View> CloudStorageStatusPresenter<V> newInstance(Context context,
      IProjectInteractor projectInteractor) {
    return new CloudStorageStatusPresenter<V>(context, projectInteractor);
  }
}
