package com.dradalor.vive.core.events;

/**
 * Posted when a request was turned down for its user token: the token is to be refreshed with the
 * account's refresh token, which ends in a UserTokenRefreshedEvent or a UserTokenRefreshFailedEvent.
 */
public class UserTokenRefreshRequiredEvent {
    // empty
}
