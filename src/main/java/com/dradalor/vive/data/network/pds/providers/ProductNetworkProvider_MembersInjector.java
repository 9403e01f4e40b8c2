/*
 * Fills the three base-class collaborators into a ProductNetworkProvider that already exists. It
 * keeps one Provider per collaborator, and on injectMembers it fetches a value from each and
 * passes it to BaseNetworkProvider_MembersInjector, because the fields belong to the base class
 * rather than to this subclass.
 */
package com.dradalor.vive.data.network.pds.providers;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.BaseNetworkProvider_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductNetworkProvider_MembersInjector
    implements MembersInjector<ProductNetworkProvider> {
  /**
   * The first two providers have the same type and are told apart only by argument order, so keep
   * the user-token source first.
   */
  private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;

  private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;

  private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

  public ProductNetworkProvider_MembersInjector(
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
  public static MembersInjector<ProductNetworkProvider> create(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    return new ProductNetworkProvider_MembersInjector(mUserTokenAccessInfoProvider, mAppTokenAccessInfoProvider, mAuthTokenRefreshHandlerProvider);
  }

  /**
   * Sets the fields in the order user token, app token, refresh handler. A second call replaces
   * earlier values with fresh ones taken from the providers.
   */
  @Override
  public void injectMembers(ProductNetworkProvider instance) {
    BaseNetworkProvider_MembersInjector.injectMUserTokenAccessInfoProvider(instance, mUserTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAppTokenAccessInfoProvider(instance, mAppTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAuthTokenRefreshHandler(instance, mAuthTokenRefreshHandlerProvider.get());
  }
}
