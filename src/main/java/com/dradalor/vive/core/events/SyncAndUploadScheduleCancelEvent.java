/*
 * Event carrying no data; subscribers match on its class and nothing else.
 */
package com.dradalor.vive.core.events;

public class SyncAndUploadScheduleCancelEvent {
}
