/*
 * Produces the IUserDBProvider binding from a UserDBProvider, routing it through
 * ApplicationModule.provideUserDBProvider so that the module decides the returned object. get()
 * resolves dbProvider and calls the static helper, and that helper can also be used by callers
 * that already hold a UserDBProvider.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.user.IUserDBProvider;
import com.dradalor.vive.data.db.myDradalor.providers.UserDBProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserDBProviderFactory implements Factory<IUserDBProvider> {
  private final ApplicationModule module;

  private final Provider<UserDBProvider> dbProvider;

  public ApplicationModule_ProvideUserDBProviderFactory(ApplicationModule module,
      Provider<UserDBProvider> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IUserDBProvider get() {
    return provideUserDBProvider(module, dbProvider.get());
  }

  public static ApplicationModule_ProvideUserDBProviderFactory create(ApplicationModule module,
      Provider<UserDBProvider> dbProvider) {
    return new ApplicationModule_ProvideUserDBProviderFactory(module, dbProvider);
  }

  public static IUserDBProvider provideUserDBProvider(ApplicationModule module,
      UserDBProvider dbProvider) {
    // A null from the module stops here with a NullPointerException and never reaches the
    // injection target.
    return Preconditions.checkNotNull(module.provideUserDBProvider(dbProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
