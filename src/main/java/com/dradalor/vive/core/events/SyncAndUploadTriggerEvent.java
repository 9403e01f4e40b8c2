/*
 * Event with no fields, so posting it signals purely by its class.
 */
package com.dradalor.vive.core.events;

public class SyncAndUploadTriggerEvent {
}
