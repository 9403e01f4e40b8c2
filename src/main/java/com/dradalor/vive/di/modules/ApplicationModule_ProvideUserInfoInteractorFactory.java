/*
 * Supplies IUserInfoInteractor: the module and a Provider of UserInfoInteractor are stored on
 * construction, and get() resolves the UserInfoInteractor and passes it to
 * ApplicationModule.provideUserInfoInteractor.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.interactor.UserInfoInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserInfoInteractorFactory implements Factory<IUserInfoInteractor> {
  private final ApplicationModule module;

  private final Provider<UserInfoInteractor> interactorProvider;

  public ApplicationModule_ProvideUserInfoInteractorFactory(ApplicationModule module,
      Provider<UserInfoInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IUserInfoInteractor get() {
    // interactorProvider.get() runs first, so a failure while building the UserInfoInteractor
    // propagates before the module method is called.
    return provideUserInfoInteractor(module, interactorProvider.get());
  }

  public static ApplicationModule_ProvideUserInfoInteractorFactory create(ApplicationModule module,
      Provider<UserInfoInteractor> interactorProvider) {
    return new ApplicationModule_ProvideUserInfoInteractorFactory(module, interactorProvider);
  }

  public static IUserInfoInteractor provideUserInfoInteractor(ApplicationModule module,
      UserInfoInteractor interactor) {
    // Returns the module's result unchanged unless it is null, in which case NullPointerException
    // is thrown.
    return Preconditions.checkNotNull(module.provideUserInfoInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
