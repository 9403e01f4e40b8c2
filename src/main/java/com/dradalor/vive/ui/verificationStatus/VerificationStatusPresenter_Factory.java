/*
 * Builds VerificationStatusPresenter instances from providers for the context, the activity and
 * the account verification interactor. Each get call pulls a value from all three providers and
 * passes them to newInstance, which calls the constructor, so every call yields a new presenter.
 */
package com.dradalor.vive.ui.verificationStatus;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.IAccountVerificationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationStatusPresenter_Factory<V extends VerificationStatusContract.View> implements Factory<VerificationStatusPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider;

  public VerificationStatusPresenter_Factory(Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.accountVerificationInteractorProvider = accountVerificationInteractorProvider;
  }

  @Override
  public VerificationStatusPresenter<V> get() {
    // Provider order must match the constructor: context, activity, then interactor.
    return newInstance(contextProvider.get(), activityProvider.get(), accountVerificationInteractorProvider.get());
  }

  public static <V extends VerificationStatusContract.View> VerificationStatusPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<Activity> activityProvider,
      Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider) {
    // Only stores the providers; nothing is fetched until get is called.
    return new VerificationStatusPresenter_Factory<V>(contextProvider, activityProvider, accountVerificationInteractorProvider);
  }

  public static <V extends VerificationStatusContract.View> VerificationStatusPresenter<V> newInstance(
      Context context, Activity activity,
      IAccountVerificationInteractor accountVerificationInteractor) {
    // Lets callers build a presenter from ready values without providers; the type parameter V is
    // inferred at the call site.
    return new VerificationStatusPresenter<>(context, activity, accountVerificationInteractor);
  }
}
