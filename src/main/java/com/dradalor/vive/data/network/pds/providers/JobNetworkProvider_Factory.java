/*
 * Creates JobNetworkProvider instances for Dagger. It stores three Providers when it is
 * constructed, and on each get() it builds a new instance with the no-argument constructor and
 * then sets the three base-class dependencies through BaseNetworkProvider_MembersInjector. Each
 * get() asks every Provider again.
 */
package com.dradalor.vive.data.network.pds.providers;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.BaseNetworkProvider_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobNetworkProvider_Factory implements Factory<JobNetworkProvider> {
  /**
   * This field and mAppTokenAccessInfoProvider share the type IAccessInfoProvider and are told
   * apart only by argument position. Passing them in swapped order would compile, but it would
   * inject the wrong access info.
   */
  private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;

  private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;

  private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

  public JobNetworkProvider_Factory(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    this.mUserTokenAccessInfoProvider = mUserTokenAccessInfoProvider;
    this.mAppTokenAccessInfoProvider = mAppTokenAccessInfoProvider;
    this.mAuthTokenRefreshHandlerProvider = mAuthTokenRefreshHandlerProvider;
  }

  @Override
  public JobNetworkProvider get() {
    // Construction comes before injection, so the instance's base-class fields are unset until all
    // three inject calls finish.
    JobNetworkProvider instance = newInstance();
    BaseNetworkProvider_MembersInjector.injectMUserTokenAccessInfoProvider(
        instance, mUserTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAppTokenAccessInfoProvider(
        instance, mAppTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAuthTokenRefreshHandler(
        instance, mAuthTokenRefreshHandlerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, taking the three Providers in the same order.
   */
  public static JobNetworkProvider_Factory create(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    return new JobNetworkProvider_Factory(
        mUserTokenAccessInfoProvider,
        mAppTokenAccessInfoProvider,
        mAuthTokenRefreshHandlerProvider);
  }

  /**
   * Constructs without injecting anything. A caller using it directly has to set the base-class
   * fields itself, for example through JobNetworkProvider_MembersInjector.
   */
  public static JobNetworkProvider newInstance() {
    return new JobNetworkProvider();
  }
}
