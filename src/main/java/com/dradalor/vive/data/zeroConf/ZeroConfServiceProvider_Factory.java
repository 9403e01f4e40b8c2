/*
 * Builds ZeroConfServiceProvider instances for Dagger from a Context provider.
 */
package com.dradalor.vive.data.zeroConf;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZeroConfServiceProvider_Factory implements Factory<ZeroConfServiceProvider> {
  private final Provider<Context> contextProvider;

  public ZeroConfServiceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ZeroConfServiceProvider get() {
    // Fetches the context and constructs a new provider on every call. Nothing is cached here, so
    // any sharing depends on the caller.
    return newInstance(contextProvider.get());
  }

  public static ZeroConfServiceProvider_Factory create(Provider<Context> contextProvider) {
    return new ZeroConfServiceProvider_Factory(contextProvider);
  }

  public static ZeroConfServiceProvider newInstance(Context context) {
    return new ZeroConfServiceProvider(context);
  }
}
