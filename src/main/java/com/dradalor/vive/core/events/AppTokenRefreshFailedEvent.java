package com.dradalor.vive.core.events;

/**
 * Event of app token refresh failed
 */
public class AppTokenRefreshFailedEvent {
    // empty
}
