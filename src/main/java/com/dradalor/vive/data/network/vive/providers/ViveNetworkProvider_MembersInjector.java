/*
 * Fills the three inherited fields of an already constructed ViveNetworkProvider: the user-token
 * and app-token IAccessInfoProvider and the AuthTokenRefreshHandler. Each one is delegated to
 * BaseNetworkProvider_MembersInjector. These are the same three steps that
 * ViveNetworkProvider_Factory.get() runs after construction, but this class never constructs an
 * instance itself.
 */
package com.dradalor.vive.data.network.vive.providers;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.BaseNetworkProvider_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViveNetworkProvider_MembersInjector implements MembersInjector<ViveNetworkProvider> {
  /**
   * The user and app providers share a type, so the argument order in create and the constructor
   * decides which is which.
   */
  private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;

  private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;

  private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

  public ViveNetworkProvider_MembersInjector(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    this.mUserTokenAccessInfoProvider = mUserTokenAccessInfoProvider;
    this.mAppTokenAccessInfoProvider = mAppTokenAccessInfoProvider;
    this.mAuthTokenRefreshHandlerProvider = mAuthTokenRefreshHandlerProvider;
  }

  public static MembersInjector<ViveNetworkProvider> create(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    return new ViveNetworkProvider_MembersInjector(mUserTokenAccessInfoProvider, mAppTokenAccessInfoProvider, mAuthTokenRefreshHandlerProvider);
  }

  /**
   * Each call queries all three Providers again rather than reusing values from an earlier
   * injection.
   */
  @Override
  public void injectMembers(ViveNetworkProvider instance) {
    BaseNetworkProvider_MembersInjector.injectMUserTokenAccessInfoProvider(instance, mUserTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAppTokenAccessInfoProvider(instance, mAppTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAuthTokenRefreshHandler(instance, mAuthTokenRefreshHandlerProvider.get());
  }
}
