/*
 * Builds AddHubPresenter instances for injection. get pulls one value from each of the four
 * providers and passes them to newInstance, so each call yields a new presenter with no caching
 * here. create wraps the providers in a factory, and newInstance builds a presenter directly from
 * dependencies that are already resolved.
 */
package com.dradalor.vive.ui.projects.addHub;

import android.app.Activity;

import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddHubPresenter_Factory<V extends AddHubContract.View> implements Factory<AddHubPresenter<V>> {
  private final Provider<Activity> activityProvider;

  private final Provider<IViveInteractor> viveInteractorProvider;

  private final Provider<IHubDiscoveryService> hubDiscoveryServiceProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  public AddHubPresenter_Factory(
      Provider<Activity> activityProvider,
      Provider<IViveInteractor> viveInteractorProvider,
      Provider<IHubDiscoveryService> hubDiscoveryServiceProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.activityProvider = activityProvider;
    this.viveInteractorProvider = viveInteractorProvider;
    this.hubDiscoveryServiceProvider = hubDiscoveryServiceProvider;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public AddHubPresenter<V> get() {
    return newInstance(
        activityProvider.get(),
        viveInteractorProvider.get(),
        hubDiscoveryServiceProvider.get(),
        projectInteractorProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get is called.
   */
  public static <V extends AddHubContract.View> AddHubPresenter_Factory<V> create(
      Provider<Activity> activityProvider,
      Provider<IViveInteractor> viveInteractorProvider,
      Provider<IHubDiscoveryService> hubDiscoveryServiceProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new AddHubPresenter_Factory<V>(
        activityProvider, viveInteractorProvider, hubDiscoveryServiceProvider, projectInteractorProvider);
  }

  /**
   * Lets callers build a presenter without providers; the type parameter only fixes the view type
   * the presenter will accept.
   */
  public static <V extends AddHubContract.View> AddHubPresenter<V> newInstance(
      Activity activity,
      IViveInteractor viveInteractor,
      IHubDiscoveryService hubDiscoveryService,
      IProjectInteractor projectInteractor) {
    return new AddHubPresenter<V>(activity, viveInteractor, hubDiscoveryService, projectInteractor);
  }
}
