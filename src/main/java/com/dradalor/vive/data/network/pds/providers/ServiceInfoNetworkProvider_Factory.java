/*
 * Supplies ServiceInfoNetworkProvider objects for dependency injection. It stores one Provider for
 * each base-class collaborator, and every get() call creates a new object and injects all three
 * before handing it out.
 */
package com.dradalor.vive.data.network.pds.providers;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.BaseNetworkProvider_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceInfoNetworkProvider_Factory
    implements Factory<ServiceInfoNetworkProvider> {
  /**
   * The user-token and app-token sources share a type and are distinguished only by position;
   * swapping them at the call site would compile and go unnoticed.
   */
  private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;

  private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;

  private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

  public ServiceInfoNetworkProvider_Factory(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    this.mUserTokenAccessInfoProvider = mUserTokenAccessInfoProvider;
    this.mAppTokenAccessInfoProvider = mAppTokenAccessInfoProvider;
    this.mAuthTokenRefreshHandlerProvider = mAuthTokenRefreshHandlerProvider;
  }

  /**
   * Each call fetches fresh values from all three providers, so sharing between instances depends
   * on the providers' scoping.
   */
  @Override
  public ServiceInfoNetworkProvider get() {
    ServiceInfoNetworkProvider instance = newInstance();
    BaseNetworkProvider_MembersInjector.injectMUserTokenAccessInfoProvider(instance, mUserTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAppTokenAccessInfoProvider(instance, mAppTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAuthTokenRefreshHandler(instance, mAuthTokenRefreshHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point that builds the factory from the same three providers, in the same order.
   */
  public static ServiceInfoNetworkProvider_Factory create(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    return new ServiceInfoNetworkProvider_Factory(mUserTokenAccessInfoProvider, mAppTokenAccessInfoProvider, mAuthTokenRefreshHandlerProvider);
  }

  /**
   * Builds the object without injecting anything; the caller is left to set the three fields, as
   * get() does.
   */
  public static ServiceInfoNetworkProvider newInstance() {
    return new ServiceInfoNetworkProvider();
  }
}
