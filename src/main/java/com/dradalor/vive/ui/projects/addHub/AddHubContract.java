/*
 * Pairs the add-hub screen with its presenter. View lists what the presenter can ask the screen to
 * show or open, and Presenter lists the lifecycle hooks and click handlers the screen calls.
 */
package com.dradalor.vive.ui.projects.addHub;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BaseContract;

import java.util.ArrayList;

public interface AddHubContract extends BaseContract {

    interface View extends BaseContract.View {

        ProjectModel getProjectModel();

        void openWifiSettingsScreen();

        void openHubRegistrationPage(ProjectModel projectModel, HubDNSInfo hubDNSInfo);

        void startAddHubViaAddressActivity(ProjectModel projectModel, ArrayList<HubDNSInfo> compatibleHubs);

        void startDiscoveredHubsActivity(ProjectModel projectModel, ArrayList<HubDNSInfo> compatibleHubs);

        /**
         * hubCount is shown beside the link. The presenter calls this only with a count above zero
         * and hides the link otherwise.
         */
        void showDiscoveredHubsLink(int hubCount);

        void hideDiscoveredHubsLink();

        void showAlreadyAddedHubMessage();

        void hideAlreadyAddedHubMessage();

        void showFirmwareUpgradeMessage();

        void hideFirmwareUpgradeMessage();
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        @Override
        void onCreate();

        void onStart();

        void onStop();

        void onClickDiscoveredHubLink();

        void onClickViaIPAddressLink();

        ProjectModel retrieveProjectModel();
    }
}
