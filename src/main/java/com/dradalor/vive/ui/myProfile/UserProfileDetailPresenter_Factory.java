/*
 * Builds UserProfileDetailPresenter instances for Dagger from four providers, one per constructor
 * argument. The static create method wraps the providers in a factory, and get() pulls a current
 * value from every provider and hands them to newInstance. newInstance calls the constructor
 * directly, so a presenter can also be built without providers.
 */
package com.dradalor.vive.ui.myProfile;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileDetailPresenter_Factory<V extends UserProfileDetailContract.View> implements Factory<UserProfileDetailPresenter<V>> {
  /**
   * Providers are held rather than values so that each get() can obtain the current dependencies.
   * The argument order matches the presenter constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  private final Provider<Activity> activityProvider;

  public UserProfileDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider, Provider<Activity> activityProvider) {
    this.contextProvider = contextProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public UserProfileDetailPresenter<V> get() {
    // Each call reads every provider again and returns a new presenter. No instance is cached
    // here, so any sharing depends on the scope behind the providers.
    return newInstance(contextProvider.get(), userInfoInteractorProvider.get(), accountInteractorProvider.get(), activityProvider.get());
  }

  public static <V extends UserProfileDetailContract.View> UserProfileDetailPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<Activity> activityProvider) {
    return new UserProfileDetailPresenter_Factory<V>(contextProvider, userInfoInteractorProvider, accountInteractorProvider, activityProvider);
  }

  public static <V extends UserProfileDetailContract.View> UserProfileDetailPresenter<V> newInstance(Context context,
      IUserInfoInteractor userInfoInteractor, IAccountInteractor accountInteractor,
      Activity activity) {
    return new UserProfileDetailPresenter<V>(context, userInfoInteractor, accountInteractor, activity);
  }
}
