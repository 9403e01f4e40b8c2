/*
 * Fills the three injected fields of a BaseNetworkProvider from Dagger providers. The providers
 * are stored at construction. injectMembers then calls get on each one and writes the result
 * through the matching static setter. Those setters can also be called on their own. The
 * user-token and app-token providers have the same type and are told apart only by position and
 * name.
 */
package com.dradalor.vive.data.network;

import com.dradalor.vive.data.base.network.IAccessInfoProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class BaseNetworkProvider_MembersInjector implements MembersInjector<BaseNetworkProvider> {
    /**
     * These two fields share one type, so only the constructor's argument order keeps them apart;
     * swapped, addAuthorizationHeader would send the app token on user-token requests and the
     * reverse.
     */
    private final Provider<IAccessInfoProvider> mUserTokenAccessInfoProvider;
    private final Provider<IAccessInfoProvider> mAppTokenAccessInfoProvider;
    private final Provider<AuthTokenRefreshHandler> mAuthTokenRefreshHandlerProvider;

    public BaseNetworkProvider_MembersInjector(Provider<IAccessInfoProvider> userTokenProvider,
                                               Provider<IAccessInfoProvider> appTokenProvider,
                                               Provider<AuthTokenRefreshHandler> authTokenRefreshHandlerProvider) {
        this.mUserTokenAccessInfoProvider = userTokenProvider;
        this.mAppTokenAccessInfoProvider = appTokenProvider;
        this.mAuthTokenRefreshHandlerProvider = authTokenRefreshHandlerProvider;
    }

    public static MembersInjector<BaseNetworkProvider> create(Provider<IAccessInfoProvider> userTokenProvider,
                                                              Provider<IAccessInfoProvider> appTokenProvider,
                                                              Provider<AuthTokenRefreshHandler> authTokenRefreshHandlerProvider) {
        return new BaseNetworkProvider_MembersInjector(userTokenProvider,
                appTokenProvider,
                authTokenRefreshHandlerProvider);
    }

    @Override
    public void injectMembers(BaseNetworkProvider baseNetworkProvider) {
        // get runs on every injection. If the handler provider builds a new handler each call,
        // each provider gets its own queues and its own event bus subscriber.
        injectMUserTokenAccessInfoProvider(baseNetworkProvider, mUserTokenAccessInfoProvider.get());
        injectMAppTokenAccessInfoProvider(baseNetworkProvider, mAppTokenAccessInfoProvider.get());
        injectMAuthTokenRefreshHandler(baseNetworkProvider, mAuthTokenRefreshHandlerProvider.get());
    }

    /**
     * The Named qualifier matches the one on the target field and marks which token provider goes
     * here; the method is static so the field can be set without an injector instance.
     */
    @Named("userTokenProvider")
    @InjectedFieldSignature("com.dradalor.vive.data.network.BaseNetworkProvider.mUserTokenAccessInfoProvider")
    public static void injectMUserTokenAccessInfoProvider(BaseNetworkProvider instance, IAccessInfoProvider mUserTokenAccessInfoProvider) {
        instance.mUserTokenAccessInfoProvider = mUserTokenAccessInfoProvider;
    }

    @Named("appTokenProvider")
    @InjectedFieldSignature("com.dradalor.vive.data.network.BaseNetworkProvider.mAppTokenAccessInfoProvider")
    public static void injectMAppTokenAccessInfoProvider(BaseNetworkProvider instance, IAccessInfoProvider mAppTokenAccessInfoProvider) {
        instance.mAppTokenAccessInfoProvider = mAppTokenAccessInfoProvider;
    }

    @InjectedFieldSignature("com.dradalor.vive.data.network.BaseNetworkProvider.mAuthTokenRefreshHandler")
    public static void injectMAuthTokenRefreshHandler(BaseNetworkProvider instance, AuthTokenRefreshHandler mAuthTokenRefreshHandler) {
        instance.mAuthTokenRefreshHandler = mAuthTokenRefreshHandler;
    }
}
