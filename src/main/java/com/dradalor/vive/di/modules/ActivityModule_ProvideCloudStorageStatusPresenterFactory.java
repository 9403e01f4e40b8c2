/*
 * Supplies CloudStorageStatusContract.Presenter, whose classes sit in the cloudStorageUK package.
 * get takes a concrete CloudStorageStatusPresenter from presenterProvider, gives it to the
 * module's provideCloudStorageStatusPresenter, and returns what the module produces after checking
 * it is not null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCloudStorageStatusPresenterFactory implements Factory<CloudStorageStatusContract.Presenter<CloudStorageStatusContract.View>> {
  private final ActivityModule module;

  /**
   * Stored without being resolved, so no presenter exists until get runs.
   */
  private final Provider<CloudStorageStatusPresenter<CloudStorageStatusContract.View>> presenterProvider;

  public ActivityModule_ProvideCloudStorageStatusPresenterFactory(ActivityModule module,
      Provider<CloudStorageStatusPresenter<CloudStorageStatusContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CloudStorageStatusContract.Presenter<CloudStorageStatusContract.View> get() {
    // The provider is called on each get, so any presenter reuse comes from the provider's own
    // binding.
    return provideCloudStorageStatusPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideCloudStorageStatusPresenterFactory create(
      ActivityModule module,
      Provider<CloudStorageStatusPresenter<CloudStorageStatusContract.View>> presenterProvider) {
    // Static construction lets the dependency graph create this factory from a module and a
    // provider alone.
    return new ActivityModule_ProvideCloudStorageStatusPresenterFactory(module, presenterProvider);
  }

  public static CloudStorageStatusContract.Presenter<CloudStorageStatusContract.View> provideCloudStorageStatusPresenter(
      ActivityModule instance, CloudStorageStatusPresenter<CloudStorageStatusContract.View> presenter) {
    // A null from the module raises a NullPointerException here, so it never reaches the view that
    // asked for the presenter.
    return Preconditions.checkNotNull(instance.provideCloudStorageStatusPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
