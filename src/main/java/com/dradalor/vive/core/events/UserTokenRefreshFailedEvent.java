package com.dradalor.vive.core.events;

/**
 * Event of user token refresh failed
 */
public class UserTokenRefreshFailedEvent {
    // empty
}
