/*
 * Supplies presenters for injection: get and newInstance build a new presenter on each call, while
 * create returns one shared factory instance.
 */
package com.dradalor.vive.ui.handOff.customerInfo;

import dagger.internal.Factory;

public final class HandOffCustomerInfoPresenter_Factory<V extends HandOffCustomerInfoContract.View> implements Factory<HandOffCustomerInfoPresenter<V>> {
  private static final HandOffCustomerInfoPresenter_Factory INSTANCE = new HandOffCustomerInfoPresenter_Factory();

  @Override
  public HandOffCustomerInfoPresenter<V> get() {
    return newInstance();
  }

  public static <V extends HandOffCustomerInfoContract.View> HandOffCustomerInfoPresenter_Factory<V> create() {
    // The shared instance is cast to whatever view type the caller asks for; the cast holds
    // because the factory keeps no state of type V.
    return (HandOffCustomerInfoPresenter_Factory<V>) INSTANCE;
  }

  public static <V extends HandOffCustomerInfoContract.View> HandOffCustomerInfoPresenter<V> newInstance() {
    return new HandOffCustomerInfoPresenter<V>();
  }
}
