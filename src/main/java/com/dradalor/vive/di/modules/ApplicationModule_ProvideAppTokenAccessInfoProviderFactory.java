/*
 * Supplies IAccessInfoProvider from ApplicationModule.provideAppTokenAccessInfoProvider, which
 * takes no arguments, so this factory holds only the module and has no Provider to resolve. Each
 * get() calls the module method again through the static helper.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppTokenAccessInfoProviderFactory
    implements Factory<IAccessInfoProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppTokenAccessInfoProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IAccessInfoProvider get() {
    return provideAppTokenAccessInfoProvider(module);
  }

  public static ApplicationModule_ProvideAppTokenAccessInfoProviderFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAppTokenAccessInfoProviderFactory(module);
  }

  public static IAccessInfoProvider provideAppTokenAccessInfoProvider(ApplicationModule instance) {
    // A null return is rejected with a NullPointerException rather than passed to the requester.
    return Preconditions.checkNotNull(
        instance.provideAppTokenAccessInfoProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
