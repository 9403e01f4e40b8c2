/*
 * Serializable pair of a handoff status href and an int status, with constants for the two named
 * states.
 */
package com.dradalor.vive.core.models.pds;

import java.io.Serializable;

public class HandoffStatusModel implements Serializable {

    public static final int STATUS_HANDOFF_RESET = 0;
    public static final int STATUS_HANDOFF_REQUESTED = 1;

    String mHandoffStatusHref;
    int mHandoffStatus;

    /**
     * The no-argument constructor leaves the href null and the status 0, which equals
     * STATUS_HANDOFF_RESET.
     */
    public HandoffStatusModel() {
    }
    public HandoffStatusModel(String handoffStatusHref, int handoffStatus) {
        mHandoffStatusHref = handoffStatusHref;
        mHandoffStatus = handoffStatus;
    }

    public String getHandoffStatusHref() {
        return mHandoffStatusHref;
    }

    public void setHandoffStatusHref(String handoffStatusHref) {
        this.mHandoffStatusHref = handoffStatusHref;
    }

    public int getHandoffStatus() {
        return mHandoffStatus;
    }

    /**
     * Any int is accepted; nothing checks it against the two constants.
     */
    public void setHandoffStatus(int handoffStatus) {
        this.mHandoffStatus = handoffStatus;
    }
}
