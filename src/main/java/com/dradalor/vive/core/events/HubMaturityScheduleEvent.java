/*
 * Event holding one int hub id, passed in at construction and returned unchanged.
 */
package com.dradalor.vive.core.events;

public class HubMaturityScheduleEvent {

    private int hubId;

    public HubMaturityScheduleEvent(int hubId) {
        this.hubId = hubId;
    }

    public int getHubId() {
        return hubId;
    }
}
