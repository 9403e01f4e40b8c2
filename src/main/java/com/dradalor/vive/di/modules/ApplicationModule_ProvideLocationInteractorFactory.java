/*
 * Produces ILocationInteractor values by resolving a LocationInteractor from its Provider and
 * passing it to ApplicationModule.provideLocationInteractor. The module and Provider are set once
 * in the constructor or via create() and are shared by every get() call.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.interactor.LocationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationInteractorFactory
    implements Factory<ILocationInteractor> {
  private final ApplicationModule module;

  /**
   * Asked for an instance on each get(), so this factory holds no interactor of its own.
   */
  private final Provider<LocationInteractor> interactorProvider;

  public ApplicationModule_ProvideLocationInteractorFactory(
      ApplicationModule module, Provider<LocationInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ILocationInteractor get() {
    return provideLocationInteractor(module, interactorProvider.get());
  }

  public static ApplicationModule_ProvideLocationInteractorFactory create(
      ApplicationModule module, Provider<LocationInteractor> interactorProvider) {
    return new ApplicationModule_ProvideLocationInteractorFactory(module, interactorProvider);
  }

  public static ILocationInteractor provideLocationInteractor(
      ApplicationModule instance, LocationInteractor interactor) {
    // A null result from the module method ends in a NullPointerException rather than a null
    // binding.
    return Preconditions.checkNotNull(
        instance.provideLocationInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
