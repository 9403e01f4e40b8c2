/*
 * Empty event type; receiving an instance is itself the only information.
 */
package com.dradalor.vive.core.events;

public class SyncAndUploadSuccessEvent {
}
