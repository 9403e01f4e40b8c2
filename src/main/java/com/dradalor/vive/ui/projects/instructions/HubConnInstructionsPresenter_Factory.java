/*
 * Builds HubConnInstructionsPresenter instances for Dagger from four providers. get() pulls one
 * instance from each provider and passes them to newInstance, which always constructs a new
 * presenter, so each get() call yields a separate presenter, though the dependencies may be shared
 * depending on their bindings. create is the static entry point that wraps the providers, and
 * newInstance is the plain constructor call for callers that already hold the dependencies. The
 * view type V is only a type parameter and takes no provider; the view is attached later through
 * setView.
 */
package com.dradalor.vive.ui.projects.instructions;

import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubConnInstructionsPresenter_Factory<V extends HubConnInstructionsContract.View> implements Factory<HubConnInstructionsPresenter<V>> {
  private final Provider<IViveInteractor> viveInteractorProvider;

  private final Provider<IHubDiscoveryService> hubDiscoveryServiceProvider;

  private final Provider<HubSyncInteractor> hubSyncInteractorProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  public HubConnInstructionsPresenter_Factory(Provider<IViveInteractor> viveInteractorProvider,
      Provider<IHubDiscoveryService> hubDiscoveryServiceProvider,
      Provider<HubSyncInteractor> hubSyncInteractorProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.viveInteractorProvider = viveInteractorProvider;
    this.hubDiscoveryServiceProvider = hubDiscoveryServiceProvider;
    this.hubSyncInteractorProvider = hubSyncInteractorProvider;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public HubConnInstructionsPresenter<V> get() {
    // Arguments follow the constructor's order: vive interactor, discovery service, sync
    // interactor, project interactor.
    return newInstance(viveInteractorProvider.get(), hubDiscoveryServiceProvider.get(), hubSyncInteractorProvider.get(), projectInteractorProvider.get());
  }

  public static <V extends HubConnInstructionsContract.View> HubConnInstructionsPresenter_Factory<V> create(
      Provider<IViveInteractor> viveInteractorProvider,
      Provider<IHubDiscoveryService> hubDiscoveryServiceProvider,
      Provider<HubSyncInteractor> hubSyncInteractorProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new HubConnInstructionsPresenter_Factory<V>(viveInteractorProvider, hubDiscoveryServiceProvider, hubSyncInteractorProvider, projectInteractorProvider);
  }

  public static <V extends HubConnInstructionsContract.View> HubConnInstructionsPresenter<V> newInstance(
      IViveInteractor viveInteractor, IHubDiscoveryService hubDiscoveryService,
      HubSyncInteractor hubSyncInteractor, IProjectInteractor projectInteractor) {
    // Construction also builds the discovery listener, but it is not registered until the
    // presenter's onStart runs.
    return new HubConnInstructionsPresenter<V>(viveInteractor, hubDiscoveryService, hubSyncInteractor, projectInteractor);
  }
}
