/*
 * Provides IViveInteractor by feeding a ViveInteractor, resolved through its Provider at get()
 * time, into ApplicationModule.provideViveInteractor.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.interactor.ViveInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideViveInteractorFactory implements Factory<IViveInteractor> {
  private final ApplicationModule module;

  /**
   * Kept as a Provider so that building this factory does not require a ViveInteractor to exist
   * yet.
   */
  private final Provider<ViveInteractor> interactorProvider;

  public ApplicationModule_ProvideViveInteractorFactory(ApplicationModule module,
      Provider<ViveInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IViveInteractor get() {
    return provideViveInteractor(module, interactorProvider.get());
  }

  public static ApplicationModule_ProvideViveInteractorFactory create(ApplicationModule module,
      Provider<ViveInteractor> interactorProvider) {
    return new ApplicationModule_ProvideViveInteractorFactory(module, interactorProvider);
  }

  public static IViveInteractor provideViveInteractor(ApplicationModule module,
      ViveInteractor interactor) {
    // Can be used directly with a ready ViveInteractor; the module's return value is passed back
    // as it is, and a null is rejected with NullPointerException.
    return Preconditions.checkNotNull(module.provideViveInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
