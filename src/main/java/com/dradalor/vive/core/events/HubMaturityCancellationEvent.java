/*
 * Event holding one int hub id, set by the constructor and read through its getter.
 */
package com.dradalor.vive.core.events;

public class HubMaturityCancellationEvent {

    private int hubId;

    public HubMaturityCancellationEvent(int hubId) {
        this.hubId = hubId;
    }

    public int getHubId() {
        return hubId;
    }
}
