/*
 * Creates ContactNetworkProvider instances for Dagger. It stores three Providers when it is
 * constructed, and on each get() it builds a new instance and then sets the three base-class
 * dependencies through BaseNetworkProvider_MembersInjector. Each get() asks every Provider again,
 * so whether instances share dependencies depends on what those Providers return.
 */
package com.dradalor.vive.data.network.pds.providers;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.BaseNetworkProvider_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactNetworkProvider_Factory implements Factory<ContactNetworkProvider> {
  /**
   * This field and mAppTokenAccessInfoProvider have the same type and are told apart only by
   * argument position. Swapping the constructor arguments would compile, but it would put the
   * user-token provider into the app-token field.
   */
  private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;

  private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;

  private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

  public ContactNetworkProvider_Factory(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    this.mUserTokenAccessInfoProvider = mUserTokenAccessInfoProvider;
    this.mAppTokenAccessInfoProvider = mAppTokenAccessInfoProvider;
    this.mAuthTokenRefreshHandlerProvider = mAuthTokenRefreshHandlerProvider;
  }

  @Override
  public ContactNetworkProvider get() {
    // The instance is built first, so its base-class fields stay unset until the three inject
    // calls below have run.
    ContactNetworkProvider instance = newInstance();
    BaseNetworkProvider_MembersInjector.injectMUserTokenAccessInfoProvider(
        instance, mUserTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAppTokenAccessInfoProvider(
        instance, mAppTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAuthTokenRefreshHandler(
        instance, mAuthTokenRefreshHandlerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, taking the same three Providers in the same order.
   */
  public static ContactNetworkProvider_Factory create(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    return new ContactNetworkProvider_Factory(
        mUserTokenAccessInfoProvider,
        mAppTokenAccessInfoProvider,
        mAuthTokenRefreshHandlerProvider);
  }

  /**
   * Only constructs the object and injects nothing, so a caller using this directly must set the
   * base-class fields itself.
   */
  public static ContactNetworkProvider newInstance() {
    return new ContactNetworkProvider();
  }
}
