/*
 * Binds IViveNetworkProvider to the result of ApplicationModule.provideViveNetworkProvider applied
 * to a ViveNetworkProvider. The constructor stores the module and providerProvider; get() resolves
 * providerProvider and delegates to the static helper, which makes the module call and the null
 * check.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.vive.IViveNetworkProvider;
import com.dradalor.vive.data.network.vive.providers.ViveNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideViveNetworkProviderFactory implements Factory<IViveNetworkProvider> {
  private final ApplicationModule module;

  /**
   * A Provider of ViveNetworkProvider, not a provider of providers; it is resolved on each get()
   * call.
   */
  private final Provider<ViveNetworkProvider> providerProvider;

  public ApplicationModule_ProvideViveNetworkProviderFactory(ApplicationModule module,
      Provider<ViveNetworkProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IViveNetworkProvider get() {
    return provideViveNetworkProvider(module, providerProvider.get());
  }

  public static ApplicationModule_ProvideViveNetworkProviderFactory create(ApplicationModule module,
      Provider<ViveNetworkProvider> providerProvider) {
    return new ApplicationModule_ProvideViveNetworkProviderFactory(module, providerProvider);
  }

  public static IViveNetworkProvider provideViveNetworkProvider(ApplicationModule module,
      ViveNetworkProvider provider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(module.provideViveNetworkProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
