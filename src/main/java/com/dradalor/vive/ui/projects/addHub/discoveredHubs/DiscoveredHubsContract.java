/*
 * Pairs the view operations that the discovered-hubs screen exposes with the presenter operations
 * it calls. In the activity, user taps reach `isViveHubReachable`, lifecycle callbacks reach
 * `onCreate`, `onStart` and `onStop`, and project events reach `onProjectUpdated`.
 */
package com.dradalor.vive.ui.projects.addHub.discoveredHubs;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BaseContract;

import java.util.List;

public interface DiscoveredHubsContract extends BaseContract {

    interface View extends BaseContract.View {

        void close();

        void updateDiscoveredHubList(List<HubDNSInfo> hubList);

        void updateDiscoveredHubListItem(HubDNSInfo hub);

        void openHubRegistrationPage(ProjectModel projectModel, HubDNSInfo hub);
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        void setProjectModel(ProjectModel projectModel);

        ProjectModel getProjectModel();

        void onCreate();

        ProjectModel retrieveProjectModel();

        void onProjectUpdated(ProjectModel projectModel);

        /**
         * Called by the activity with the hub the user tapped and the project model it read at
         * creation.
         */
        void isViveHubReachable(ProjectModel projectModel, HubDNSInfo hub);

        /**
         * Called once in the activity's `onCreate` with the list just bound to the adapter.
         */
        void updateFirmwareUpgradeStatus(List<HubDNSInfo> discoveredHub);

        void onStart();

        void onStop();
    }
}
