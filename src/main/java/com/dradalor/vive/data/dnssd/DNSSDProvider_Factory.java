/*
 * Dagger factory that builds a DNSSDProvider from the Context its provider supplies. get fetches a
 * Context on each call and returns a new instance every time.
 */
package com.dradalor.vive.data.dnssd;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DNSSDProvider_Factory implements Factory<DNSSDProvider> {
  private final Provider<Context> contextProvider;

  public DNSSDProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DNSSDProvider get() {
    return newInstance(contextProvider.get());
  }

  public static DNSSDProvider_Factory create(Provider<Context> contextProvider) {
    return new DNSSDProvider_Factory(contextProvider);
  }

  public static DNSSDProvider newInstance(Context context) {
    return new DNSSDProvider(context);
  }
}
