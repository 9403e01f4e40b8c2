/*
 * Exposes the hand-off customer-info presenter under its contract interface. The factory keeps a
 * fixed ActivityModule and a provider of the concrete HandOffCustomerInfoPresenter. get fetches a
 * presenter, passes it to provideHandOffCustomerInfoPresenter on the module and returns the
 * non-null result.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoContract;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHandOffCustomerInfoPresenterFactory implements Factory<HandOffCustomerInfoContract.Presenter<HandOffCustomerInfoContract.View>> {
  /**
   * The module whose provide method decides which object is returned for the supplied presenter.
   */
  private final ActivityModule module;

  private final Provider<HandOffCustomerInfoPresenter<HandOffCustomerInfoContract.View>> presenterProvider;

  public ActivityModule_ProvideHandOffCustomerInfoPresenterFactory(ActivityModule module,
      Provider<HandOffCustomerInfoPresenter<HandOffCustomerInfoContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HandOffCustomerInfoContract.Presenter<HandOffCustomerInfoContract.View> get() {
    // The provider is consulted on every call, so this factory adds no caching of its own.
    return provideHandOffCustomerInfoPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHandOffCustomerInfoPresenterFactory create(
      ActivityModule module,
      Provider<HandOffCustomerInfoPresenter<HandOffCustomerInfoContract.View>> presenterProvider) {
    return new ActivityModule_ProvideHandOffCustomerInfoPresenterFactory(module, presenterProvider);
  }

  public static HandOffCustomerInfoContract.Presenter<HandOffCustomerInfoContract.View> provideHandOffCustomerInfoPresenter(
      ActivityModule instance,
      HandOffCustomerInfoPresenter<HandOffCustomerInfoContract.View> presenter) {
    // A null module result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideHandOffCustomerInfoPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
