/*
 * Provides CloudStorageOnContract.Presenter to Dagger. get asks presenterProvider for a
 * CloudStorageOnPresenter, hands it to the module's provideCloudStorageOnPresenter, and returns
 * that method's result after a non-null check. create builds a factory from a module and a
 * provider without any other state.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCloudStorageOnPresenterFactory implements Factory<CloudStorageOnContract.Presenter<CloudStorageOnContract.View>> {
  private final ActivityModule module;

  private final Provider<CloudStorageOnPresenter<CloudStorageOnContract.View>> presenterProvider;

  public ActivityModule_ProvideCloudStorageOnPresenterFactory(ActivityModule module,
      Provider<CloudStorageOnPresenter<CloudStorageOnContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CloudStorageOnContract.Presenter<CloudStorageOnContract.View> get() {
    // The provider is resolved on every call, so any reuse of a single presenter depends on the
    // provider rather than on this factory.
    return provideCloudStorageOnPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideCloudStorageOnPresenterFactory create(ActivityModule module,
      Provider<CloudStorageOnPresenter<CloudStorageOnContract.View>> presenterProvider) {
    return new ActivityModule_ProvideCloudStorageOnPresenterFactory(module, presenterProvider);
  }

  public static CloudStorageOnContract.Presenter<CloudStorageOnContract.View> provideCloudStorageOnPresenter(
      ActivityModule instance, CloudStorageOnPresenter<CloudStorageOnContract.View> presenter) {
    // A null result from the module raises a NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(instance.provideCloudStorageOnPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
