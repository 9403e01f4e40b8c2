/*
 * Binds CloudStorageOffContract.Presenter by way of the module. The factory holds the module and a
 * provider of CloudStorageOffPresenter. On get, the provider supplies the concrete presenter, the
 * module's provideCloudStorageOffPresenter converts it to the contract type, and the result is
 * checked for null before being returned.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCloudStorageOffPresenterFactory implements Factory<CloudStorageOffContract.Presenter<CloudStorageOffContract.View>> {
  private final ActivityModule module;

  /**
   * Resolved lazily: the constructor only stores it, and get is where the presenter is actually
   * requested.
   */
  private final Provider<CloudStorageOffPresenter<CloudStorageOffContract.View>> presenterProvider;

  public ActivityModule_ProvideCloudStorageOffPresenterFactory(ActivityModule module,
      Provider<CloudStorageOffPresenter<CloudStorageOffContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CloudStorageOffContract.Presenter<CloudStorageOffContract.View> get() {
    // The work goes through the static method, so get and any direct callers share the same null
    // check.
    return provideCloudStorageOffPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideCloudStorageOffPresenterFactory create(ActivityModule module,
      Provider<CloudStorageOffPresenter<CloudStorageOffContract.View>> presenterProvider) {
    return new ActivityModule_ProvideCloudStorageOffPresenterFactory(module, presenterProvider);
  }

  public static CloudStorageOffContract.Presenter<CloudStorageOffContract.View> provideCloudStorageOffPresenter(
      ActivityModule instance, CloudStorageOffPresenter<CloudStorageOffContract.View> presenter) {
    // If the module returns null, checkNotNull throws a NullPointerException instead of returning
    // it.
    return Preconditions.checkNotNull(instance.provideCloudStorageOffPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
