/*
 * Builds ProjectListPresenter instances for injection. get asks both providers for their current
 * values on each call and returns a new presenter every time, while newInstance builds one
 * directly from given values.
 */
package com.dradalor.vive.ui.projects.myprojects.multipleproject;

import android.app.Activity;

import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectListPresenter_Factory<V extends ProjectListContract.View> implements Factory<ProjectListPresenter<V>> {
  private final Provider<Activity> activityProvider;

  private final Provider<IProjectDBProvider> projectDBProvider;

  public ProjectListPresenter_Factory(Provider<Activity> activityProvider,
      Provider<IProjectDBProvider> projectDBProvider) {
    this.activityProvider = activityProvider;
    this.projectDBProvider = projectDBProvider;
  }

  @Override
  public ProjectListPresenter<V> get() {
    return newInstance(activityProvider.get(), projectDBProvider.get());
  }

  public static <V extends ProjectListContract.View> ProjectListPresenter_Factory<V> create(
      Provider<Activity> activityProvider, Provider<IProjectDBProvider> projectDBProvider) {
    // Only stores the providers; nothing is fetched until get is called.
    return new ProjectListPresenter_Factory<V>(activityProvider, projectDBProvider);
  }

  public static <V extends ProjectListContract.View> ProjectListPresenter<V> newInstance(
      Activity activity, IProjectDBProvider projectDBProvider) {
    return new ProjectListPresenter<V>(activity, projectDBProvider);
  }
}
