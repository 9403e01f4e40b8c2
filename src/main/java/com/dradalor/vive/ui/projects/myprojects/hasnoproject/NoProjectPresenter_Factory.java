/*
 * Builds NoProjectPresenter instances for Dagger from a single context provider. get fetches a
 * context on each call and passes it to newInstance, which calls the presenter constructor, so
 * every get returns a new presenter.
 */
package com.dradalor.vive.ui.projects.myprojects.hasnoproject;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoProjectPresenter_Factory<V extends NoProjectContract.View>
    implements Factory<NoProjectPresenter<V>> {
  private final Provider<Context> contextProvider;

  public NoProjectPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NoProjectPresenter<V> get() {
    return newInstance(contextProvider.get());
  }

  public static <V extends NoProjectContract.View> NoProjectPresenter_Factory<V> create(
      Provider<Context> contextProvider) {
    return new NoProjectPresenter_Factory<>(contextProvider);
  }

  public static <V extends NoProjectContract.View> NoProjectPresenter<V> newInstance(
      Context context) {
    return new NoProjectPresenter<>(context);
  }
}
