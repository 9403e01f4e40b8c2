/*
 * Supplies the IAccessInfoProvider binding straight from
 * ApplicationModule.provideUserTokenAccessInfoProvider, which takes no arguments, so this factory
 * holds only the module and has no Provider to resolve.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUserTokenAccessInfoProviderFactory implements Factory<IAccessInfoProvider> {
  /**
   * This is the only state; if it is null, get() throws NullPointerException when it calls the
   * module method.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideUserTokenAccessInfoProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IAccessInfoProvider get() {
    return provideUserTokenAccessInfoProvider(module);
  }

  public static ApplicationModule_ProvideUserTokenAccessInfoProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideUserTokenAccessInfoProviderFactory(module);
  }

  public static IAccessInfoProvider provideUserTokenAccessInfoProvider(ApplicationModule module) {
    // Every get() calls the module method again, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideUserTokenAccessInfoProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
