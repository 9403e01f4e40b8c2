/*
 * Adapts a VsfNetworkProvider to IVsfNetworkProvider through
 * ApplicationModule.provideVsfNetworkProvider. Calls go from get() to networkProvider.get() and
 * then into the static helper, which calls the module and refuses a null result.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.vsf.IVsfNetworkProvider;
import com.dradalor.vive.data.network.vsf.providers.VsfNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVsfNetworkProviderFactory implements Factory<IVsfNetworkProvider> {
  private final ApplicationModule module;

  /**
   * Resolved lazily inside get(), so building the factory with create() does not touch the
   * VsfNetworkProvider.
   */
  private final Provider<VsfNetworkProvider> networkProvider;

  public ApplicationModule_ProvideVsfNetworkProviderFactory(ApplicationModule module,
      Provider<VsfNetworkProvider> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public IVsfNetworkProvider get() {
    return provideVsfNetworkProvider(module, networkProvider.get());
  }

  public static ApplicationModule_ProvideVsfNetworkProviderFactory create(ApplicationModule module,
      Provider<VsfNetworkProvider> networkProvider) {
    return new ApplicationModule_ProvideVsfNetworkProviderFactory(module, networkProvider);
  }

  public static IVsfNetworkProvider provideVsfNetworkProvider(ApplicationModule module,
      VsfNetworkProvider networkProvider) {
    // Also works with a VsfNetworkProvider obtained elsewhere and applies the same null check.
    return Preconditions.checkNotNull(module.provideVsfNetworkProvider(networkProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
