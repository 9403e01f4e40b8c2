/*
 * Supplies AuthTokenRefreshHandler instances for Dagger: create returns one shared factory from
 * InstanceHolder, while get and newInstance build a new handler each call, and each new handler
 * registers itself on the event bus.
 */
package com.dradalor.vive.data.network;

import dagger.internal.Factory;

public final class AuthTokenRefreshHandler_Factory implements Factory<AuthTokenRefreshHandler> {
    @Override
    public AuthTokenRefreshHandler get() {
        return newInstance();
    }

    public static AuthTokenRefreshHandler_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AuthTokenRefreshHandler newInstance() {
        return new AuthTokenRefreshHandler();
    }

    private static final class InstanceHolder {
        private static final AuthTokenRefreshHandler_Factory INSTANCE = new AuthTokenRefreshHandler_Factory();
    }
}
