/*
 * Provides the ISnapshotInteractor binding: get() obtains a SnapshotInteractor from its Provider
 * and lets ApplicationModule.provideSnapshotInteractor choose what to return for it.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.ISnapshotInteractor;
import com.dradalor.vive.core.interactor.SnapshotInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSnapshotInteractorFactory implements Factory<ISnapshotInteractor> {
  private final ApplicationModule module;

  /**
   * Held as a Provider rather than an instance, so no SnapshotInteractor is built when this
   * factory is created, only when get() runs.
   */
  private final Provider<SnapshotInteractor> interactorProvider;

  public ApplicationModule_ProvideSnapshotInteractorFactory(ApplicationModule module,
      Provider<SnapshotInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISnapshotInteractor get() {
    return provideSnapshotInteractor(module, interactorProvider.get());
  }

  public static ApplicationModule_ProvideSnapshotInteractorFactory create(ApplicationModule module,
      Provider<SnapshotInteractor> interactorProvider) {
    return new ApplicationModule_ProvideSnapshotInteractorFactory(module, interactorProvider);
  }

  public static ISnapshotInteractor provideSnapshotInteractor(ApplicationModule module,
      SnapshotInteractor interactor) {
    // Can also be called with a SnapshotInteractor that is already built; it still rejects a null
    // module result with NullPointerException.
    return Preconditions.checkNotNull(module.provideSnapshotInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
