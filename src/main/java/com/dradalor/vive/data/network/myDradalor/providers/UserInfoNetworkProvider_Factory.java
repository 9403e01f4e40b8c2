/*
 * Builds UserInfoNetworkProvider instances for Dagger. The constructor or create stores three
 * providers. Each get() makes a bare instance through newInstance and then pushes three values
 * into the base-class fields through BaseNetworkProvider_MembersInjector: a user-token access
 * provider, an app-token access provider and a token refresh handler. The factory keeps no
 * instance of its own, so every get() returns a new object.
 */
package com.dradalor.vive.data.network.myDradalor.providers;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.BaseNetworkProvider_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: builds the provider with its no-argument constructor, then fills the base class
 * fields.
 */
public final class UserInfoNetworkProvider_Factory implements Factory<UserInfoNetworkProvider> {
  /**
   * Two fields share the type IAccessInfoProvider, so only argument position keeps the user-token
   * and app-token bindings apart; swapped arguments would still compile and inject each into the
   * other's field.
   */
  private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;

  private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;

  private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

  public UserInfoNetworkProvider_Factory(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    this.mUserTokenAccessInfoProvider = mUserTokenAccessInfoProvider;
    this.mAppTokenAccessInfoProvider = mAppTokenAccessInfoProvider;
    this.mAuthTokenRefreshHandlerProvider = mAuthTokenRefreshHandlerProvider;
  }

  @Override
  public UserInfoNetworkProvider get() {
    // The injections below must follow construction; an instance from newInstance alone has no
    // token providers or refresh handler.
    UserInfoNetworkProvider instance = newInstance();
    // Each Provider.get() runs per call, so every built instance gets whatever the bindings supply
    // at that moment, possibly new objects.
    BaseNetworkProvider_MembersInjector.injectMUserTokenAccessInfoProvider(
        instance, mUserTokenAccessInfoProvider.get());
    // The app-token provider goes into its own base field, separate from the user-token one above
    // despite the same type.
    BaseNetworkProvider_MembersInjector.injectMAppTokenAccessInfoProvider(
        instance, mAppTokenAccessInfoProvider.get());
    BaseNetworkProvider_MembersInjector.injectMAuthTokenRefreshHandler(
        instance, mAuthTokenRefreshHandlerProvider.get());
    // Returned only after all three injections, so only newInstance ever hands out an unfilled
    // object.
    return instance;
  }

  /**
   * Static route to the constructor with nothing added, so both routes give the same factory.
   */
  public static UserInfoNetworkProvider_Factory create(
      Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider,
      Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider,
      Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider) {
    return new UserInfoNetworkProvider_Factory(
        mUserTokenAccessInfoProvider,
        mAppTokenAccessInfoProvider,
        mAuthTokenRefreshHandlerProvider);
  }

  /**
   * Bare construction with no fields injected; callers must inject members before sending
   * requests.
   */
  public static UserInfoNetworkProvider newInstance() {
    return new UserInfoNetworkProvider();
  }
}
