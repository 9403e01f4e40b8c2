/*
 * Builds LimitedViewPresenter instances for the injection framework, taking the HubSyncInteractor
 * from a provider.
 */
package com.dradalor.vive.ui.projects.hubDetails.limitedView;

import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitedViewPresenter_Factory<V extends LimitedViewContract.View> implements Factory<LimitedViewPresenter<V>> {
  private final Provider<HubSyncInteractor> hubSyncInteractorProvider;

  public LimitedViewPresenter_Factory(Provider<HubSyncInteractor> hubSyncInteractorProvider) {
    this.hubSyncInteractorProvider = hubSyncInteractorProvider;
  }

  @Override
  public LimitedViewPresenter<V> get() {
    // Asks the provider again on every call and returns a new presenter each time.
    return newInstance(hubSyncInteractorProvider.get());
  }

  public static <V extends LimitedViewContract.View> LimitedViewPresenter_Factory<V> create(
      Provider<HubSyncInteractor> hubSyncInteractorProvider) {
    return new LimitedViewPresenter_Factory<V>(hubSyncInteractorProvider);
  }

  /**
   * Builds a presenter directly from an interactor, with no provider involved.
   */
  public static <V extends LimitedViewContract.View>  LimitedViewPresenter<V> newInstance(HubSyncInteractor hubSyncInteractor) {
    return new LimitedViewPresenter<V>(hubSyncInteractor);
  }
}
