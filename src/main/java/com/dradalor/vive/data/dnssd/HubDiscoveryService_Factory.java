/*
 * Dagger factory for HubDiscoveryService. get fetches a Context and a ViveHubBrowser from their
 * providers and constructs a new service on every call. Each instance it returns has already
 * registered a Wi-Fi receiver and started discovery.
 */
package com.dradalor.vive.data.dnssd;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubDiscoveryService_Factory implements Factory<HubDiscoveryService> {
  private final Provider<Context> contextProvider;

  private final Provider<ViveHubBrowser> viveHubBrowserProvider;

  public HubDiscoveryService_Factory(Provider<Context> contextProvider,
      Provider<ViveHubBrowser> viveHubBrowserProvider) {
    this.contextProvider = contextProvider;
    this.viveHubBrowserProvider = viveHubBrowserProvider;
  }

  @Override
  public HubDiscoveryService get() {
    return newInstance(contextProvider.get(), viveHubBrowserProvider.get());
  }

  public static HubDiscoveryService_Factory create(Provider<Context> contextProvider,
      Provider<ViveHubBrowser> viveHubBrowserProvider) {
    return new HubDiscoveryService_Factory(contextProvider, viveHubBrowserProvider);
  }

  public static HubDiscoveryService newInstance(Context context, ViveHubBrowser viveHubBrowser) {
    return new HubDiscoveryService(context, viveHubBrowser);
  }
}
