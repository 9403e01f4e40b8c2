/*
 * Sets the account interactor of a MyDradalorAuthenticatorService from a provider. create wraps
 * the provider, and injectMembers asks it for one IAccountInteractor on each call and hands it to
 * the static injectMAccountInteractor, which writes the field directly.
 */
package com.dradalor.vive.sync.auth;

import com.dradalor.vive.core.IAccountInteractor;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyDradalorAuthenticatorService_MembersInjector implements MembersInjector<MyDradalorAuthenticatorService> {
  /**
   * The provider's scope decides whether two services get the same interactor or separate ones.
   */
  private final Provider<IAccountInteractor> mAccountInteractorProvider;

  public MyDradalorAuthenticatorService_MembersInjector(
      Provider<IAccountInteractor> mAccountInteractorProvider) {
    this.mAccountInteractorProvider = mAccountInteractorProvider;
  }

  public static MembersInjector<MyDradalorAuthenticatorService> create(
      Provider<IAccountInteractor> mAccountInteractorProvider) {
    return new MyDradalorAuthenticatorService_MembersInjector(mAccountInteractorProvider);
  }

  @Override
  public void injectMembers(MyDradalorAuthenticatorService instance) {
    // get() runs again on every injection, so an unscoped provider builds a new interactor for
    // each service.
    injectMAccountInteractor(instance, mAccountInteractorProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.sync.auth.MyDradalorAuthenticatorService.mAccountInteractor")
  public static void injectMAccountInteractor(MyDradalorAuthenticatorService instance,
      IAccountInteractor mAccountInteractor) {
    instance.mAccountInteractor = mAccountInteractor;
  }
}
