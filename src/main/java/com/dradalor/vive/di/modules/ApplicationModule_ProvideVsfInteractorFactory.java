/*
 * Supplies IVsfInteractor by resolving a VsfInteractor and passing it to
 * ApplicationModule.provideVsfInteractor, whose return value becomes the binding.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.interactor.VsfInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVsfInteractorFactory implements Factory<IVsfInteractor> {
  private final ApplicationModule module;

  private final Provider<VsfInteractor> interactorProvider;

  public ApplicationModule_ProvideVsfInteractorFactory(ApplicationModule module,
      Provider<VsfInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IVsfInteractor get() {
    // The VsfInteractor is resolved here, not at construction, so the dependencies it needs are
    // only built once an IVsfInteractor is requested.
    return provideVsfInteractor(module, interactorProvider.get());
  }

  public static ApplicationModule_ProvideVsfInteractorFactory create(ApplicationModule module,
      Provider<VsfInteractor> interactorProvider) {
    return new ApplicationModule_ProvideVsfInteractorFactory(module, interactorProvider);
  }

  public static IVsfInteractor provideVsfInteractor(ApplicationModule module,
      VsfInteractor interactor) {
    // checkNotNull returns the module's value untouched, or throws NullPointerException with the
    // message if that value is null.
    return Preconditions.checkNotNull(module.provideVsfInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
