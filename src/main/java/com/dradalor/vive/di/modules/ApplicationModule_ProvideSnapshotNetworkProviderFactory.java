/*
 * Binds ISnapshotNetworkProvider to whatever ApplicationModule.provideSnapshotNetworkProvider
 * returns for a SnapshotNetworkProvider. Construction only stores the module and a Provider, and
 * the work happens in get(). It resolves the SnapshotNetworkProvider first and then calls the
 * module, in that order because the module method needs the resolved object as its argument.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.snapshot.ISnapshotNetworkProvider;
import com.dradalor.vive.data.network.pds.providers.SnapshotNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSnapshotNetworkProviderFactory implements Factory<ISnapshotNetworkProvider> {
  private final ApplicationModule module;

  private final Provider<SnapshotNetworkProvider> snapshotNetworkProvider;

  public ApplicationModule_ProvideSnapshotNetworkProviderFactory(ApplicationModule module,
      Provider<SnapshotNetworkProvider> snapshotNetworkProvider) {
    this.module = module;
    this.snapshotNetworkProvider = snapshotNetworkProvider;
  }

  @Override
  public ISnapshotNetworkProvider get() {
    return provideSnapshotNetworkProvider(module, snapshotNetworkProvider.get());
  }

  public static ApplicationModule_ProvideSnapshotNetworkProviderFactory create(ApplicationModule module,
      Provider<SnapshotNetworkProvider> snapshotNetworkProvider) {
    return new ApplicationModule_ProvideSnapshotNetworkProviderFactory(module, snapshotNetworkProvider);
  }

  public static ISnapshotNetworkProvider provideSnapshotNetworkProvider(ApplicationModule module,
      SnapshotNetworkProvider snapshotNetworkProvider) {
    // Preconditions.checkNotNull passes a non-null value through unchanged and throws
    // NullPointerException with the given message otherwise.
    return Preconditions.checkNotNull(module.provideSnapshotNetworkProvider(snapshotNetworkProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
