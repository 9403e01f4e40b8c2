/*
 * Dagger factory that builds a new RxDNSSDProvider on each get, taking the Context from its
 * provider at that moment; newInstance does the same from a Context passed in directly.
 */
package com.dradalor.vive.data.dnssd;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxDNSSDProvider_Factory implements Factory<RxDNSSDProvider> {
  private final Provider<Context> contextProvider;

  public RxDNSSDProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxDNSSDProvider get() {
    return newInstance(contextProvider.get());
  }

  public static RxDNSSDProvider_Factory create(Provider<Context> contextProvider) {
    return new RxDNSSDProvider_Factory(contextProvider);
  }

  public static RxDNSSDProvider newInstance(Context context) {
    return new RxDNSSDProvider(context);
  }
}
