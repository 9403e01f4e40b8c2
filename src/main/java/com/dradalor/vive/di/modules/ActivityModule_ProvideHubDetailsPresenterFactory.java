/*
 * Turns a HubDetailsPresenter obtained from a provider into the HubDetailsContract.Presenter
 * binding by routing it through ActivityModule.provideHubDetailsPresenter. get() and the static
 * helper share that path. The helper lets callers that already hold a presenter skip the provider.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.hubDetails.HubDetailsContract;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHubDetailsPresenterFactory implements Factory<HubDetailsContract.Presenter<HubDetailsContract.View>> {
  private final ActivityModule module;

  private final Provider<HubDetailsPresenter<HubDetailsContract.View>> presenterProvider;

  public ActivityModule_ProvideHubDetailsPresenterFactory(ActivityModule module,
      Provider<HubDetailsPresenter<HubDetailsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HubDetailsContract.Presenter<HubDetailsContract.View> get() {
    // The provider is asked first, then the module; each call repeats both steps, and no result is
    // stored.
    return provideHubDetailsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHubDetailsPresenterFactory create(ActivityModule module,
      Provider<HubDetailsPresenter<HubDetailsContract.View>> presenterProvider) {
    return new ActivityModule_ProvideHubDetailsPresenterFactory(module, presenterProvider);
  }

  public static HubDetailsContract.Presenter<HubDetailsContract.View> provideHubDetailsPresenter(
      ActivityModule instance, HubDetailsPresenter<HubDetailsContract.View> presenter) {
    // Throws on null rather than returning it, since the provides method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideHubDetailsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
