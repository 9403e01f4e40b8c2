/*
 * Supplies ILocaleProvider by taking a DeviceLocaleProvider from providerProvider and passing it
 * through the module method spelled provideLocaleprovider. get() resolves the dependency on every
 * call and delegates to the static helper, which does the module call and null check.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.location.ILocaleProvider;
import com.dradalor.vive.data.gps.provider.DeviceLocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocaleproviderFactory
    implements Factory<ILocaleProvider> {
  private final ApplicationModule module;

  /**
   * Resolved lazily in get(), so the device locale provider is obtained only when the binding is
   * requested.
   */
  private final Provider<DeviceLocaleProvider> providerProvider;

  public ApplicationModule_ProvideLocaleproviderFactory(
      ApplicationModule module, Provider<DeviceLocaleProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ILocaleProvider get() {
    return provideLocaleprovider(module, providerProvider.get());
  }

  public static ApplicationModule_ProvideLocaleproviderFactory create(
      ApplicationModule module, Provider<DeviceLocaleProvider> providerProvider) {
    return new ApplicationModule_ProvideLocaleproviderFactory(module, providerProvider);
  }

  public static ILocaleProvider provideLocaleprovider(
      ApplicationModule instance, DeviceLocaleProvider provider) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLocaleprovider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
