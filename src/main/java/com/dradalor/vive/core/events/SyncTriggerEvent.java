package com.dradalor.vive.core.events;

/**
 * Event to trigger the contract synchronization process.
 */
public class SyncTriggerEvent {
    // empty
}
