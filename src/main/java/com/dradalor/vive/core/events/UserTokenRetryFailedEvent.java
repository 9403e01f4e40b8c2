package com.dradalor.vive.core.events;

/**
 * Event of user token Retry failed
 */
public class UserTokenRetryFailedEvent {
    // empty
}
