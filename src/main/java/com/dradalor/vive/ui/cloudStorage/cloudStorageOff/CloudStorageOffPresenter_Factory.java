/*
 * Dagger factory for the off presenter. It is stateless, so create returns one shared raw-typed
 * instance from a holder class, created on first use, while get builds a new presenter on every
 * call.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageOff;

import dagger.internal.Factory;

public final class CloudStorageOffPresenter_Factory<V extends CloudStorageOffContract.View> implements Factory<CloudStorageOffPresenter<V>> {
  @Override
  public CloudStorageOffPresenter<V> get() {
    return newInstance();
  }

  public static <V extends CloudStorageOffContract.View> CloudStorageOffPresenter_Factory<V> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <V extends CloudStorageOffContract.View> CloudStorageOffPresenter<V> newInstance() {
    return new CloudStorageOffPresenter<>();
  }

  private static final class InstanceHolder {
    private static final CloudStorageOffPresenter_Factory INSTANCE = new CloudStorageOffPresenter_Factory();
  }
}
