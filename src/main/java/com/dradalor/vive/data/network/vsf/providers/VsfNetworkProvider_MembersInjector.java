/*
 * Fills the three BaseNetworkProvider fields of an already built VsfNetworkProvider, taking each
 * value from its Provider at injection time. It performs the same injection as
 * VsfNetworkProvider_Factory.get, but for instances constructed elsewhere.
 */
package com.dradalor.vive.data.network.vsf.providers;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.BaseNetworkProvider_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VsfNetworkProvider_MembersInjector
    implements MembersInjector<VsfNetworkProvider> {
  private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;

  private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;

  private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

  public VsfNetworkProvider_MembersInjector(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    this.mUserTokenAccessInfoProvider = mUserTokenAccessInfoProvider;
    this.mAppTokenAccessInfoProvider = mAppTokenAccessInfoProvider;
    this.mAuthTokenRefreshHandlerProvider = mAuthTokenRefreshHandlerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, for callers that obtain injectors through
   * create.
   */
  public static MembersInjector<VsfNetworkProvider> create(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    return new VsfNetworkProvider_MembersInjector(
        mUserTokenAccessInfoProvider,
        mAppTokenAccessInfoProvider,
        mAuthTokenRefreshHandlerProvider);
  }

  /**
   * Nothing is injected at the VsfNetworkProvider level, since that class declares no injected
   * fields; all three targets belong to the base class, and each Provider.get runs once per call.
   */
  @Override
  public void injectMembers(VsfNetworkProvider instance) {
    BaseNetworkProvider_MembersInjector.injectMUserTokenAccessInfoProvider(
        instance, mUserTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAppTokenAccessInfoProvider(
        instance, mAppTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAuthTokenRefreshHandler(
        instance, mAuthTokenRefreshHandlerProvider.get());
  }
}
