/*
 * Turns a SnapshotDBProvider into the ISnapshotDBProvider binding by delegating to
 * ApplicationModule.provideSnapshotDBProvider. The constructor and create() only capture the
 * module and a Provider; get() then pulls a SnapshotDBProvider and runs the module method with it.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.interfaces.snapshot.ISnapshotDBProvider;
import com.dradalor.vive.data.db.pds.providers.SnapshotDBProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSnapshotDBProviderFactory implements Factory<ISnapshotDBProvider> {
  private final ApplicationModule module;

  private final Provider<SnapshotDBProvider> snapshotDBProvider;

  public ApplicationModule_ProvideSnapshotDBProviderFactory(ApplicationModule module,
      Provider<SnapshotDBProvider> snapshotDBProvider) {
    this.module = module;
    this.snapshotDBProvider = snapshotDBProvider;
  }

  @Override
  public ISnapshotDBProvider get() {
    // The Provider is consulted on every call, so this factory caches nothing itself; any
    // single-instance behaviour has to come from the Provider or the module.
    return provideSnapshotDBProvider(module, snapshotDBProvider.get());
  }

  public static ApplicationModule_ProvideSnapshotDBProviderFactory create(ApplicationModule module,
      Provider<SnapshotDBProvider> snapshotDBProvider) {
    return new ApplicationModule_ProvideSnapshotDBProviderFactory(module, snapshotDBProvider);
  }

  public static ISnapshotDBProvider provideSnapshotDBProvider(ApplicationModule module,
      SnapshotDBProvider snapshotDBProvider) {
    return Preconditions.checkNotNull(module.provideSnapshotDBProvider(snapshotDBProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
