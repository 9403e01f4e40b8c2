/*
 * Lets the dependency graph build settings presenters. get() draws one value from each of seven
 * providers and passes them, in constructor order, to newInstance, which calls the presenter's
 * constructor. No instance is cached, so each get() yields a separate presenter.
 */
package com.dradalor.vive.ui.settings;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.interactor.ContactsInteractor;
import com.dradalor.vive.core.interactor.HubInteractor;
import com.dradalor.vive.core.interactor.ProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new UserSettingsPresenter on every get(), reading each dependency from its provider.
 */
public final class UserSettingsPresenter_Factory<V extends UserSettingsContract.View>
    implements Factory<UserSettingsPresenter<V>> {
  private final Provider<Context> appContextProvider;

  /**
   * Supplies the activity that the presenter passes to its sync check task.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  /**
   * A concrete ProjectInteractor rather than an interface type; the presenter runs its sync check
   * with it.
   */
  private final Provider<ProjectInteractor> projectInteractorProvider;

  private final Provider<HubInteractor> hubInteractorProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  public UserSettingsPresenter_Factory(Provider<Context> appContextProvider,
      Provider<Activity> activityProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<ProjectInteractor> projectInteractorProvider,
      Provider<HubInteractor> hubInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider) {
    this.appContextProvider = appContextProvider;
    this.activityProvider = activityProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.projectInteractorProvider = projectInteractorProvider;
    this.hubInteractorProvider = hubInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
  }

  @Override
  public UserSettingsPresenter<V> get() {
    // All seven providers are read on every call, including those whose values the presenter does
    // not keep; any one of them that fails makes get() fail.
    return newInstance(appContextProvider.get(), activityProvider.get(),
        userInfoInteractorProvider.get(), accountInteractorProvider.get(),
        projectInteractorProvider.get(), hubInteractorProvider.get(),
        contactsInteractorProvider.get());
  }

  /**
   * Same result as the constructor; V is chosen by the caller and never read.
   */
  public static <V extends UserSettingsContract.View> UserSettingsPresenter_Factory<V> create(
      Provider<Context> appContextProvider, Provider<Activity> activityProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<ProjectInteractor> projectInteractorProvider,
      Provider<HubInteractor> hubInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider) {
    return new UserSettingsPresenter_Factory<V>(appContextProvider, activityProvider,
        userInfoInteractorProvider, accountInteractorProvider, projectInteractorProvider,
        hubInteractorProvider, contactsInteractorProvider);
  }

  /**
   * Builds a presenter directly from values already at hand. The argument order must match the
   * presenter constructor exactly, because the two Context-free interactor interfaces and the
   * three concrete interactors are all passed by position.
   */
  public static <V extends UserSettingsContract.View> UserSettingsPresenter<V> newInstance(
      Context appContext, Activity activity, IUserInfoInteractor userInfoInteractor,
      IAccountInteractor accountInteractor, ProjectInteractor projectInteractor,
      HubInteractor hubInteractor, ContactsInteractor contactsInteractor) {
    return new UserSettingsPresenter<V>(appContext, activity, userInfoInteractor,
        accountInteractor, projectInteractor, hubInteractor, contactsInteractor);
  }
}
