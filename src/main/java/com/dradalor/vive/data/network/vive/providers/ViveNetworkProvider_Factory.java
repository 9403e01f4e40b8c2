/*
 * Builds ViveNetworkProvider instances for Dagger. get() calls the Context constructor, then sets
 * the user-token and app-token IAccessInfoProvider and the AuthTokenRefreshHandler through
 * BaseNetworkProvider_MembersInjector. Construction comes first, so those three fields are not yet
 * set while the constructor runs. Each get() call makes a new instance and asks every Provider
 * afresh.
 */
package com.dradalor.vive.data.network.vive.providers;

import android.content.Context;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.BaseNetworkProvider_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViveNetworkProvider_Factory implements Factory<ViveNetworkProvider> {
  private final Provider<Context> contextProvider;

  /**
   * There are two Providers of the same type, so their order in the constructor decides which
   * becomes the user-token provider and which the app-token provider. The compiler cannot catch a
   * swap.
   */
  private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;

  private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;

  private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

  public ViveNetworkProvider_Factory(
      Provider<Context> contextProvider,
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    this.contextProvider = contextProvider;
    this.mUserTokenAccessInfoProvider = mUserTokenAccessInfoProvider;
    this.mAppTokenAccessInfoProvider = mAppTokenAccessInfoProvider;
    this.mAuthTokenRefreshHandlerProvider = mAuthTokenRefreshHandlerProvider;
  }

  @Override
  public ViveNetworkProvider get() {
    ViveNetworkProvider instance = newInstance(contextProvider.get());
    BaseNetworkProvider_MembersInjector.injectMUserTokenAccessInfoProvider(instance, mUserTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAppTokenAccessInfoProvider(instance, mAppTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAuthTokenRefreshHandler(instance, mAuthTokenRefreshHandlerProvider.get());
    return instance;
  }

  public static ViveNetworkProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    return new ViveNetworkProvider_Factory(contextProvider, mUserTokenAccessInfoProvider, mAppTokenAccessInfoProvider, mAuthTokenRefreshHandlerProvider);
  }

  /**
   * Plain construction, without the three field injections that get() adds.
   */
  public static ViveNetworkProvider newInstance(Context context) {
    return new ViveNetworkProvider(context);
  }
}
