/*
 * An immutable carrier of the new token string, fixed at construction and read back through its
 * getter; it has no other behavior.
 */
package com.dradalor.vive.core.events;

/**
 * Posted when a new app token has been obtained, so requests queued on an expired one can be
 * re-sent with it.
 */
public class AppTokenRefreshedEvent {

    private final String mAppToken;

    public AppTokenRefreshedEvent(String appToken) {
        mAppToken = appToken;
    }

    public String getAppToken() {
        return mAppToken;
    }
}
