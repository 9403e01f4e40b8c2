/*
 * Builds HandOffPresenter instances for dependency injection with Dagger. It holds one
 * javax.inject Provider for each constructor argument, and each get() call asks every provider for
 * a value and passes them in constructor order to a new presenter. create wraps the providers, and
 * newInstance builds a presenter straight from ready-made values.
 */
package com.dradalor.vive.ui.handOff;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.IVsfInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only final provider references; it keeps no presenter, so every get() call creates a new
 * one.
 */
public final class HandOffPresenter_Factory<V extends HandOffContract.View> implements Factory<HandOffPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  private final Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private final Provider<IVsfInteractor> vsfInteractorProvider;

  public HandOffPresenter_Factory(Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<IProjectInteractor> projectInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IVsfInteractor> vsfInteractorProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.projectInteractorProvider = projectInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.vsfInteractorProvider = vsfInteractorProvider;
  }

  /**
   * The providers are read in constructor order: context, activity, project, user-info and VSF
   * interactors.
   */
  @Override
  public HandOffPresenter<V> get() {
    return newInstance(contextProvider.get(), activityProvider.get(), projectInteractorProvider.get(), userInfoInteractorProvider.get(), vsfInteractorProvider.get());
  }

  public static <V extends HandOffContract.View> HandOffPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<Activity> activityProvider,
      Provider<IProjectInteractor> projectInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IVsfInteractor> vsfInteractorProvider) {
    return new HandOffPresenter_Factory<V>(contextProvider, activityProvider, projectInteractorProvider, userInfoInteractorProvider, vsfInteractorProvider);
  }

  /**
   * Calls the injected constructor directly with no provider lookup; the returned presenter then
   * loads its project when onCreate runs.
   */
  public static <V extends HandOffContract.View> HandOffPresenter<V> newInstance(Context context,
      Activity activity, IProjectInteractor projectInteractor,
      IUserInfoInteractor userInfoInteractor, IVsfInteractor vsfInteractor) {
    return new HandOffPresenter<V>(context, activity, projectInteractor, userInfoInteractor, vsfInteractor);
  }
}
