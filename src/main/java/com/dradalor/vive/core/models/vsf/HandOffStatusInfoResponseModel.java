/*
 * Wraps the single status string of a hand-off status answer, next to the four string values it is
 * compared with.
 */
package com.dradalor.vive.core.models.vsf;

/**
 * Where a hand-off stands. Callers compare the status with the constants below ignoring case.
 */
public class HandOffStatusInfoResponseModel {

    /**
     * Still being worked on; the hand-off screen asks again.
     */
    public static final String HAND_OFF_STATUS_REQUESTED = "Requested";
    /**
     * The customers were given access to the project; the hand-off is complete.
     */
    public static final String HAND_OFF_STATUS_PERMISSION_ADDED = "PermissionAdded";
    /**
     * Any status that matches none of the four constants is left for callers to handle.
     */
    public static final String HAND_OFF_STATUS_PROCESSED = "Processed";
    public static final String HAND_OFF_STATUS_FAILED = "Failed";

    /**
     * Stored as received and may be null, so put the constant first, as in
     * HAND_OFF_STATUS_FAILED.equalsIgnoreCase(status), to avoid a NullPointerException.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
