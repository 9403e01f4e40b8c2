/*
 * Builds the IHubNetworkProvider binding from a ProductNetworkProvider, not from a hub-specific
 * class, by passing it to ApplicationModule.provideHubNetworkProvider. get() fetches the
 * ProductNetworkProvider from networkProvider on each call, and the static method returns the
 * module's result as the interface type.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.data.network.pds.providers.ProductNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHubNetworkProviderFactory
    implements Factory<IHubNetworkProvider> {
  private final ApplicationModule module;

  /**
   * Typed as ProductNetworkProvider, which is the only concrete input this binding accepts.
   */
  private final Provider<ProductNetworkProvider> networkProvider;

  public ApplicationModule_ProvideHubNetworkProviderFactory(
      ApplicationModule module, Provider<ProductNetworkProvider> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public IHubNetworkProvider get() {
    return provideHubNetworkProvider(module, networkProvider.get());
  }

  public static ApplicationModule_ProvideHubNetworkProviderFactory create(
      ApplicationModule module, Provider<ProductNetworkProvider> networkProvider) {
    return new ApplicationModule_ProvideHubNetworkProviderFactory(module, networkProvider);
  }

  public static IHubNetworkProvider provideHubNetworkProvider(
      ApplicationModule instance, ProductNetworkProvider provider) {
    // A null from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideHubNetworkProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
