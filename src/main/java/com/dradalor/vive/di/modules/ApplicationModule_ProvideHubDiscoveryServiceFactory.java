/*
 * Supplies IHubDiscoveryService by asking serviceProvider for a HubDiscoveryService and passing it
 * to ApplicationModule.provideHubDiscoveryService. The stored module is reused across calls, and
 * the service is resolved again on each get(). create() simply forwards to the constructor.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.data.dnssd.HubDiscoveryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHubDiscoveryServiceFactory
    implements Factory<IHubDiscoveryService> {
  private final ApplicationModule module;

  /**
   * Queried inside get(), so creating this factory does not start or build a discovery service.
   */
  private final Provider<HubDiscoveryService> serviceProvider;

  public ApplicationModule_ProvideHubDiscoveryServiceFactory(
      ApplicationModule module, Provider<HubDiscoveryService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IHubDiscoveryService get() {
    return provideHubDiscoveryService(module, serviceProvider.get());
  }

  public static ApplicationModule_ProvideHubDiscoveryServiceFactory create(
      ApplicationModule module, Provider<HubDiscoveryService> serviceProvider) {
    return new ApplicationModule_ProvideHubDiscoveryServiceFactory(module, serviceProvider);
  }

  public static IHubDiscoveryService provideHubDiscoveryService(
      ApplicationModule instance, HubDiscoveryService service) {
    // A null from the module is rejected with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideHubDiscoveryService(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
