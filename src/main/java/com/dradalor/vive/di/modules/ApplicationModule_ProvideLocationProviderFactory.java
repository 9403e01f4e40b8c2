/*
 * Binds ILocationProvider to the result of ApplicationModule.provideLocationProvider applied to a
 * GeoLocationProvider from providerProvider. Each get() resolves the GeoLocationProvider and then
 * calls the static method, which can also be used directly with an instance that is already
 * available.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.location.ILocationProvider;
import com.dradalor.vive.data.gps.provider.GeoLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationProviderFactory
    implements Factory<ILocationProvider> {
  private final ApplicationModule module;

  /**
   * Consulted only within get(), keeping construction of the factory free of location-provider
   * setup.
   */
  private final Provider<GeoLocationProvider> providerProvider;

  public ApplicationModule_ProvideLocationProviderFactory(
      ApplicationModule module, Provider<GeoLocationProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ILocationProvider get() {
    return provideLocationProvider(module, providerProvider.get());
  }

  public static ApplicationModule_ProvideLocationProviderFactory create(
      ApplicationModule module, Provider<GeoLocationProvider> providerProvider) {
    return new ApplicationModule_ProvideLocationProviderFactory(module, providerProvider);
  }

  public static ILocationProvider provideLocationProvider(
      ApplicationModule instance, GeoLocationProvider provider) {
    // Throws NullPointerException carrying this message when the module yields null.
    return Preconditions.checkNotNull(
        instance.provideLocationProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
