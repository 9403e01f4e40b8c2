/*
 * Binds the add-hub presenter through the Factory interface: get fetches an AddHubPresenter from
 * the provider, hands it to the module's provideAddHubPresenter, and returns the contract-typed
 * result.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.addHub.AddHubContract;
import com.dradalor.vive.ui.projects.addHub.AddHubPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddHubPresenterFactory implements Factory<AddHubContract.Presenter<AddHubContract.View>> {
  private final ActivityModule module;

  /**
   * Called anew on each get, so instance reuse is decided by this provider.
   */
  private final Provider<AddHubPresenter<AddHubContract.View>> presenterProvider;

  public ActivityModule_ProvideAddHubPresenterFactory(ActivityModule module,
      Provider<AddHubPresenter<AddHubContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddHubContract.Presenter<AddHubContract.View> get() {
    return provideAddHubPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAddHubPresenterFactory create(ActivityModule module,
      Provider<AddHubPresenter<AddHubContract.View>> presenterProvider) {
    return new ActivityModule_ProvideAddHubPresenterFactory(module, presenterProvider);
  }

  /**
   * A null module result throws NullPointerException instead of reaching the caller.
   */
  public static AddHubContract.Presenter<AddHubContract.View> provideAddHubPresenter(
      ActivityModule instance, AddHubPresenter<AddHubContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideAddHubPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
