package com.dradalor.vive.core.events;

/**
 * Event that user token has been expired
 */
public class UserTokenExpiredEvent {
    // empty
}
