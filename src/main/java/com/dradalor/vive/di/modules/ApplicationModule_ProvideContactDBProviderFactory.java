/*
 * Exposes a ContactInfoDBProvider as the IContactDBProvider binding. get() obtains the concrete
 * provider from dbProvider and hands it to ApplicationModule.provideContactDBProvider through the
 * static method. The static method can also be called without a factory instance when the
 * ContactInfoDBProvider is already at hand.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.data.db.pds.providers.ContactInfoDBProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContactDBProviderFactory
    implements Factory<IContactDBProvider> {
  private final ApplicationModule module;

  /**
   * Resolved lazily inside get(), so the database provider is obtained only when the binding is
   * actually requested.
   */
  private final Provider<ContactInfoDBProvider> dbProvider;

  public ApplicationModule_ProvideContactDBProviderFactory(
      ApplicationModule module, Provider<ContactInfoDBProvider> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IContactDBProvider get() {
    return provideContactDBProvider(module, dbProvider.get());
  }

  public static ApplicationModule_ProvideContactDBProviderFactory create(
      ApplicationModule module, Provider<ContactInfoDBProvider> dbProvider) {
    return new ApplicationModule_ProvideContactDBProviderFactory(module, dbProvider);
  }

  public static IContactDBProvider provideContactDBProvider(
      ApplicationModule instance, ContactInfoDBProvider provider) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(
        instance.provideContactDBProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
