/*
 * Supplies SnapshotNetworkProvider objects for dependency injection. It keeps one Provider for
 * each base-class collaborator, and each get() call makes a new object and injects all three
 * before returning it.
 */
package com.dradalor.vive.data.network.pds.providers;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.BaseNetworkProvider_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnapshotNetworkProvider_Factory
    implements Factory<SnapshotNetworkProvider> {
  /**
   * The user-token and app-token providers have identical types, so only their constructor
   * position decides which token the requests use.
   */
  private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;

  private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;

  private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

  public SnapshotNetworkProvider_Factory(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    this.mUserTokenAccessInfoProvider = mUserTokenAccessInfoProvider;
    this.mAppTokenAccessInfoProvider = mAppTokenAccessInfoProvider;
    this.mAuthTokenRefreshHandlerProvider = mAuthTokenRefreshHandlerProvider;
  }

  /**
   * Pulls a fresh value from every provider on each call; whether two instances share
   * collaborators depends on how the providers are scoped.
   */
  @Override
  public SnapshotNetworkProvider get() {
    SnapshotNetworkProvider instance = newInstance();
    BaseNetworkProvider_MembersInjector.injectMUserTokenAccessInfoProvider(instance, mUserTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAppTokenAccessInfoProvider(instance, mAppTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAuthTokenRefreshHandler(instance, mAuthTokenRefreshHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point mirroring the constructor, with the same argument order.
   */
  public static SnapshotNetworkProvider_Factory create(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    return new SnapshotNetworkProvider_Factory(mUserTokenAccessInfoProvider, mAppTokenAccessInfoProvider, mAuthTokenRefreshHandlerProvider);
  }

  /**
   * Creates the object with all three fields unset; callers using it directly must inject them
   * themselves, as get() does.
   */
  public static SnapshotNetworkProvider newInstance() {
    return new SnapshotNetworkProvider();
  }
}
