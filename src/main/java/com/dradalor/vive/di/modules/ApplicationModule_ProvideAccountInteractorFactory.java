/*
 * Supplies the IAccountInteractor binding by taking an AccountInteractor from the injected
 * Provider and passing it to ApplicationModule.provideAccountInteractor. get() is the per-request
 * path and delegates to the static provideAccountInteractor, which can also be called directly
 * with an interactor that is already built. create() is only a shorthand for the constructor.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.interactor.AccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAccountInteractorFactory
    implements Factory<IAccountInteractor> {
  private final ApplicationModule module;

  private final Provider<AccountInteractor> interactorProvider;

  public ApplicationModule_ProvideAccountInteractorFactory(
      ApplicationModule module, Provider<AccountInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IAccountInteractor get() {
    // The interactor is fetched from the Provider at this point, on each call, rather than when
    // the factory is constructed.
    return provideAccountInteractor(module, interactorProvider.get());
  }

  public static ApplicationModule_ProvideAccountInteractorFactory create(
      ApplicationModule module, Provider<AccountInteractor> interactorProvider) {
    return new ApplicationModule_ProvideAccountInteractorFactory(module, interactorProvider);
  }

  public static IAccountInteractor provideAccountInteractor(
      ApplicationModule instance, AccountInteractor interactor) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null is never handed to an injection site.
    return Preconditions.checkNotNull(
        instance.provideAccountInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
