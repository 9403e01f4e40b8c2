/*
 * Turns an AccountNetworkProvider into the IAccountNetworkProvider binding by routing it through
 * ApplicationModule.provideAccountNetworkProvider. Each get() first asks the stored Provider for
 * an instance and then passes it to the static method. Whatever object that module method returns
 * is what gets exposed under the interface type.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
import com.dradalor.vive.data.network.myDradalor.providers.AccountNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAccountNetworkProviderFactory
    implements Factory<IAccountNetworkProvider> {
  private final ApplicationModule module;

  /**
   * Queried inside get(), not in the constructor, so building this factory does not yet create a
   * network provider.
   */
  private final Provider<AccountNetworkProvider> networkProvider;

  public ApplicationModule_ProvideAccountNetworkProviderFactory(
      ApplicationModule module, Provider<AccountNetworkProvider> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public IAccountNetworkProvider get() {
    return provideAccountNetworkProvider(module, networkProvider.get());
  }

  public static ApplicationModule_ProvideAccountNetworkProviderFactory create(
      ApplicationModule module, Provider<AccountNetworkProvider> networkProvider) {
    return new ApplicationModule_ProvideAccountNetworkProviderFactory(module, networkProvider);
  }

  public static IAccountNetworkProvider provideAccountNetworkProvider(
      ApplicationModule instance, AccountNetworkProvider provider) {
    // A null result from the module stops here with a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideAccountNetworkProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
