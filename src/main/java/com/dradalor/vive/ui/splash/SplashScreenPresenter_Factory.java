/*
 * Builds splash presenters for Dagger from seven providers. The constructor or create stores them;
 * get resolves each one and hands the values to newInstance, which calls the presenter constructor
 * with the arguments in the same order. The type parameter V only carries the view type through to
 * the presenter. The factory keeps no state besides the providers.
 */
package com.dradalor.vive.ui.splash;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.IAppInteractor;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.IVsfInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashScreenPresenter_Factory<V extends SplashScreenContract.View> implements Factory<SplashScreenPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<IUserInfoInteractor> iUserInfoInteractorProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider;

  private final Provider<IVsfInteractor> iVsfInteractorProvider;

  private final Provider<ILocationInteractor> iLocationInteractorProvider;

  // Each parameter is a Provider of a distinct type, and generics are invariant, so passing
  // providers in the wrong order fails to compile instead of wiring the wrong dependency.
  public SplashScreenPresenter_Factory(Provider<Context> contextProvider,
      Provider<Activity> activityProvider, Provider<IUserInfoInteractor> iUserInfoInteractorProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider,
      Provider<IVsfInteractor> iVsfInteractorProvider,
      Provider<ILocationInteractor> iLocationInteractorProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.iUserInfoInteractorProvider = iUserInfoInteractorProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.accountVerificationInteractorProvider = accountVerificationInteractorProvider;
    this.iVsfInteractorProvider = iVsfInteractorProvider;
    this.iLocationInteractorProvider = iLocationInteractorProvider;
  }

  @Override
  public SplashScreenPresenter<V> get() {
    // Providers are resolved in constructor order on every call, so each get() builds a new
    // presenter.
    return newInstance(contextProvider.get(), activityProvider.get(), iUserInfoInteractorProvider.get(), appInteractorProvider.get(), accountVerificationInteractorProvider.get(), iVsfInteractorProvider.get(), iLocationInteractorProvider.get());
  }

  // Static so that a caller can build the factory once and keep it; V is inferred from where the
  // result is used.
  public static <V extends SplashScreenContract.View> SplashScreenPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<Activity> activityProvider,
      Provider<IUserInfoInteractor> iUserInfoInteractorProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider,
      Provider<IVsfInteractor> iVsfInteractorProvider,
      Provider<ILocationInteractor> iLocationInteractorProvider) {
    return new SplashScreenPresenter_Factory<V>(contextProvider, activityProvider, iUserInfoInteractorProvider, appInteractorProvider, accountVerificationInteractorProvider, iVsfInteractorProvider, iLocationInteractorProvider);
  }

  // Lets callers build a presenter from ready dependencies without going through providers.
  public static <V extends SplashScreenContract.View> SplashScreenPresenter<V> newInstance(
      Context context, Activity activity, IUserInfoInteractor iUserInfoInteractor,
      IAppInteractor appInteractor, IAccountVerificationInteractor accountVerificationInteractor,
      IVsfInteractor iVsfInteractor, ILocationInteractor iLocationInteractor) {
    // No null checks are made; whatever the providers returned reaches the presenter constructor
    // unchanged.
    return new SplashScreenPresenter<V>(context, activity, iUserInfoInteractor, appInteractor, accountVerificationInteractor, iVsfInteractor, iLocationInteractor);
  }
}
