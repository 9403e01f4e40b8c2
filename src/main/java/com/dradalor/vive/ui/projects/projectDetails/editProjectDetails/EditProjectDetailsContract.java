/*
 * Declares the view and presenter roles for the project details screen. The presenter side covers
 * loading, updating and removing a project, the visibility of the cellular-data guide text, and
 * what happens after the network-disconnection screen returns. The view side exposes screen
 * navigation, the report and cloud-storage dialogs, storage-permission checks and setting up the
 * UI from a ProjectModel.
 */
package com.dradalor.vive.ui.projects.projectDetails.editProjectDetails;

import android.app.Activity;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface EditProjectDetailsContract {

    interface View extends BaseContract.View {

        void showCellularDataGuideText(boolean visibility);

        Activity getActivity();

        void startInvitationActivity(ServiceInfoVSFModel serviceObject);

        void setupUI(ProjectModel projectModel);

        void startMyProjectActivityWithClearTopStack();

        void initializeBackupUploadingScheduler();

        void showReportDownloadFailedDialog();

        void showReportUnavailableDialog();

        /**
         * The request code given here is the one handleNetworkReconnection later receives,
         * together with the result code, when that screen finishes.
         */
        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);

        boolean haveStoragePermission();

        void requestForStoragePermission();

        void startCloudStorageInfoDialog();
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        void onCreateView();

        void removeProject();

        void onStop();

        void updateProjectInDB(ProjectModel projectModel);

        void onProjectUpdated(ProjectModel projectModel);

        ProjectModel getProjectModel();

        void setProjectModel();

        void onProjectRemoved();

        void handleCellularDataTextVisibility();

        /**
         * Gets the request code and the result code the network-disconnection screen finished with.
         */
        void handleNetworkReconnection(int requestCode, int resultCode);
    }
}
