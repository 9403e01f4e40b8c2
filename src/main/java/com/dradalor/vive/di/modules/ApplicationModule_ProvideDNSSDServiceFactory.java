/*
 * Supplies IDNSSDService by taking an RxDNSSDProvider from providerProvider and giving it to
 * ApplicationModule.provideDNSSDService. get() resolves the dependency and delegates to the static
 * method, which is also usable on its own with a provider that has already been built.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.discovery.IDNSSDService;
import com.dradalor.vive.data.dnssd.RxDNSSDProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDNSSDServiceFactory
    implements Factory<IDNSSDService> {
  private final ApplicationModule module;

  /**
   * Consulted on every get() rather than once at construction.
   */
  private final Provider<RxDNSSDProvider> providerProvider;

  public ApplicationModule_ProvideDNSSDServiceFactory(
      ApplicationModule module, Provider<RxDNSSDProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IDNSSDService get() {
    return provideDNSSDService(module, providerProvider.get());
  }

  public static ApplicationModule_ProvideDNSSDServiceFactory create(
      ApplicationModule module, Provider<RxDNSSDProvider> providerProvider) {
    return new ApplicationModule_ProvideDNSSDServiceFactory(module, providerProvider);
  }

  public static IDNSSDService provideDNSSDService(
      ApplicationModule instance, RxDNSSDProvider provider) {
    // If the module returns null, a NullPointerException with this message is raised instead.
    return Preconditions.checkNotNull(
        instance.provideDNSSDService(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
