package com.dradalor.vive.core.events;

/**
 * Event of app token Retry failed
 */
public class AppTokenRetryFailedEvent {
    // empty
}
