/*
 * Dagger Factory for GeoLocationProvider. create wraps a Context provider, and each get asks that
 * provider for a Context and passes it to newInstance, which builds a new GeoLocationProvider.
 */
package com.dradalor.vive.data.gps.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoLocationProvider_Factory implements Factory<GeoLocationProvider> {

  private final Provider<Context> contextProvider;

  public GeoLocationProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoLocationProvider get() {
    return newInstance(contextProvider.get());
  }

  public static GeoLocationProvider_Factory create(Provider<Context> contextProvider) {
    return new GeoLocationProvider_Factory(contextProvider);
  }

  public static GeoLocationProvider newInstance(Context context) {
    return new GeoLocationProvider(context);
  }
}
