/*
 * Binds IAppInteractor by asking ApplicationModule.provideAppInteractor to expose an AppInteractor
 * obtained from the injected Provider. The instance method get() and the static
 * provideAppInteractor share one path: get() resolves the dependency, and the static method
 * performs the module call and the null check.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.IAppInteractor;
import com.dradalor.vive.core.interactor.AppInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppInteractorFactory
    implements Factory<IAppInteractor> {
  private final ApplicationModule module;

  private final Provider<AppInteractor> interactorProvider;

  public ApplicationModule_ProvideAppInteractorFactory(
      ApplicationModule module, Provider<AppInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IAppInteractor get() {
    return provideAppInteractor(module, interactorProvider.get());
  }

  public static ApplicationModule_ProvideAppInteractorFactory create(
      ApplicationModule module, Provider<AppInteractor> interactorProvider) {
    return new ApplicationModule_ProvideAppInteractorFactory(module, interactorProvider);
  }

  public static IAppInteractor provideAppInteractor(
      ApplicationModule instance, AppInteractor interactor) {
    // A module method that returns null makes this throw a NullPointerException carrying the
    // message.
    return Preconditions.checkNotNull(
        instance.provideAppInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
