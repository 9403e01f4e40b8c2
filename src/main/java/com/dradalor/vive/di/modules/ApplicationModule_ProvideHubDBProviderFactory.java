/*
 * Binds IHubDBProvider to whatever ApplicationModule.provideHubDBProvider returns for a
 * HubDBProvider resolved from dbProvider. get() performs the lookup, and the static method
 * performs the module call and rejects null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.data.db.pds.providers.HubDBProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHubDBProviderFactory
    implements Factory<IHubDBProvider> {
  private final ApplicationModule module;

  /**
   * Looked up only when get() runs, so the database provider is not created with the factory.
   */
  private final Provider<HubDBProvider> dbProvider;

  public ApplicationModule_ProvideHubDBProviderFactory(
      ApplicationModule module, Provider<HubDBProvider> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IHubDBProvider get() {
    return provideHubDBProvider(module, dbProvider.get());
  }

  public static ApplicationModule_ProvideHubDBProviderFactory create(
      ApplicationModule module, Provider<HubDBProvider> dbProvider) {
    return new ApplicationModule_ProvideHubDBProviderFactory(module, dbProvider);
  }

  public static IHubDBProvider provideHubDBProvider(
      ApplicationModule instance, HubDBProvider provider) {
    // Throws NullPointerException with the given message when the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideHubDBProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
