/*
 * Lets the dependency graph build hub details presenters. get() draws a hub sync interactor from
 * the held provider and passes it to newInstance, which calls the presenter's constructor. No
 * instance is cached, so every get() yields a separate presenter.
 */
package com.dradalor.vive.ui.projects.hubDetails;

import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds presenters for injection, asking the provider for a fresh interactor on each get().
 */
public final class HubDetailsPresenter_Factory<V extends HubDetailsContract.View> implements Factory<HubDetailsPresenter<V>> {
  /**
   * Read once per get(); whether it returns a shared interactor depends on how the provider is
   * bound.
   */
  private final Provider<HubSyncInteractor> hubSyncInteractorProvider;

  public HubDetailsPresenter_Factory(Provider<HubSyncInteractor> hubSyncInteractorProvider) {
    this.hubSyncInteractorProvider = hubSyncInteractorProvider;
  }

  @Override
  public HubDetailsPresenter<V> get() {
    return newInstance(hubSyncInteractorProvider.get());
  }

  /**
   * The caller chooses V, and the factory never uses it, so one provider can back factories for
   * any view type.
   */
  public static <V extends HubDetailsContract.View> HubDetailsPresenter_Factory<V> create(
      Provider<HubSyncInteractor> hubSyncInteractorProvider) {
    return new HubDetailsPresenter_Factory<V>(hubSyncInteractorProvider);
  }

  public static <V extends HubDetailsContract.View> HubDetailsPresenter<V> newInstance(
      HubSyncInteractor hubSyncInteractor) {
    return new HubDetailsPresenter<V>(hubSyncInteractor);
  }
}
