/*
 * Builds CompleteViewPresenter instances for injection. get asks the HubSyncInteractor provider
 * for an interactor and constructs a new presenter on every call, so any reuse of instances comes
 * from the binding rather than from this class.
 */
package com.dradalor.vive.ui.projects.hubDetails.completeView;

import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteViewPresenter_Factory<V extends CompleteViewContract.View> implements Factory<CompleteViewPresenter<V>> {
  private final Provider<HubSyncInteractor> hubSyncInteractorProvider;

  public CompleteViewPresenter_Factory(
      Provider<HubSyncInteractor> hubSyncInteractorProvider) {
    this.hubSyncInteractorProvider = hubSyncInteractorProvider;
  }

  @Override
  public CompleteViewPresenter<V> get() {
    return newInstance(hubSyncInteractorProvider.get());
  }

  public static <V extends CompleteViewContract.View> CompleteViewPresenter_Factory<V> create(
      Provider<HubSyncInteractor> hubSyncInteractorProvider) {
    return new CompleteViewPresenter_Factory<V>(hubSyncInteractorProvider);
  }

  /**
   * Constructs a presenter directly from the given interactor, without going through a provider.
   */
  public static <V extends CompleteViewContract.View> CompleteViewPresenter<V> newInstance(
      HubSyncInteractor hubSyncInteractor) {
    return new CompleteViewPresenter<V>(hubSyncInteractor);
  }
}
