/*
 * Dagger factory that builds a presenter from an activity provider and an account-interactor
 * provider, generic over the view type. create only stores the providers, get builds a new
 * presenter on every call, and newInstance builds one straight from given values.
 */
package com.dradalor.vive.ui.emailResendConfirmation;

import android.app.Activity;

import com.dradalor.vive.core.IAccountInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailResendConfirmationPresenter_Factory<V extends EmailResendConfirmationContract.View> implements Factory<EmailResendConfirmationPresenter<V>> {
  private final Provider<Activity> activityProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  public EmailResendConfirmationPresenter_Factory(Provider<Activity> activityProvider, Provider<IAccountInteractor> accountInteractorProvider) {
    this.activityProvider = activityProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public EmailResendConfirmationPresenter<V> get() {
    // Each call fetches both dependencies and constructs a new presenter; nothing is cached here.
    return newInstance(activityProvider.get(), accountInteractorProvider.get());
  }

  public static <V extends EmailResendConfirmationContract.View> EmailResendConfirmationPresenter_Factory<V> create(Provider<Activity> activityProvider, Provider<IAccountInteractor> accountInteractorProvider) {
    return new EmailResendConfirmationPresenter_Factory<V>(activityProvider, accountInteractorProvider);
  }

  public static <V extends EmailResendConfirmationContract.View> EmailResendConfirmationPresenter<V> newInstance(Activity activity, IAccountInteractor accountInteractor) {
    return new EmailResendConfirmationPresenter<V>(activity, accountInteractor);
  }
}
