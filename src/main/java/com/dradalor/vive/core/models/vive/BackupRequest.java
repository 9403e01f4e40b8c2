/*
 * Bundles the inputs of a backup (an address, a context string, the project and hub models and a
 * cookie), all fixed at construction since there are no setters. It also reads the hub's last
 * snapshot and derives a hash from that snapshot's name.
 */
package com.dradalor.vive.core.models.vive;

import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;

public class BackupRequest {
    private String address;
    private String context;
    private ProjectModel projectInfo;
    private HubModel hubInfo;
    private String cookie;

    public BackupRequest(String address, String context, ProjectModel projectInfo, HubModel hubInfo, String cookie) {
        this.address = address;
        this.context = context;
        this.projectInfo = projectInfo;
        this.hubInfo = hubInfo;
        this.cookie = cookie;
    }

    public String getAddress() {
        return address;
    }

    public String getContext() {
        return context;
    }

    public ProjectModel getProjectInfo() {
        return projectInfo;
    }

    public HubModel getHubInfo() {
        return hubInfo;
    }

    public String getCookie() {
        return cookie;
    }

    public SnapshotModel getLastSnapshot() {
        return hubInfo.getLastSnapshot();
    }

    /**
     * Takes the fourth "-"-separated piece of the last snapshot's name: "a-b-c-d-e" gives "d",
     * while "a-b-c" gives null, as does a missing snapshot.
     */
    public String getHash() {
        SnapshotModel lastSnapshot = hubInfo.getLastSnapshot();
        if (lastSnapshot != null) {
            String[] fileNames = lastSnapshot.getName().split("-");
            if (fileNames != null && fileNames.length > 3) {
                return fileNames[3];
            }
        }
        return null;
    }
}
