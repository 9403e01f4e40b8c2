/*
 * Dagger factory that builds a new SenderDetailsPresenter on each get, asking its provider for the
 * project interactor at that moment; create wraps a provider, and newInstance builds straight from
 * an interactor.
 */
package com.dradalor.vive.ui.projects.projectDetails.senderDetails;

import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SenderDetailsPresenter_Factory<V extends SenderDetailsContact.View> implements Factory<SenderDetailsPresenter<V>> {
  private final Provider<IProjectInteractor> projectInteractorProvider;

  public SenderDetailsPresenter_Factory(Provider<IProjectInteractor> projectInteractorProvider) {
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public SenderDetailsPresenter<V> get() {
    return newInstance(projectInteractorProvider.get());
  }

  public static <V extends SenderDetailsContact.View> SenderDetailsPresenter_Factory<V> create(Provider<IProjectInteractor> projectInteractorProvider) {
    return new SenderDetailsPresenter_Factory<V>(projectInteractorProvider);
  }

  /**
   * Static path used by get, and also usable wherever an interactor is already at hand without
   * going through a provider.
   */
  public static <V extends SenderDetailsContact.View> SenderDetailsPresenter<V> newInstance(IProjectInteractor projectInteractor) {
    return new SenderDetailsPresenter<V>(projectInteractor);
  }
}
