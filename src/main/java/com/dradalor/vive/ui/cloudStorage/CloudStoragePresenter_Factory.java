/*
 * Dagger factory for the cloud storage presenter. It holds no state, so create hands out one
 * shared instance, while get builds a new presenter on every call.
 */
package com.dradalor.vive.ui.cloudStorage;

import dagger.internal.Factory;

public final class CloudStoragePresenter_Factory<V extends CloudStorageContract.View> implements Factory<CloudStoragePresenter<V>> {
  @Override
  public CloudStoragePresenter<V> get() {
    return newInstance();
  }

  public static <V extends CloudStorageContract.View> CloudStoragePresenter_Factory<V> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <V extends CloudStorageContract.View> CloudStoragePresenter<V> newInstance() {
    return new CloudStoragePresenter<>();
  }

  /**
   * Holder class, so the shared raw-typed instance is created when create is first used.
   */
  private static final class InstanceHolder {
    private static final CloudStoragePresenter_Factory INSTANCE = new CloudStoragePresenter_Factory();
  }
}
