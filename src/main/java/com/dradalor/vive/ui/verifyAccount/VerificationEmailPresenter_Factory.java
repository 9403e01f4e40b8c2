/*
 * Builds VerificationEmailPresenter instances from four providers, one per constructor argument.
 * create and the public constructor only store the providers. get asks each provider for a value
 * on every call and passes the values to newInstance, so each call yields a new presenter. The
 * type parameter V does nothing at run time and only fixes the view type of the returned
 * presenter.
 */
package com.dradalor.vive.ui.verifyAccount;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IAccountVerificationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationEmailPresenter_Factory<V extends VerificationEmailContract.View> implements Factory<VerificationEmailPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  private final Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider;

  public VerificationEmailPresenter_Factory(Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.accountVerificationInteractorProvider = accountVerificationInteractorProvider;
  }

  @Override
  public VerificationEmailPresenter<V> get() {
    // Argument order must match the presenter constructor: context, activity, account interactor,
    // verification interactor. Context and Activity come from separate providers.
    return newInstance(contextProvider.get(), activityProvider.get(), accountInteractorProvider.get(), accountVerificationInteractorProvider.get());
  }

  /**
   * Stores the four providers without calling them, so no presenter or dependency exists until get
   * runs.
   */
  public static <V extends VerificationEmailContract.View> VerificationEmailPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<Activity> activityProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider) {
    return new VerificationEmailPresenter_Factory<V>(contextProvider, activityProvider, accountInteractorProvider, accountVerificationInteractorProvider);
  }

  /**
   * Calls the presenter constructor directly, so a presenter can be built from plain values
   * without any providers.
   */
  public static <V extends VerificationEmailContract.View> VerificationEmailPresenter<V> newInstance(
      Context context, Activity activity, IAccountInteractor accountInteractor,
      IAccountVerificationInteractor accountVerificationInteractor) {
    return new VerificationEmailPresenter<V>(context, activity, accountInteractor, accountVerificationInteractor);
  }
}
