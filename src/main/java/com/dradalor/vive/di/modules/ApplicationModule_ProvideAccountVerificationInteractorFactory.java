/*
 * Produces IAccountVerificationInteractor values on demand. get() pulls an
 * AccountVerificationInteractor from its Provider and feeds it to
 * ApplicationModule.provideAccountVerificationInteractor through the static helper of the same
 * name. The module instance given at construction is reused for every call, while the interactor
 * comes from a fresh Provider lookup each time.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.interactor.AccountVerificationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAccountVerificationInteractorFactory
    implements Factory<IAccountVerificationInteractor> {
  private final ApplicationModule module;

  /**
   * Source of the concrete interactor, consulted once per get() call.
   */
  private final Provider<AccountVerificationInteractor> interactorProvider;

  public ApplicationModule_ProvideAccountVerificationInteractorFactory(
      ApplicationModule module, Provider<AccountVerificationInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IAccountVerificationInteractor get() {
    return provideAccountVerificationInteractor(module, interactorProvider.get());
  }

  public static ApplicationModule_ProvideAccountVerificationInteractorFactory create(
      ApplicationModule module, Provider<AccountVerificationInteractor> interactorProvider) {
    return new ApplicationModule_ProvideAccountVerificationInteractorFactory(
        module, interactorProvider);
  }

  public static IAccountVerificationInteractor provideAccountVerificationInteractor(
      ApplicationModule instance, AccountVerificationInteractor interactor) {
    // checkNotNull returns the module's result unchanged when it is non-null and throws
    // NullPointerException with the given message otherwise.
    return Preconditions.checkNotNull(
        instance.provideAccountVerificationInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
