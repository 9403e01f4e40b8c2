/*
 * Event with no fields, so only its class tells subscribers what happened.
 */
package com.dradalor.vive.core.events;

public class SyncAndUploadErrorEvent {
}
