/*
 * Provides IHubInteractor by routing a HubInteractor, resolved from interactorProvider, through
 * ApplicationModule.provideHubInteractor. get() handles resolution, and the static
 * provideHubInteractor handles the module call and null check, so the same logic applies whether
 * the static method is called through get() or directly.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.interactor.HubInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHubInteractorFactory
    implements Factory<IHubInteractor> {
  private final ApplicationModule module;

  /**
   * Each get() asks this Provider again rather than caching the interactor in the factory.
   */
  private final Provider<HubInteractor> interactorProvider;

  public ApplicationModule_ProvideHubInteractorFactory(
      ApplicationModule module, Provider<HubInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IHubInteractor get() {
    return provideHubInteractor(module, interactorProvider.get());
  }

  public static ApplicationModule_ProvideHubInteractorFactory create(
      ApplicationModule module, Provider<HubInteractor> interactorProvider) {
    return new ApplicationModule_ProvideHubInteractorFactory(module, interactorProvider);
  }

  public static IHubInteractor provideHubInteractor(
      ApplicationModule instance, HubInteractor interactor) {
    // checkNotNull throws NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(
        instance.provideHubInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
