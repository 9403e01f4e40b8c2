/*
 * Field-less event whose type alone is the whole message to subscribers.
 */
package com.dradalor.vive.core.events;

public class SyncAndUploadPeriodicScheduleEvent {
}
