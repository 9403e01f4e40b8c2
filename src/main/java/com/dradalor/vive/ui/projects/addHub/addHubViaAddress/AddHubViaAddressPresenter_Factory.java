/*
 * Builds AddHubViaAddressPresenter instances from four providers, one per constructor argument.
 * get pulls a value from each provider and passes them to newInstance, so every call yields a new
 * presenter. create only bundles the providers into a factory, and the type parameter carries the
 * view type through to the presenter unchanged.
 */
package com.dradalor.vive.ui.projects.addHub.addHubViaAddress;

import android.content.Context;

import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddHubViaAddressPresenter_Factory<V extends AddHubViaAddressContract.View> implements Factory<AddHubViaAddressPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<IViveInteractor> viveInteractorProvider;

  private final Provider<IHubDiscoveryService> hubDiscoveryServiceProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  public AddHubViaAddressPresenter_Factory(Provider<Context> contextProvider,
      Provider<IViveInteractor> viveInteractorProvider,
      Provider<IHubDiscoveryService> hubDiscoveryServiceProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.contextProvider = contextProvider;
    this.viveInteractorProvider = viveInteractorProvider;
    this.hubDiscoveryServiceProvider = hubDiscoveryServiceProvider;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public AddHubViaAddressPresenter<V> get() {
    // Each call constructs a new presenter, whose constructor also fetches the Wi-Fi manager and
    // builds the discovery listener.
    return newInstance(contextProvider.get(), viveInteractorProvider.get(), hubDiscoveryServiceProvider.get(), projectInteractorProvider.get());
  }

  public static <V extends AddHubViaAddressContract.View> AddHubViaAddressPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<IViveInteractor> viveInteractorProvider,
      Provider<IHubDiscoveryService> hubDiscoveryServiceProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new AddHubViaAddressPresenter_Factory<V>(contextProvider, viveInteractorProvider, hubDiscoveryServiceProvider, projectInteractorProvider);
  }

  /**
   * Builds a presenter from ready values without providers, using the same constructor that get
   * uses.
   */
  public static <V extends AddHubViaAddressContract.View> AddHubViaAddressPresenter<V> newInstance(Context context,
      IViveInteractor viveInteractor, IHubDiscoveryService hubDiscoveryService,
      IProjectInteractor projectInteractor) {
    return new AddHubViaAddressPresenter<V>(context, viveInteractor, hubDiscoveryService, projectInteractor);
  }
}
