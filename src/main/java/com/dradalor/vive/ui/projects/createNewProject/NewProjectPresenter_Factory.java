/*
 * Builds NewProjectPresenter instances for Dagger from four providers. Each get() call reads one
 * fresh value from every provider and constructs a new presenter, so no presenter is cached here.
 * The static create method wraps the providers in a factory, and newInstance is a plain
 * pass-through to the constructor, keeping the argument order context, activity, project
 * interactor and location interactor. The type parameter V is only carried through to the
 * presenter.
 */
package com.dradalor.vive.ui.projects.createNewProject;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewProjectPresenter_Factory<V extends NewProjectContract.View> implements Factory<NewProjectPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  private final Provider<ILocationInteractor> locationInteractorProvider;

  public NewProjectPresenter_Factory(Provider<Context> contextProvider,
                                     Provider<Activity> activityProvider,
                                     Provider<IProjectInteractor> projectInteractorProvider,
                                     Provider<ILocationInteractor> locationInteractorProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.projectInteractorProvider = projectInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  /**
   * Provider values are read in constructor argument order, one call each per presenter built.
   */
  @Override
  public NewProjectPresenter<V> get() {
    return newInstance(
        contextProvider.get(),
        activityProvider.get(),
        projectInteractorProvider.get(),
        locationInteractorProvider.get());
  }

  public static <V extends NewProjectContract.View> NewProjectPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<IProjectInteractor> projectInteractorProvider,
      Provider<ILocationInteractor> locationInteractorProvider) {
    return new NewProjectPresenter_Factory<V>(contextProvider, activityProvider, projectInteractorProvider, locationInteractorProvider);
  }

  /**
   * Callable without providers when the dependencies are already at hand.
   */
  public static <V extends NewProjectContract.View> NewProjectPresenter<V> newInstance(
      Context appContext, Activity activity, IProjectInteractor projectInteractor,
      ILocationInteractor locationInteractor) {
    return new NewProjectPresenter<V>(appContext, activity, projectInteractor, locationInteractor);
  }
}
