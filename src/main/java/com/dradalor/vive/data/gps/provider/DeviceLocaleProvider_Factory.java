/*
 * Dagger Factory for DeviceLocaleProvider. get resolves the Context from its provider at call time
 * and passes it to newInstance, so each get call builds a new DeviceLocaleProvider rather than
 * returning a shared one.
 */
package com.dradalor.vive.data.gps.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceLocaleProvider_Factory implements Factory<DeviceLocaleProvider> {

  private final Provider<Context> contextProvider;

  public DeviceLocaleProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceLocaleProvider get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceLocaleProvider_Factory create(Provider<Context> contextProvider) {
    return new DeviceLocaleProvider_Factory(contextProvider);
  }

  public static DeviceLocaleProvider newInstance(Context context) {
    return new DeviceLocaleProvider(context);
  }
}
