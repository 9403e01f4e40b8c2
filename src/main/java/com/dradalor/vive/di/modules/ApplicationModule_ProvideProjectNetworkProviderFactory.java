/*
 * Adapts a JobNetworkProvider to the IProjectNetworkProvider interface by handing it to
 * ApplicationModule.provideProjectNetworkProvider when get() runs. The module is fixed at
 * construction, but the JobNetworkProvider is fetched through its Provider only inside get(), so
 * that dependency is not resolved until an IProjectNetworkProvider is actually requested.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.data.network.pds.providers.JobNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProjectNetworkProviderFactory implements Factory<IProjectNetworkProvider> {
  private final ApplicationModule module;

  private final Provider<JobNetworkProvider> networkProvider;

  public ApplicationModule_ProvideProjectNetworkProviderFactory(ApplicationModule module,
      Provider<JobNetworkProvider> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public IProjectNetworkProvider get() {
    return provideProjectNetworkProvider(module, networkProvider.get());
  }

  public static ApplicationModule_ProvideProjectNetworkProviderFactory create(ApplicationModule module,
      Provider<JobNetworkProvider> networkProvider) {
    return new ApplicationModule_ProvideProjectNetworkProviderFactory(module, networkProvider);
  }

  public static IProjectNetworkProvider provideProjectNetworkProvider(ApplicationModule module,
      JobNetworkProvider networkProvider) {
    // A null result from the module method throws NullPointerException here, so a bad binding
    // fails at injection time rather than later at first use.
    return Preconditions.checkNotNull(module.provideProjectNetworkProvider(networkProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
