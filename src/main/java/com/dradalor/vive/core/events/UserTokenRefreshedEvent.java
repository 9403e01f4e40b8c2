/*
 * Carries the refreshed token as one final field set in the constructor, with a getter as the only
 * way to read it.
 */
package com.dradalor.vive.core.events;

/**
 * Posted when a new user token has been obtained, so requests queued on an expired one can be
 * re-sent with it.
 */
public class UserTokenRefreshedEvent {

    private final String mUserToken;

    public UserTokenRefreshedEvent(String userToken) {
        mUserToken = userToken;
    }

    public String getUserToken() {
        return mUserToken;
    }
}
