/*
 * Binds CloudStorageProjectDetailsContract.Presenter for injection. The factory keeps the module
 * and a provider of CloudStorageProjectDetailsPresenter. Each get call resolves that provider,
 * passes the concrete presenter to the module's provideCloudStorageProjectDetailsPresenter, and
 * returns the result only if it is non-null. The static create and provide methods let callers
 * build the factory or apply the binding directly.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCloudStorageProjectDetailsPresenterFactory implements Factory<CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter that the module method takes as its argument. Nothing is
   * requested from it until get is called.
   */
  private final Provider<CloudStorageProjectDetailsPresenter<CloudStorageProjectDetailsContract.View>> presenterProvider;

  public ActivityModule_ProvideCloudStorageProjectDetailsPresenterFactory(
      ActivityModule module,
      Provider<CloudStorageProjectDetailsPresenter<CloudStorageProjectDetailsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View> get(
      ) {
    // Resolves the provider on every call, so whether callers share one presenter or receive
    // separate ones is decided by how that provider is bound.
    return provideCloudStorageProjectDetailsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideCloudStorageProjectDetailsPresenterFactory create(
      ActivityModule module,
      Provider<CloudStorageProjectDetailsPresenter<CloudStorageProjectDetailsContract.View>> presenterProvider) {
    // Only stores its arguments. A null module here would surface as a NullPointerException on the
    // first get call, not here.
    return new ActivityModule_ProvideCloudStorageProjectDetailsPresenterFactory(module, presenterProvider);
  }

  public static CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View> provideCloudStorageProjectDetailsPresenter(
      ActivityModule instance,
      CloudStorageProjectDetailsPresenter<CloudStorageProjectDetailsContract.View> presenter) {
    // checkNotNull returns the module's presenter unchanged, or throws a NullPointerException with
    // this message if it is null.
    return Preconditions.checkNotNull(instance.provideCloudStorageProjectDetailsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
