/*
 * Builds CreateAccountPresenter objects for Dagger from one Provider per constructor argument.
 * get() asks every provider for a value on each call and passes the values, in constructor order,
 * to newInstance, so each call yields a new presenter. create builds the factory itself from the
 * providers, and newInstance builds a presenter from values already in hand.
 */
package com.dradalor.vive.ui.createAccount;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.IAppInteractor;
import com.dradalor.vive.core.ILocationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountPresenter_Factory<V extends CreateAccountContract.View> implements Factory<CreateAccountPresenter<V>> {
  /**
   * Each provider field matches one constructor parameter, and they keep the constructor's order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  private final Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider;

  private final Provider<ILocationInteractor> locationInteractorProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  public CreateAccountPresenter_Factory(Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<IAccountInteractor> accountInteractorProvider, Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider, Provider<ILocationInteractor> locationInteractorProvider, Provider<IAppInteractor> appInteractorProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.accountVerificationInteractorProvider = accountVerificationInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.appInteractorProvider = appInteractorProvider;
  }

  @Override
  public CreateAccountPresenter<V> get() {
    // Each provider is queried again on every call, so the presenter gets whatever instance that
    // binding supplies at that moment.
    return newInstance(contextProvider.get(), activityProvider.get(), accountInteractorProvider.get(), accountVerificationInteractorProvider.get(), locationInteractorProvider.get(), appInteractorProvider.get());
  }

  /**
   * Static entry point that wires the six providers into a new factory; the type parameter lets
   * callers fix the view type.
   */
  public static <V extends CreateAccountContract.View> CreateAccountPresenter_Factory<V> create(Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<IAccountInteractor> accountInteractorProvider, Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider, Provider<ILocationInteractor> locationInteractorProvider, Provider<IAppInteractor> appInteractorProvider) {
    return new CreateAccountPresenter_Factory<V>(contextProvider, activityProvider, accountInteractorProvider, accountVerificationInteractorProvider, locationInteractorProvider, appInteractorProvider);
  }

  /**
   * Creates a presenter directly, without providers; the argument order must match the presenter's
   * constructor.
   */
  public static <V extends CreateAccountContract.View> CreateAccountPresenter<V> newInstance(Context context, Activity activity, IAccountInteractor accountInteractor, IAccountVerificationInteractor accountVerificationInteractor, ILocationInteractor locationInteractor, IAppInteractor appInteractor) {
    return new CreateAccountPresenter<V>(context, activity, accountInteractor, accountVerificationInteractor, locationInteractor, appInteractor);
  }
}
