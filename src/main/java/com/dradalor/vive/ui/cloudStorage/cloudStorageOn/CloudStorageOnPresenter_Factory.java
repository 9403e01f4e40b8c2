/*
 * Dagger factory for the on presenter. It has no dependencies, so one shared factory serves every
 * type argument, and each get() builds a new presenter.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageOn;

import dagger.internal.Factory;

public final class CloudStorageOnPresenter_Factory<V extends CloudStorageOnContract.View> implements Factory<CloudStorageOnPresenter<V>> {
  @Override
  public CloudStorageOnPresenter<V> get() {
    return newInstance();
  }

  public static <V extends CloudStorageOnContract.View> CloudStorageOnPresenter_Factory<V> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <V extends CloudStorageOnContract.View> CloudStorageOnPresenter<V> newInstance() {
    return new CloudStorageOnPresenter<V>();
  }

  /**
   * Holder idiom: INSTANCE is created on first access, thread-safely, through class
   * initialization. The raw type lets it be returned for any V.
   */
  private static final class InstanceHolder {
    private static final CloudStorageOnPresenter_Factory INSTANCE = new CloudStorageOnPresenter_Factory();
  }
}
