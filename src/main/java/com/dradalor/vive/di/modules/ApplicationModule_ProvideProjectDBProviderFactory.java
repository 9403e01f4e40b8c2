/*
 * Exposes a ProjectDBProvider as the IProjectDBProvider binding via
 * ApplicationModule.provideProjectDBProvider. get() pulls the concrete provider from dbProvider
 * and delegates to the static method, which returns the module's result after the null check.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProjectDBProviderFactory
    implements Factory<IProjectDBProvider> {
  private final ApplicationModule module;

  /**
   * Queried on each get() rather than at construction.
   */
  private final Provider<ProjectDBProvider> dbProvider;

  public ApplicationModule_ProvideProjectDBProviderFactory(
      ApplicationModule module, Provider<ProjectDBProvider> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IProjectDBProvider get() {
    return provideProjectDBProvider(module, dbProvider.get());
  }

  public static ApplicationModule_ProvideProjectDBProviderFactory create(
      ApplicationModule module, Provider<ProjectDBProvider> dbProvider) {
    return new ApplicationModule_ProvideProjectDBProviderFactory(module, dbProvider);
  }

  public static IProjectDBProvider provideProjectDBProvider(
      ApplicationModule instance, ProjectDBProvider provider) {
    // A null from the module causes a NullPointerException here instead of a null being handed
    // out.
    return Preconditions.checkNotNull(
        instance.provideProjectDBProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
