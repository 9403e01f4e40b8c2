/*
 * Fills the injected fields of NetworkDisconnectionActivity from two providers. injectMembers
 * first sets the preferences field declared on BaseActivity through that class's injector. It then
 * sets the hub discovery service through the static helper here, which assigns the package-visible
 * field directly.
 */
package com.dradalor.vive.ui.networkDisconnection;

import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NetworkDisconnectionActivity_MembersInjector implements MembersInjector<NetworkDisconnectionActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<IHubDiscoveryService> mHubDiscoveryServiceProvider;

  public NetworkDisconnectionActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<IHubDiscoveryService> mHubDiscoveryServiceProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mHubDiscoveryServiceProvider = mHubDiscoveryServiceProvider;
  }

  public static MembersInjector<NetworkDisconnectionActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<IHubDiscoveryService> mHubDiscoveryServiceProvider) {
    return new NetworkDisconnectionActivity_MembersInjector(mAppPreferencesProvider, mHubDiscoveryServiceProvider);
  }

  @Override
  public void injectMembers(NetworkDisconnectionActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    // Each injection reads both providers afresh. This field must be set before onStart, where the
    // activity first registers a listener with the service.
    injectMHubDiscoveryService(instance, mHubDiscoveryServiceProvider.get());
  }

  /**
   * The annotation names the target field. The field has no access modifier, so this helper can
   * only assign it from the same package.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity.mHubDiscoveryService")
  public static void injectMHubDiscoveryService(NetworkDisconnectionActivity instance,
      IHubDiscoveryService mHubDiscoveryService) {
    instance.mHubDiscoveryService = mHubDiscoveryService;
  }
}
