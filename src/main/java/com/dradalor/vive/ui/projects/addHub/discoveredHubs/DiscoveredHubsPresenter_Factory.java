/*
 * Builds DiscoveredHubsPresenter instances for Dagger. On each get() call it pulls the context,
 * Vive interactor, discovery service and project interactor from their providers and passes them
 * to newInstance in constructor order.
 */
package com.dradalor.vive.ui.projects.addHub.discoveredHubs;

import android.content.Context;

import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveredHubsPresenter_Factory<V extends DiscoveredHubsContract.View>
    implements Factory<DiscoveredHubsPresenter<V>> {
  /**
   * The providers are held and queried lazily. Each get() asks every provider again, so whether
   * the same objects are shared depends on how those providers are bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IViveInteractor> viveInteractorProvider;

  private final Provider<IHubDiscoveryService> hubDiscoveryServiceProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  public DiscoveredHubsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<IViveInteractor> viveInteractorProvider,
      Provider<IHubDiscoveryService> hubDiscoveryServiceProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.contextProvider = contextProvider;
    this.viveInteractorProvider = viveInteractorProvider;
    this.hubDiscoveryServiceProvider = hubDiscoveryServiceProvider;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public DiscoveredHubsPresenter<V> get() {
    // Every call constructs a new presenter; nothing is cached in this factory.
    return newInstance(
        contextProvider.get(),
        viveInteractorProvider.get(),
        hubDiscoveryServiceProvider.get(),
        projectInteractorProvider.get());
  }

  /**
   * Wraps the four providers in a factory. The type parameter V is inferred at the call site and
   * does not change the providers.
   */
  public static <V extends DiscoveredHubsContract.View>
      DiscoveredHubsPresenter_Factory<V> create(
          Provider<Context> contextProvider,
          Provider<IViveInteractor> viveInteractorProvider,
          Provider<IHubDiscoveryService> hubDiscoveryServiceProvider,
          Provider<IProjectInteractor> projectInteractorProvider) {
    return new DiscoveredHubsPresenter_Factory<>(
        contextProvider,
        viveInteractorProvider,
        hubDiscoveryServiceProvider,
        projectInteractorProvider);
  }

  /**
   * Constructs a presenter directly from ready objects, without providers. The argument order must
   * match the presenter's constructor.
   */
  public static <V extends DiscoveredHubsContract.View> DiscoveredHubsPresenter<V> newInstance(
      Context context,
      IViveInteractor viveInteractor,
      IHubDiscoveryService hubDiscoveryService,
      IProjectInteractor projectInteractor) {
    return new DiscoveredHubsPresenter<V>(
        context, viveInteractor, hubDiscoveryService, projectInteractor);
  }
}
