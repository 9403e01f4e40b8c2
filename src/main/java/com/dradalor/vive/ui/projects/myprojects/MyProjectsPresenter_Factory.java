/*
 * Builds MyProjectsPresenter instances for Dagger from seven providers, one for each constructor
 * argument. The constructor and create only store the providers. get asks each provider for a
 * value in constructor order and hands the values to newInstance, which calls the presenter
 * constructor directly. The type parameter V only fixes which view type the presenter is built
 * for.
 */
package com.dradalor.vive.ui.projects.myprojects;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.interactor.UserInfoInteractor;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Generic over the view type, so one factory class can build presenters for any
 * MyProjectsContract.View.
 */
public final class MyProjectsPresenter_Factory<V extends MyProjectsContract.View>
    implements Factory<MyProjectsPresenter<V>> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved on each get call
   * and not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  private final Provider<UserInfoInteractor> userInfoInteractorProvider;

  private final Provider<ILocationInteractor> locationInteractorProvider;

  private final Provider<HubSyncInteractor> hubSyncInteractorProvider;

  private final Provider<IProjectDBProvider> projectDBProvider;

  private final Provider<Activity> activityProvider;

  public MyProjectsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<IProjectInteractor> projectInteractorProvider,
      Provider<UserInfoInteractor> userInfoInteractorProvider,
      Provider<ILocationInteractor> locationInteractorProvider,
      Provider<HubSyncInteractor> hubSyncInteractorProvider,
      Provider<IProjectDBProvider> projectDBProvider,
      Provider<Activity> activityProvider) {
    this.contextProvider = contextProvider;
    this.projectInteractorProvider = projectInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.hubSyncInteractorProvider = hubSyncInteractorProvider;
    this.projectDBProvider = projectDBProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MyProjectsPresenter<V> get() {
    return newInstance(
        contextProvider.get(),
        projectInteractorProvider.get(),
        userInfoInteractorProvider.get(),
        locationInteractorProvider.get(),
        hubSyncInteractorProvider.get(),
        projectDBProvider.get(),
        activityProvider.get());
  }

  /**
   * Same as the constructor, with V inferred at the call site; it adds no checks on the providers.
   */
  public static <V extends MyProjectsContract.View> MyProjectsPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<IProjectInteractor> projectInteractorProvider,
      Provider<UserInfoInteractor> userInfoInteractorProvider,
      Provider<ILocationInteractor> locationInteractorProvider,
      Provider<HubSyncInteractor> hubSyncInteractorProvider,
      Provider<IProjectDBProvider> projectDBProvider,
      Provider<Activity> activityProvider) {
    return new MyProjectsPresenter_Factory<>(
        contextProvider,
        projectInteractorProvider,
        userInfoInteractorProvider,
        locationInteractorProvider,
        hubSyncInteractorProvider,
        projectDBProvider,
        activityProvider);
  }

  /**
   * Skips the providers, so a presenter can be built from values already at hand. Argument order
   * matters because an Activity also fits the Context parameter.
   */
  public static <V extends MyProjectsContract.View> MyProjectsPresenter<V> newInstance(
      Context context,
      IProjectInteractor projectInteractor,
      UserInfoInteractor userInfoInteractor,
      ILocationInteractor locationInteractor,
      HubSyncInteractor hubSyncInteractor,
      IProjectDBProvider projectDBProvider,
      Activity activity) {
    // Arguments pass straight through, in the order the presenter constructor declares them.
    return new MyProjectsPresenter<>(
        context,
        projectInteractor,
        userInfoInteractor,
        locationInteractor,
        hubSyncInteractor,
        projectDBProvider,
        activity);
  }
}
