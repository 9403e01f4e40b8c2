/*
 * Builds the IContactNetworkProvider binding from a ContactNetworkProvider. On each get(), the
 * injected Provider supplies the concrete instance, and
 * ApplicationModule.provideContactNetworkProvider decides what is returned under the interface
 * type. create() and the public constructor are interchangeable ways to wire the module and the
 * Provider into the factory.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.contact.IContactNetworkProvider;
import com.dradalor.vive.data.network.pds.providers.ContactNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContactNetworkProviderFactory
    implements Factory<IContactNetworkProvider> {
  private final ApplicationModule module;

  /**
   * Not called until get(), which keeps construction of this factory free of side effects on the
   * network layer.
   */
  private final Provider<ContactNetworkProvider> networkProvider;

  public ApplicationModule_ProvideContactNetworkProviderFactory(
      ApplicationModule module, Provider<ContactNetworkProvider> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public IContactNetworkProvider get() {
    return provideContactNetworkProvider(module, networkProvider.get());
  }

  public static ApplicationModule_ProvideContactNetworkProviderFactory create(
      ApplicationModule module, Provider<ContactNetworkProvider> networkProvider) {
    return new ApplicationModule_ProvideContactNetworkProviderFactory(module, networkProvider);
  }

  public static IContactNetworkProvider provideContactNetworkProvider(
      ApplicationModule instance, ContactNetworkProvider provider) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideContactNetworkProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
