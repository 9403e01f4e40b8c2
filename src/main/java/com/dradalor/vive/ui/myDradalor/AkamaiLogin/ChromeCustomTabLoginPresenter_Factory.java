/*
 * Builds ChromeCustomTabLoginPresenter instances for Dagger from an Activity, a user info
 * interactor and an app interactor. get asks all three providers for a value and passes them to
 * newInstance, which runs the presenter constructor in that same order. create only wraps the
 * providers, and newInstance can be called directly when the dependencies are already at hand.
 */
package com.dradalor.vive.ui.myDradalor.AkamaiLogin;

import android.app.Activity;

import com.dradalor.vive.core.IAppInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromeCustomTabLoginPresenter_Factory<
        V extends ChromeCustomTabLoginContract.View>
    implements Factory<ChromeCustomTabLoginPresenter<V>> {
  private final Provider<Activity> activityProvider;

  private final Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  public ChromeCustomTabLoginPresenter_Factory(
      Provider<Activity> activityProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IAppInteractor> appInteractorProvider) {
    this.activityProvider = activityProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.appInteractorProvider = appInteractorProvider;
  }

  @Override
  public ChromeCustomTabLoginPresenter<V> get() {
    return newInstance(activityProvider.get(), userInfoInteractorProvider.get(), appInteractorProvider.get());
  }

  /**
   * V is not tied to any argument; the type the caller expects fixes it.
   */
  public static <V extends ChromeCustomTabLoginContract.View> ChromeCustomTabLoginPresenter_Factory<V> create(
      Provider<Activity> activityProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IAppInteractor> appInteractorProvider) {
    return new ChromeCustomTabLoginPresenter_Factory<V>(activityProvider, userInfoInteractorProvider, appInteractorProvider);
  }

  public static <V extends ChromeCustomTabLoginContract.View> ChromeCustomTabLoginPresenter<V> newInstance(
      Activity activity, IUserInfoInteractor userInfoInteractor, IAppInteractor appInteractor) {
    return new ChromeCustomTabLoginPresenter<V>(activity, userInfoInteractor, appInteractor);
  }
}
