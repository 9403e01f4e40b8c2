package com.dradalor.vive.core.events;

/**
 * Event of app token is expired
 */
public class AppTokenExpiredEvent {
    // empty
}
