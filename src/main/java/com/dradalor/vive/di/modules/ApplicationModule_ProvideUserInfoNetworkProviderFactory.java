/*
 * Exposes a UserInfoNetworkProvider under the IUserInfoNetworkProvider interface via
 * ApplicationModule.provideUserInfoNetworkProvider. The static create() and the constructor are
 * equivalent ways to build the factory, and get() is where the Provider is resolved and the module
 * is called.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.myDradalor.IUserInfoNetworkProvider;
import com.dradalor.vive.data.network.myDradalor.providers.UserInfoNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserInfoNetworkProviderFactory implements Factory<IUserInfoNetworkProvider> {
  private final ApplicationModule module;

  /**
   * Queried once per get() call; this class keeps no reference to the UserInfoNetworkProvider it
   * obtains.
   */
  private final Provider<UserInfoNetworkProvider> networkProvider;

  public ApplicationModule_ProvideUserInfoNetworkProviderFactory(ApplicationModule module,
      Provider<UserInfoNetworkProvider> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  @Override
  public IUserInfoNetworkProvider get() {
    return provideUserInfoNetworkProvider(module, networkProvider.get());
  }

  public static ApplicationModule_ProvideUserInfoNetworkProviderFactory create(ApplicationModule module,
      Provider<UserInfoNetworkProvider> networkProvider) {
    return new ApplicationModule_ProvideUserInfoNetworkProviderFactory(module, networkProvider);
  }

  public static IUserInfoNetworkProvider provideUserInfoNetworkProvider(ApplicationModule module,
      UserInfoNetworkProvider networkProvider) {
    // Because of the null check, the module method must return a real object; a null throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideUserInfoNetworkProvider(networkProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
