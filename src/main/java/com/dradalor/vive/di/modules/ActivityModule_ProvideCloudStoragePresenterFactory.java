/*
 * Supplies CloudStorageContract.Presenter through the module. get resolves a concrete
 * CloudStoragePresenter from presenterProvider, passes it to provideCloudStoragePresenter on the
 * stored module, and returns the value once it is known not to be null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.cloudStorage.CloudStorageContract;
import com.dradalor.vive.ui.cloudStorage.CloudStoragePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCloudStoragePresenterFactory implements Factory<CloudStorageContract.Presenter<CloudStorageContract.View>> {
  private final ActivityModule module;

  /**
   * The provider is stored unresolved, so building the factory does not construct a presenter.
   */
  private final Provider<CloudStoragePresenter<CloudStorageContract.View>> presenterProvider;

  public ActivityModule_ProvideCloudStoragePresenterFactory(ActivityModule module,
      Provider<CloudStoragePresenter<CloudStorageContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CloudStorageContract.Presenter<CloudStorageContract.View> get() {
    // The presenter is resolved first, then handed to the module method, which decides what is
    // returned as the contract type.
    return provideCloudStoragePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideCloudStoragePresenterFactory create(ActivityModule module,
      Provider<CloudStoragePresenter<CloudStorageContract.View>> presenterProvider) {
    return new ActivityModule_ProvideCloudStoragePresenterFactory(module, presenterProvider);
  }

  public static CloudStorageContract.Presenter<CloudStorageContract.View> provideCloudStoragePresenter(
      ActivityModule instance, CloudStoragePresenter<CloudStorageContract.View> presenter) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCloudStoragePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
