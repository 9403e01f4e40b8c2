/*
 * Builds ChangePasswordPresenter instances for dependency injection. create stores three
 * providers, and each get() pulls a context, an activity and an interactor from them and passes
 * them to newInstance, producing a new presenter on every call.
 */
package com.dradalor.vive.ui.changePassword;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.IUserInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory<V extends ChangePasswordContract.View>
    implements Factory<ChangePasswordPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<IUserInfoInteractor> userInfoInteractorProvider;

  public ChangePasswordPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
  }

  @Override
  public ChangePasswordPresenter<V> get() {
    // The providers are asked again on every call, so no presenter or dependency is cached here.
    return newInstance(
        contextProvider.get(), activityProvider.get(), userInfoInteractorProvider.get());
  }

  public static <V extends ChangePasswordContract.View> ChangePasswordPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider) {
    return new ChangePasswordPresenter_Factory<V>(
        contextProvider, activityProvider, userInfoInteractorProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies and need no providers.
   */
  public static <V extends ChangePasswordContract.View> ChangePasswordPresenter<V> newInstance(
      Context context, Activity activity, IUserInfoInteractor userInfoInteractor) {
    return new ChangePasswordPresenter<V>(context, activity, userInfoInteractor);
  }
}
