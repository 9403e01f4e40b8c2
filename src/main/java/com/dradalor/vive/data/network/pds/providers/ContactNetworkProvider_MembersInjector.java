/*
 * Sets the three base-class dependencies on a ContactNetworkProvider that already exists, using
 * the same BaseNetworkProvider_MembersInjector calls as ContactNetworkProvider_Factory.get(). The
 * Providers are stored when it is constructed and asked again on every injectMembers call.
 */
package com.dradalor.vive.data.network.pds.providers;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.BaseNetworkProvider_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactNetworkProvider_MembersInjector implements MembersInjector<ContactNetworkProvider> {
  /**
   * Has the same type as mAppTokenAccessInfoProvider, so the two are told apart only by
   * constructor argument order.
   */
  private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;

  private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;

  private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

  public ContactNetworkProvider_MembersInjector(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    this.mUserTokenAccessInfoProvider = mUserTokenAccessInfoProvider;
    this.mAppTokenAccessInfoProvider = mAppTokenAccessInfoProvider;
    this.mAuthTokenRefreshHandlerProvider = mAuthTokenRefreshHandlerProvider;
  }

  /**
   * Static form of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ContactNetworkProvider> create(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    return new ContactNetworkProvider_MembersInjector(
        mUserTokenAccessInfoProvider,
        mAppTokenAccessInfoProvider,
        mAuthTokenRefreshHandlerProvider);
  }

  /**
   * Each call asks the Providers again and overwrites the three fields. Calling it twice on one
   * instance replaces the values set the first time.
   */
  @Override
  public void injectMembers(ContactNetworkProvider instance) {
    BaseNetworkProvider_MembersInjector.injectMUserTokenAccessInfoProvider(
        instance, mUserTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAppTokenAccessInfoProvider(
        instance, mAppTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAuthTokenRefreshHandler(
        instance, mAuthTokenRefreshHandlerProvider.get());
  }
}
