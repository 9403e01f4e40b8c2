/*
 * Injects three collaborators into a SnapshotNetworkProvider created elsewhere: the user-token and
 * app-token access info and the token refresh handler. It holds one Provider for each and passes
 * the values to BaseNetworkProvider_MembersInjector, because the fields live in the base class.
 */
package com.dradalor.vive.data.network.pds.providers;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.BaseNetworkProvider_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapshotNetworkProvider_MembersInjector
    implements MembersInjector<SnapshotNetworkProvider> {
  /**
   * Argument position alone separates the user-token source from the app-token source, since both
   * providers share a type.
   */
  private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;

  private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;

  private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

  public SnapshotNetworkProvider_MembersInjector(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    this.mUserTokenAccessInfoProvider = mUserTokenAccessInfoProvider;
    this.mAppTokenAccessInfoProvider = mAppTokenAccessInfoProvider;
    this.mAuthTokenRefreshHandlerProvider = mAuthTokenRefreshHandlerProvider;
  }

  /**
   * Static counterpart of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<SnapshotNetworkProvider> create(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    return new SnapshotNetworkProvider_MembersInjector(mUserTokenAccessInfoProvider, mAppTokenAccessInfoProvider, mAuthTokenRefreshHandlerProvider);
  }

  /**
   * Overwrites all three fields on every call, in the order user token, app token, refresh
   * handler, using fresh values from the providers.
   */
  @Override
  public void injectMembers(SnapshotNetworkProvider instance) {
    BaseNetworkProvider_MembersInjector.injectMUserTokenAccessInfoProvider(instance, mUserTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAppTokenAccessInfoProvider(instance, mAppTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAuthTokenRefreshHandler(instance, mAuthTokenRefreshHandlerProvider.get());
  }
}
