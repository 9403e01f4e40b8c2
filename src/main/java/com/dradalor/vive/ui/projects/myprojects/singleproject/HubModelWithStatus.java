/*
 * Pairs a HubModel with a changeable connected flag; HubListAdapter binds one per row and uses the
 * flag to pick the hub icon.
 */
package com.dradalor.vive.ui.projects.myprojects.singleproject;

import com.dradalor.vive.core.models.pds.HubModel;

/**
 * Hub model wrapper which holds the hub model and whether it is offline or online.
 */

public class HubModelWithStatus {

    private HubModel hubModel;
    private boolean isConnected;

    public HubModelWithStatus(HubModel hubModel, boolean isConnected) {
        this.hubModel = hubModel;
        this.isConnected = isConnected;
    }

    public HubModel getHubModel() {
        return hubModel;
    }

    public void setHubModel(HubModel hubModel) {
        this.hubModel = hubModel;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    /**
     * Delegates to the wrapped model, so a null hubModel makes this throw NullPointerException.
     */
    public String getHubSerialNumber() {
        return hubModel.getSerialNumber();
    }
}
