/*
 * Dagger factory that builds a new ViveHubBrowser on each get, fetching both
 * ZeroConfServiceProvider instances from their providers at that moment and passing them on in the
 * order the constructor expects.
 */
package com.dradalor.vive.data.dnssd;

import com.dradalor.vive.data.zeroConf.ZeroConfServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ViveHubBrowser. It takes two ZeroConfServiceProvider providers in a fixed
 * order: the first serves the vive-v2 browse and the second the generic "_dradalor._tcp" browse.
 */
public final class ViveHubBrowser_Factory implements Factory<ViveHubBrowser> {
  private final Provider<ZeroConfServiceProvider> viveHubDiscoveryServiceProvider;

  private final Provider<ZeroConfServiceProvider> genericHubDiscoveryServiceProvider;

  public ViveHubBrowser_Factory(Provider<ZeroConfServiceProvider> viveHubDiscoveryServiceProvider,
      Provider<ZeroConfServiceProvider> genericHubDiscoveryServiceProvider) {
    this.viveHubDiscoveryServiceProvider = viveHubDiscoveryServiceProvider;
    this.genericHubDiscoveryServiceProvider = genericHubDiscoveryServiceProvider;
  }

  @Override
  public ViveHubBrowser get() {
    // Swapping these two arguments would run the dedicated browse through the generic provider and
    // the reverse, since the constructor assigns them by position.
    return newInstance(viveHubDiscoveryServiceProvider.get(), genericHubDiscoveryServiceProvider.get());
  }

  public static ViveHubBrowser_Factory create(
      Provider<ZeroConfServiceProvider> viveHubDiscoveryServiceProvider,
      Provider<ZeroConfServiceProvider> genericHubDiscoveryServiceProvider) {
    return new ViveHubBrowser_Factory(viveHubDiscoveryServiceProvider, genericHubDiscoveryServiceProvider);
  }

  /**
   * Builds a browser directly from two providers, skipping the Provider indirection; the argument
   * order is the same as in get.
   */
  public static ViveHubBrowser newInstance(ZeroConfServiceProvider viveHubDiscoveryService,
      ZeroConfServiceProvider genericHubDiscoveryService) {
    return new ViveHubBrowser(viveHubDiscoveryService, genericHubDiscoveryService);
  }
}
