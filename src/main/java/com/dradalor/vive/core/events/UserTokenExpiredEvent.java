package com.dradalor.vive.core.events;

/**
 * Event that user token has been expired: AuthTokenRefreshHandler posts it to have the token
 * refreshed, which ends in a UserTokenRefreshedEvent or a UserTokenRefreshFailedEvent.
 */
public class UserTokenExpiredEvent {
    // empty
}
