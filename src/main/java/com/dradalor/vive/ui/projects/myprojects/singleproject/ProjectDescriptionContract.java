/*
 * Declares the two sides of the single-project screen: a Presenter whose methods cover the
 * project, hub selection and removal, Om report generation, backups, invitations and handoff, and
 * a View that displays results and opens other screens. The Presenter is generic in its View type
 * and extends BaseContract.Presenter, while the View extends BaseContract.View. Hub rows cross
 * between the two sides as HubModelWithStatus, the same wrapper HubListAdapter displays.
 */
package com.dradalor.vive.ui.projects.myprojects.singleproject;

import android.app.Activity;

import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BaseContract;

import java.util.List;

/**
 * Contract between the project description View and its Presenter,
 * {@link ProjectDescriptionPresenter}.
 */

public interface ProjectDescriptionContract {

    /**
     * Binding V to View lets a presenter call view methods without casting; the fragment's
     * injector supplies it as Presenter of View.
     */
    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        void setProjectModel();

        ProjectModel getProjectModel();

        void onCreateView();

        void onHubSelection(HubModel hubModel);

        void addHub(HubModel hubModel);

        /**
         * Unlike the other presenter calls, the caller supplies its own InteractorCallback
         * together with the pairing code and the hub.
         */
        void removeHub(final String pairingCode, final HubModel hubModel, InteractorCallback interactorCallback);

        void onAddHubClick();

        void setOmReportLanguage(String language);

        void generateOmReport(boolean callApi);

        void startGenerateOmReportWithConnectivityCheck();

        /**
         * Along with getProjectModel and isHubAvailable, one of only three presenter methods that
         * return a value; all the others are void.
         */
        boolean isCurrentProjectSyncInProgress();

        void onProjectUpdated(ProjectModel currentProjectModel);

        void startInvitationWithConnectivityCheck();

        void startHandoffWithConnectivityCheck();

        void handleCloudBackUpLayout();

        void handleCloudStorageStatusView();

        /**
         * Gets the request code and the result code of an activity result, so the presenter can
         * retry the request once the network-disconnection screen finishes with RESULT_OK.
         */
        void handleNetworkReconnection(int requestCode, int resultCode);

        void handleHandOffLinkVisibility();

        void handleCellularDataApprovalPopUp();

        void setProjectNameViewFlag(boolean isMessageBannerDisplayed);

        void uploadPendingBackup();

        void uploadPendingBackupForOMReport();

        void syncAndGenerateOmReport();

        void startUploadNowDialogWithConnectivityCheck();

        void executeQueuedDownloadRequests();

        void handleSearchLayoutVisibility();

        boolean isHubAvailable();

        void onStart();

        void onStop();
    }

    interface View extends BaseContract.View {
        /**
         * Takes the same wrapper list that HubListAdapter.replace accepts, while addHubToList
         * takes a single item like HubListAdapter.add.
         */
        void showHubList(List<HubModelWithStatus> hubModels);

        void setHandoffLinkVisibility(boolean isVisible);

        void startHandOffActivity(ProjectModel projectModel, ServiceInfoVSFModel  mServiceInfoVSFModel);

        void isOMReportAvailable(boolean isOMReportAvailable);

        void showReportUnavailableDialog();

        void showReportDownloadFailedDialog();

        void startAddHubActivity(ProjectModel projectModel);

        /**
         * Identifies the hub by serial number, such as HubModelWithStatus.getHubSerialNumber
         * returns, and passes its HubDNSInfo with the project.
         */
        void startWebUIActivity(ProjectModel projectModel, String hubSerialNumber, HubDNSInfo hubInfo);

        void startInvitationActivity(ServiceInfoVSFModel serviceInfoVSFModel);

        void startHubConnInstructionsActivity(ProjectModel projectModel, HubModel hubModel);

        void showHelpDialog(String hubName, String imTag);

        void startCloudStorageInfoDialog();

        void startCloudStorageInfoForHandOffDialog();

        void showNonLocalWifiAlert();

        void setProjectNameView(String projectName, boolean isMessageBannerDisplayed);

        void resetSearchFilterOnListUpdate();

        void setForcedBackupUpload(boolean isForcedBackupUpload);

        /**
         * haveStoragePermission and getActivity are the only View methods that return a value,
         * letting the presenter query the screen directly.
         */
        boolean haveStoragePermission();

        void requestForStoragePermission();

        void initializeBackupUploadingScheduler();

        void raiseProjectNameUpdateMessage(String replaceString);

        void showUploadingSyncLayout(boolean isVisible);

        void handleCloudStorageViewVisibility(boolean isVisible);

        Activity getActivity();

        void showCloudBackupLayout(boolean isVisible);

        void updateOmProgress(int progress);

        void showOmReportProgress(boolean shouldShow);

        /**
         * Its requestCode is the value handleNetworkReconnection later takes back alongside the
         * result code.
         */
        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);

        void openHubRegistrationPage(ProjectModel projectModel, HubDNSInfo hubInfo);

        void handleExpandableView(boolean isForReplacingUserName, boolean isUserName);

        void showSeparator(boolean isUserRemoved);

        void dismissOmReportProgressDialog();

        void showCellularDataApprovalDialog();

        void showUploadNowLinkLayout(boolean isUploadLayoutShouldBeShown);

        void showUploadNowConsentDialog();

        void updateSearchLayoutVisibility(boolean isVisible);

        void addHubToList(HubModelWithStatus hubModel);

        void searchHubOnRefreshList();
    }
}
