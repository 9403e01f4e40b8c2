/*
 * Dagger factory for the presenter: create returns one shared factory cast to the requested type
 * parameter, and each get builds a new presenter, since the constructor takes no dependencies.
 */
package com.dradalor.vive.ui.forgotPassword.unregisteredEmail;

import dagger.internal.Factory;

public final class NewEmailPresenter_Factory<V extends NewEmailContract.View>
    implements Factory<NewEmailPresenter<V>> {
  @Override
  public NewEmailPresenter<V> get() {
    return newInstance();
  }

  @SuppressWarnings("rawtypes")
  private static final class InstanceHolder {
    @SuppressWarnings("unchecked")
    private static final NewEmailPresenter_Factory INSTANCE = new NewEmailPresenter_Factory();
  }

  @SuppressWarnings("unchecked")
  public static <V extends NewEmailContract.View> NewEmailPresenter_Factory<V> create() {
    return (NewEmailPresenter_Factory<V>) InstanceHolder.INSTANCE;
  }

  @SuppressWarnings("unchecked")
  public static <V extends NewEmailContract.View> NewEmailPresenter<V> newInstance() {
    return new NewEmailPresenter<V>();
  }
}
