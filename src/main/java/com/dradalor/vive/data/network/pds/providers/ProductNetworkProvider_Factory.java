/*
 * Supplies ProductNetworkProvider objects for dependency injection. It holds one Provider for each
 * of three base-class collaborators, and each get() call builds a new object and fills those
 * collaborators in before returning it.
 */
package com.dradalor.vive.data.network.pds.providers;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.BaseNetworkProvider_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductNetworkProvider_Factory
    implements Factory<ProductNetworkProvider> {
  /**
   * Both access-info providers share the type IAccessInfoProvider and differ only by position, so
   * swapping the first two constructor arguments would silently swap the user-token and app-token
   * sources.
   */
  private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;

  private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;

  private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

  public ProductNetworkProvider_Factory(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    this.mUserTokenAccessInfoProvider = mUserTokenAccessInfoProvider;
    this.mAppTokenAccessInfoProvider = mAppTokenAccessInfoProvider;
    this.mAuthTokenRefreshHandlerProvider = mAuthTokenRefreshHandlerProvider;
  }

  /**
   * Every call asks each Provider for a value, so whether instances share collaborators depends on
   * how those providers are scoped.
   */
  @Override
  public ProductNetworkProvider get() {
    ProductNetworkProvider instance = newInstance();
    BaseNetworkProvider_MembersInjector.injectMUserTokenAccessInfoProvider(instance, mUserTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAppTokenAccessInfoProvider(instance, mAppTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAuthTokenRefreshHandler(instance, mAuthTokenRefreshHandlerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the arguments in the same order.
   */
  public static ProductNetworkProvider_Factory create(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    return new ProductNetworkProvider_Factory(mUserTokenAccessInfoProvider, mAppTokenAccessInfoProvider, mAuthTokenRefreshHandlerProvider);
  }

  /**
   * Returns an object with none of the three fields set; code that uses it directly has to inject
   * them itself, as get() does.
   */
  public static ProductNetworkProvider newInstance() {
    return new ProductNetworkProvider();
  }
}
