/*
 * Defines the two sides of the add-hub-by-address screen: what the presenter may ask of the
 * screen, and what the screen may call on the presenter. Both extend the base contract, which
 * supplies the progress-dialog calls the presenter also uses.
 */
package com.dradalor.vive.ui.projects.addHub.addHubViaAddress;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BaseContract;

public interface AddHubViaAddressContract extends BaseContract {

    interface View extends BaseContract.View {
        void close();

        void enableNext(boolean enable);

        String getAddress();

        void openHubRegistrationPage(ProjectModel projectModel, HubDNSInfo hubInfo);

        void showErrorMessage(String errorMessage);
    }

    /**
     * Generic over the view type so one presenter implementation can serve any View that meets
     * this contract.
     */
    interface Presenter<V extends AddHubViaAddressContract.View> extends BaseContract.Presenter<V> {
        void onStart();

        void onStop();

        void addHub(String address);

        void enableNextIfReady();

        ProjectModel getProjectModel();

        void setProjectModel(ProjectModel projectModel);

        void onProjectUpdated(ProjectModel projectModel);

        ProjectModel retrieveProjectModel();
    }
}
