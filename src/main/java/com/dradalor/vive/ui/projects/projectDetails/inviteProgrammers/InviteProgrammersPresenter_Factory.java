/*
 * Builds InviteProgrammersPresenter instances for dependency injection. The factory holds one
 * provider per constructor argument, and each get pulls a value from all four and passes them to
 * the presenter constructor. create wraps four providers into a factory, while newInstance builds
 * a presenter from values already resolved. Both routes end in the same constructor call.
 */
package com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers;

import android.app.Activity;

import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.IVsfInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteProgrammersPresenter_Factory<V extends InviteProgrammersContract.View> implements Factory<InviteProgrammersPresenter<V>> {
  private final Provider<Activity> activityProvider;
  private final Provider<IProjectInteractor> projectInteractorProvider;
  private final Provider<IUserInfoInteractor> userInfoInteractorProvider;
  private final Provider<IVsfInteractor> vsfInteractorProvider;

  public InviteProgrammersPresenter_Factory(Provider<Activity> activityProvider,
      Provider<IProjectInteractor> projectInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IVsfInteractor> vsfInteractorProvider) {
    this.activityProvider = activityProvider;
    this.projectInteractorProvider = projectInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.vsfInteractorProvider = vsfInteractorProvider;
  }

  @Override
  public InviteProgrammersPresenter<V> get() {
    // Providers are read on every call, in constructor order: activity, project interactor, user
    // info interactor, then vsf interactor; each presenter gets whatever those providers return at
    // that moment.
    return newInstance(activityProvider.get(), projectInteractorProvider.get(), userInfoInteractorProvider.get(), vsfInteractorProvider.get());
  }

  /**
   * The view type V is chosen by the caller; the providers are stored as given, with no null check
   * here.
   */
  public static <V extends InviteProgrammersContract.View> InviteProgrammersPresenter_Factory<V> create(
      Provider<Activity> activityProvider,
      Provider<IProjectInteractor> projectInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IVsfInteractor> vsfInteractorProvider) {
    return new InviteProgrammersPresenter_Factory<V>(activityProvider, projectInteractorProvider, userInfoInteractorProvider, vsfInteractorProvider);
  }

  public static <V extends InviteProgrammersContract.View> InviteProgrammersPresenter<V> newInstance(
      Activity activity, IProjectInteractor projectInteractor, IUserInfoInteractor userInfoInteractor,
      IVsfInteractor vsfInteractor) {
    return new InviteProgrammersPresenter<V>(activity, projectInteractor, userInfoInteractor, vsfInteractor);
  }
}
