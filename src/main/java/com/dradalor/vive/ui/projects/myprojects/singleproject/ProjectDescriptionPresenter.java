/*
 * Drives a single-project screen: it shows the project's name and hub list, marks each hub as
 * connected when network discovery reports its serial number, and routes hub taps to a web UI, a
 * connection-instructions screen or the add-hub flow. It also runs the invitation, handoff,
 * upload-now and O&M report flows. Each flow begins with an internet check; the report flow adds a
 * backup sync check, then a status poll and a file download. mProjectModel must be non-null before
 * onCreateView, and onCreateView must run before onStart, because it builds the discovery listener
 * that onStart registers and onStop removes. Discovery results are kept in maps keyed by host
 * address or serial number, which later clicks read.
 */
package com.dradalor.vive.ui.projects.myprojects.singleproject;

import android.app.Activity;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.consts.AppConstants;
import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.discovery.IHubDiscoveryServiceListener;
import com.dradalor.vive.core.events.SyncTriggerEvent;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.OmReportRequestModel;
import com.dradalor.vive.core.models.vsf.OmReportResponseModel;
import com.dradalor.vive.core.models.vsf.OmReportStatusResponseModel;
import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.data.network.vive.providers.LongSyncCheckAsyncTask;
import com.dradalor.vive.data.network.vive.providers.SyncCheckReceiverCallback;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.data.prefs.CellularDataApprovalUserPref;
import com.dradalor.vive.data.singleton.UploadNowJobQueue;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Generic over the view type, so any view implementing the contract's View can be attached; every
 * call on mView goes through that contract.
 */
public class ProjectDescriptionPresenter<V extends ProjectDescriptionContract.View> extends BasePresenter<V>
        implements ProjectDescriptionContract.Presenter<V> {

    private static final String TAG = ProjectDescriptionPresenter.class.getSimpleName();

    /**
     * With this many hubs or more in the project, the search layout is shown and the search is
     * re-run after each list refresh. With fewer, for example 4, the layout is hidden and the
     * filter is reset.
     */
    private static final int MINIMUM_HUB_COUNT_FOR_SEARCH = 5;
    /**
     * These request codes are handed to the disconnection screen. handleNetworkReconnection only
     * acts on REQUEST_START_HANDOFF; the other three are passed along but not handled there.
     */
    public static final int REQUEST_START_INVITATION = 2;
    private static final int REQUEST_START_HANDOFF = 1;
    public static final int REQUEST_BUILT_REPORT = 3;
    public static final int REQUEST_UPLOAD_NOW = 9;

    /**
     * If this address appears as a key among discovered host addresses, the device is treated as
     * joined directly to a hub. onAddHubClick also checks reachability at this address.
     */
    private static final String HUB_WIFI_INTERFACE_ADDRESS = AppConstants.HUB_WIFI_ADDRESS;

    /**
     * The first slot takes the project name and the second takes the current date as yyyy-MM-dd. A
     * project named Lobby gives a name containing "Lobby O&M Report" followed by the date and
     * ".pdf".
     */
    private static final String GENERATE_PROJECT_OM_REPORT_FILE_NAME = "Vive %1$s O&M Report %2$s.pdf";
    /**
     * Sent when a new report is requested. The response carries a status href, which
     * checkReportStatus then polls.
     */
    private static final String HREF_LATEST_OM_REPORT = "/api/v1/report?type=OM";

    private static final String REPORT_MIME_TYPE = "application/pdf";
    /**
     * Set from System.nanoTime() when report generation starts. Utils.totalTimeTaken turns it into
     * the ReportLoadTime analytics value on success or failure.
     */
    private long mTime;
    /**
     * Replaced by setOmReportLanguage. It is sent with each report request and recorded as the
     * ReportLanguage attribute.
     */
    private String mLanguageCode;

    /**
     * Holds everything needed to start a report download later, so a request made before storage
     * permission is granted can be queued and replayed by executeQueuedDownloadRequests.
     */
    private static class DownloadReportRequestInfo {
        public String url;
        public String fileName;
        public String mimeType;
    }


    private Context mContext;
    private IProjectInteractor mProjectInteractor;
    private IViveInteractor mViveInteractor;
    private IHubInteractor mHubInteractor;
    private IVsfInteractor mVsfInteractor;
    private IHubDiscoveryService mHubDiscoveryService;
    private AppPreferences mAppPreferences;
    private AuthPreferences mAuthPreferences;

    /**
     * Read from the activity in onCreateView and used as the handoff disconnection text.
     * mDisonnectionString holds the same resource, loaded from the application context in the
     * constructor.
     */
    private String mReconnectionHandoffString;
    private String mDisonnectionString;
    private IHubDiscoveryServiceListener mHubDiscoveryServiceListener;
    private WifiManager mWifiManager;
    /**
     * The latest full list from discovery, including incompatible hubs. It stays null until the
     * first onUpdate and is compared with DHCP info by isConnectedToHub.
     */
    private List<HubDNSInfo> mCompleteDiscoveredHubList;
    /**
     * Maps serial number to host address. If two hubs report the same serial, the address seen
     * later wins. updateHubListConnectionState uses this map to decide connection state, and
     * getHubIPAddress uses it to resolve a tapped hub.
     */
    private Map<String, String> mDiscoveredHubReverseMap = new HashMap<>();
    private List<HubDNSInfo> mDiscoveredHubList = new ArrayList<>();
    /**
     * Maps host address to serial number. isConnectedToHubDirectly and getHubSerialNumber read it.
     * Entries whose host or serial is null are never stored, so no value here is null.
     */
    private Map<String, String> mDiscoveredHubMap = new HashMap<>();
    /**
     * Maps serial number to the compatibility flag from discovery. Values come from a primitive
     * boolean, so unboxing in isHubCompatible never meets null.
     */
    private Map<String, Boolean> mHubCompatibilityMap = new HashMap<>();
    /**
     * The list the view renders. populateHubList rebuilds it from the project model, and the
     * discovery and refresh methods change only the connected flag of each entry.
     */
    private List<HubModelWithStatus> mHubListWithStatus = new ArrayList<>();

    private ProjectModel mProjectModel;
    private boolean mIsProjectNameTextViewShown;
    /**
     * Set by onProjectUpdated when the view is not resumed. onResume then redraws and clears it;
     * onCreateView also clears it because it draws from the current model.
     */
    private boolean needViewRefresh = false;
    /**
     * Downloads waiting for storage permission, in request order. executeQueuedDownloadRequests
     * replays them and then empties the list.
     */
    private List<DownloadReportRequestInfo> mQueuedDownloadReportRequestInfoList;

    /**
     * Only stores the dependencies and loads strings. The WifiManager and the discovery listener
     * are created later, in onCreateView.
     */
    @Inject
    public ProjectDescriptionPresenter(@ApplicationContext Context context, IProjectInteractor projectInteractor,
                                       IViveInteractor viveInteractor, IHubInteractor hubInteractor, IVsfInteractor iVsfInteractor,
                                       IHubDiscoveryService hubDiscoveryService,
                                       AppPreferences appPreferences, AuthPreferences authPreferences) {
        mContext = context;
        mProjectInteractor = projectInteractor;
        mViveInteractor = viveInteractor;
        mHubInteractor = hubInteractor;
        mVsfInteractor = iVsfInteractor;
        mHubDiscoveryService = hubDiscoveryService;
        mAppPreferences = appPreferences;
        mAuthPreferences = authPreferences;
        mDisonnectionString = context.getString(R.string.A_1503);
        mQueuedDownloadReportRequestInfoList = new ArrayList<>();
        // The report language starts as the app's, as the picker preselects it.
        mLanguageCode = LangUtils.getCurrentLanguageCode(context);


    }

    /**
     * Handles visibility of invitation dialog
     */
    private void handleInvitationDialogVisibility() {
        if (!isViewAttached()) {
            return;
        }
        // Opted-out projects never get either invite help popup. A handed-off project gets the
        // after-handoff text; any other project gets the general text. Each popup shows once,
        // because its preference flag is written straight after showing it.
        if (!mProjectModel.getIsOptOut()) {
            if (mProjectModel.getHandoffItem() != null) {
                if (!(mAppPreferences.isInviteHelpPopUpAlreadyShownAfterHandOff())) {
                    mView.showHelpDialog(mContext
                            .getString(R.string.invite_help_pop_up_after_handoff), mContext.getString(R.string.A_1013));

                    mAppPreferences.setInviteHelpPopUpAlreadyShownAfterHandOff(true);
                }
            } else if (!mAppPreferences.isInviteHelpPopUpAlreadyShown()){
                mView.showHelpDialog(mContext.getString(R.string.A_1245), mContext.getString(R.string.A_1013));

                mAppPreferences.setInviteHelpPopUpAlreadyShown(true);
            }
        }
    }

    @Override
    public void onCreateView() {
        // A full redraw follows from the current model, so a refresh deferred by onProjectUpdated
        // is no longer needed.
        needViewRefresh = false;
        mView.setProjectNameView(mProjectModel.getName(), mIsProjectNameTextViewShown);
        // isConnectedToHub reads this manager, so handleCloudBackUpLayout can only reach that
        // check once this has run.
        mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        handleCloudStorageStatusView();
        handleHandOffLinkVisibility();
        // The rows are rebuilt from the model before refreshHubListView, which then sets each
        // row's connected flag from whatever mDiscoveredHubReverseMap already holds.
        populateHubList();
        refreshHubListView();
        // Must run before onStart, which registers this listener with the discovery service.
        initHubDiscoveryServiceListener();
        mReconnectionHandoffString = mView.getActivity().getString(R.string.A_1503);
        handleInvitationDialogVisibility();
    }

    @Override
    public void startInvitationWithConnectivityCheck() {
        // An opted-out project shows the cloud storage dialog instead of an invitation, and no
        // network check is made.
        if (mProjectModel.getIsOptOut()) {
            if(isViewAttached()){

                mView.startCloudStorageInfoDialog();
            }
        } else {
            checkInternetConnection(mView.getActivity(),
                    new ConnectionCheckResultListener() {
                        @Override
                        public void onConnectionCheckResult(boolean isConnected) {
                            startInvitation(isConnected);
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        // Clears the connected flags and redraws before new discovery results arrive. Because
        // refreshHubListView recomputes flags from the current reverse map, the rows then show the
        // map's last contents.
        resetHubStatus();
        mHubDiscoveryService.register(mHubDiscoveryServiceListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies an update from onProjectUpdated that arrived while the view was not resumed.
        if (needViewRefresh) {
            refreshViewOnProjectUpdate();
            needViewRefresh = false;
        }

        // The opt-out state, the handoff link and the backup layouts can change while the screen
        // is paused, so they are rechecked on every resume.
        mView.handleCloudStorageViewVisibility(mProjectModel.getIsOptOut());
        handleHandOffLinkVisibility();
        handleCloudBackUpLayout();
    }

    /**
     * Handles visibility of the separator depending on whether the project has hubs
     */
    private void handleSeparatorVisibility(){
        if (!isViewAttached()) {
            return;
        }
        if(!mProjectModel.getHubList().isEmpty()){
            mView.showSeparator(true);
        }
        else {
            mView.showSeparator(false);
        }
    }

    @Override
    public void onStop() {
        // After this no onUpdate calls arrive, so the discovery maps keep their last values until
        // the next onStart.
        mHubDiscoveryService.unregister(mHubDiscoveryServiceListener);
    }


    private void refreshViewOnProjectUpdate() {

        if (!isViewAttached()) {
            return;
        }
        refreshProjectNameView();
        handleInvitationDialogVisibility();
        refreshHubListView();
    }

    void refreshProjectNameView() {
        if (!isViewAttached()) {
            return;
        }
        // When the name text view is in use, the new name is shown in place. Otherwise the view is
        // hidden and the new name is shown through raiseProjectNameUpdateMessage.
        if (mIsProjectNameTextViewShown) {
            mView.setProjectNameView(mProjectModel.getName(), true);
        } else {
            mView.setProjectNameView(null, false);
            mView.raiseProjectNameUpdateMessage(mProjectModel.getName());
        }
    }
    /**
     * Order matters here. Connection flags are derived from the reverse map first, then the list
     * is shown, then the search layout and separator follow the hub count, and finally the search
     * is re-run or the filter is reset.
     */
    void refreshHubListView() {
        updateHubListConnectionState();
        if (isViewAttached()) {
            mView.showHubList(mHubListWithStatus);
        }
        handleSearchLayoutVisibility();
        handleSeparatorVisibility();
        updateSearchResultsOnHubListUpdate();
    }

    /**
     * When connected: show a progress dialog, fetch service info, then dismiss and open the
     * invitation with the result. When offline: open the disconnection screen with
     * REQUEST_START_INVITATION and its title.
     */
    public void startInvitation(boolean isConnected) {
        if (isConnected) {
            if (isViewAttached()) {
                mView.showProgressDialog();
                mVsfInteractor.getServiceInfo(createInteractorCallbackImpl(new InteractorCallback<ServiceInfoVSFModel>() {
                    @Override
                    public void onSuccess(ServiceInfoVSFModel model) {
                        ViveLog.d(TAG, "" + model);
                        mView.dismissProgressDialog();
                        mView.startInvitationActivity(model);
                    }

                    @Override
                    public void onError(@NonNull ErrorModel model) {
                        mView.dismissProgressDialog();
                        ViveLog.e(TAG, "Interactor Error " + model);
                        // The error code is null-checked first because comparing a null boxed
                        // Integer with 601 would throw NullPointerException on unboxing. Code 601
                        // shows one toast; any other error, or no code, shows the other.
                        if ((model.getErrorCode() != null) && (model.getErrorCode() == 601)) {
                            UiUtils.showToastLong(mContext,
                                    mContext.getString(R.string.A_1309));
                        } else {
                            UiUtils.showToastLong(mContext,
                                    mContext.getString(R.string.A_1305));
                        }

                    }
                }));
            }
        } else {
            handleNetworkDisconnection(REQUEST_START_INVITATION, mDisonnectionString,
                    mContext.getString(R.string.A_1247));
        }

    }

    @Override
    public void startGenerateOmReportWithConnectivityCheck() {
        // Recorded before the opt-out branch, so ReportLoadTime covers the internet check, the
        // sync check and any backup upload.
        mTime = System.nanoTime();
        if (mProjectModel.getIsOptOut()) {
            mView.showReportUnavailableDialog();
        } else {
            checkInternetConnection(mView.getActivity(),
                    new ConnectionCheckResultListener() {
                        @Override
                        public void onConnectionCheckResult(boolean isConnected) {
                            checkBackUpStatus(isConnected);
                        }
                    });
        }
    }

    private void initHubDiscoveryServiceListener() {
        mHubDiscoveryServiceListener = new IHubDiscoveryServiceListener() {
            @Override
            public void onUpdate(List<HubDNSInfo> allHubs, List<HubDNSInfo> compatibleHubs) {
                // Rebuilds the maps from the full list. The compatible list is not used here;
                // compatibility comes from each entry's own flag. The backup layout is refreshed
                // only while this project has no queued upload job.
                mCompleteDiscoveredHubList = allHubs;
                onHubListUpdated(allHubs);
                if (!isCurrentProjectSyncInProgress()) {
                    handleCloudBackUpLayout();
                }
            }
        };
    }

    /**
     * Check synced status and start syncing based on network connectivity
     * @param isConnected if there is network connectivity
     */
    public void checkBackUpStatus(boolean isConnected) {
        // When offline, the disconnection screen opens with REQUEST_BUILT_REPORT. When connected,
        // the connection type is tagged and a sync check runs. If synced, the report is generated
        // at once from 15 percent. If not synced, and the connection is metered while backups
        // require unmetered data: a project with pending backup or CREATED/UPDATED status gets the
        // non-local Wi-Fi alert, and any other project generates without a backup. In every other
        // unsynced case, the pending backup is uploaded first.
        if (isConnected) {
            if (ConnectionUtils.isConnectionMetered(mContext)) {
                DradalorAnalytics.addAttributeValues("ConnectionType", "Cellular");
            } else {
                DradalorAnalytics.addAttributeValues("ConnectionType", "Wi-Fi");
            }
            checkSyncStatus(mView.getActivity(), mProjectInteractor, new SyncCheckReceiverCallback() {
                @Override
                public void onSyncCheckComplete(Boolean isSyncComplete) {
                    if (isSyncComplete) {
                        DradalorAnalytics.addAttributeValues("BackUpPending", "No");
                        DradalorAnalytics.addAttributeValues("BackUpUploaded", "No backup");
                        mView.showOmReportProgress(false);
                        // The progress bar then goes to 20 once the request is accepted, stays at
                        // 20 while the status is Requested or Started, goes to 95 on Complete and
                        // reaches 100 after the download.
                        mView.updateOmProgress(15);
                        generateOmReport(false);
                    } else {
                        DradalorAnalytics.addAttributeValues("BackUpPending", "Yes");
                        if (ConnectionUtils.isConnectionMetered(mContext)
                                && (new AppPreferences(mContext).isUnmeteredConnRequiredForBackup())) {
                            if (mProjectModel.isCloudBackUpPendingForOm() ||
                                    mProjectModel.getSyncStatus().equals(SyncStatus.CREATED)
                                    || mProjectModel.getSyncStatus().equals(SyncStatus.UPDATED)) {
                                mView.showNonLocalWifiAlert();
                            } else {
                                DradalorAnalytics.addAttributeValues("BackUpUploaded", "No");
                                mView.showOmReportProgress(false);
                                mView.updateOmProgress(15);
                                generateOmReport(false);
                            }
                        } else {
                            mView.showOmReportProgress(false);
                            uploadPendingBackupForOMReport();
                        }
                    }
                }
            });
        } else {
            handleNetworkDisconnection(REQUEST_BUILT_REPORT, mDisonnectionString,
                    mContext.getString(R.string.A_1816));
        }
    }
    /**
     * Starts a sync status check for the project.
     *
     * @param activity Activity from which this function was called.
     * @param interactor  project interactor used for the check
     * @param syncCheckReceiverCallback Callback which receives the result in onSyncCheckComplete.
     */
    public void checkSyncStatus(@NonNull final Activity activity, @NonNull IProjectInteractor interactor,
                                  @NonNull SyncCheckReceiverCallback syncCheckReceiverCallback) {
        ViveLog.i(TAG, "Received sync status request");
        // The task runs asynchronously and reports through the callback's onSyncCheckComplete, so
        // this method returns before the result is known.
        new LongSyncCheckAsyncTask(activity, interactor, syncCheckReceiverCallback).execute();
    }


    @Override
    public void generateOmReport(boolean isCloudBackUpPending) {
        // These attributes are gathered before the request. checkReportStatus attaches them when
        // it tags the GenerateLatestOMReport event.
        DradalorAnalytics.addAttributeValues("ReportLanguage", mLanguageCode);
        LocationUtils.setBuildingTypeAnalyticAttribute(mContext, mProjectModel.getJobType());
        if (new AppPreferences(mContext).getUserRole() != null) {
            DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(mContext).getUserRole());
        }
        // BackUpUploaded is only decided here when the caller passes true. The paths in
        // checkBackUpStatus that pass false set it themselves beforehand.
        if (isCloudBackUpPending) {
            if (mProjectModel.isCloudBackupPending()) {
                DradalorAnalytics.addAttributeValues("BackUpUploaded", "No");
            } else {
                DradalorAnalytics.addAttributeValues("BackUpUploaded", "Yes");
            }
        }

        if (mProjectModel.getHandoffItem() != null) {
            DradalorAnalytics.addAttributeValues("ProjectHandedOff", "Yes");
        } else {
            DradalorAnalytics.addAttributeValues("ProjectHandedOff", "No");
        }
        DradalorAnalytics.addAttributeValues("TotalHubs", String.valueOf(mProjectModel.getHubList().size()));
        // The request body carries only the job href. The language and report path are passed as
        // separate arguments.
        OmReportRequestModel omReportRequestModel = new OmReportRequestModel();
        omReportRequestModel.setJobHref(mProjectModel.getHref());

        mVsfInteractor.getOmReportStatusUrl(mLanguageCode, HREF_LATEST_OM_REPORT, omReportRequestModel,
                createInteractorCallbackImpl(new InteractorCallback<OmReportResponseModel>() {
                    @Override
                    public void onSuccess(OmReportResponseModel model) {
                        mView.updateOmProgress(20);
                        // The file name is built when this succeeds, so its date is the day the
                        // report was accepted, and it stays the same across every status poll.
                        checkReportStatus(model.getStatusHref(), getOMReportFileName());
                    }

                    @Override
                    public void onError(@NonNull ErrorModel model) {
                        mView.dismissOmReportProgressDialog();
                        mView.showReportDownloadFailedDialog();
                    }
                }));
    }

    /**
     * Check if user is connected directly to Hub
     *
     * @return TRUE is connected directly to hub, FALSE otherwise.
     */
    private boolean isConnectedToHub() {
        // Utils compares the current DHCP info with mCompleteDiscoveredHubList. That list is null
        // until the first discovery update arrives.
        DhcpInfo dhcpinfo = mWifiManager.getDhcpInfo();
        return Utils.isConnectedToHubDirectly(dhcpinfo, mCompleteDiscoveredHubList);
    }

    /**
     * Polls the generate OM Report status
     * @param statusHrefLink status api link
     * @param fileName omReport filename
     */
    private void checkReportStatus(@NonNull String statusHrefLink, @NonNull String fileName) {
        // Each response either ends the flow or issues the next request as soon as it arrives.
        // Complete triggers the download, Failed or a transport error shows the failure dialog,
        // and Started or any unknown status polls again. Polls only continue while the view is
        // attached.
        mVsfInteractor.getOmReportStatus(mContext, statusHrefLink, createInteractorCallbackImpl(
                new InteractorCallback<OmReportStatusResponseModel>() {
            @Override
            public void onSuccess(OmReportStatusResponseModel model) {
                // This switch compares strings, so a null status would throw NullPointerException.
                // Requested reaches the default branch.
                switch (model.getStatus()) {
                    case "Complete":
                        DradalorAnalytics.addAttributeValues("status", "Success");
                        DradalorAnalytics.addAttributeValues("ReportLoadTime", Utils.totalTimeTaken(mTime));
                        DradalorAnalytics.tagEventWithOptions("GenerateLatestOMReport");
                        if (isViewAttached()) {
                            // The download is started before progress is set to 95.
                            // downloadAndOpenReport sets 100 in its own callback once the file
                            // arrives.
                            onProjectReportEvent(model.getHref(), fileName);
                            progressUpdate(model.getStatus());
                        }
                        break;
                    case "Started":
                        if (isViewAttached()) {
                            progressUpdate(model.getStatus());
                            checkReportStatus(statusHrefLink, fileName);
                        }
                        break;

                    case "Failed":
                        DradalorAnalytics.addAttributeValues("status", "Failed");
                        DradalorAnalytics.addAttributeValues("ReportLoadTime", Utils.totalTimeTaken(mTime));
                        DradalorAnalytics.tagEventWithOptions("GenerateLatestOMReport");
                        if (isViewAttached()) {
                            mView.dismissOmReportProgressDialog();
                            mView.showReportDownloadFailedDialog();
                        }
                        break;

                    default:
                        if (isViewAttached()) {
                            progressUpdate(model.getStatus());
                            checkReportStatus(statusHrefLink, fileName);
                        }
                        break;
                }
            }

            @Override
            public void onError(@NonNull ErrorModel model) {
                DradalorAnalytics.addAttributeValues("status", "Failed");
                DradalorAnalytics.addAttributeValues("ReportLoadTime", Utils.totalTimeTaken(mTime));
                DradalorAnalytics.tagEventWithOptions("GenerateLatestOMReport");
                if (isViewAttached()) {
                    mView.dismissOmReportProgressDialog();
                    mView.showReportDownloadFailedDialog();
                }
            }
        }));
    }

    /**
     * Checks if number of hubs available in project is greater than ZERO
     *
     * @return TRUE if project has atleast 1 hub assigned, FALSE otherwise.
     */
    @Override
    public boolean isHubAvailable() {
        // Handles a null model, but getHubList is assumed to be non-null.
        return mProjectModel != null && mProjectModel.getHubList().size() > 0;
    }

    /**
     * Calculates the sleep duration between steps of the OM report progress thread,
     * based on the number of hubs in the project.
     *
     * @return Sleep duration in milliseconds.
     */
    public int calculateSleepDuration(){
        // Computed as hubs × 3 / 75 with the fraction dropped. For 10 hubs, 30/75 = 0.4 gives 0
        // ms; 25 hubs gives 1 ms; 50 hubs gives 2 ms. A null hub list counts as zero hubs.
        int numberOfHubs =
                (mProjectModel.getHubList() != null) ? mProjectModel.getHubList().size() : 0;
        double averageHubResponseTime = 3;
        int maxHubStatusLoadingTime = 75;

        return (int) (numberOfHubs * averageHubResponseTime / maxHubStatusLoadingTime);
    }

    /**
     * Handles progress update for generate hub report
     * @param status string status of omreport
     */
    private void progressUpdate(String status) {

        int sleep = calculateSleepDuration();

        // Requested and Started map to 20 and Complete maps to 95. Any other status starts a
        // thread that steps a counter from 1 to 75, sleeping calculateSleepDuration() ms between
        // steps.
        switch (status) {
            case "Requested":
            case "Started":
                mView.updateOmProgress(20);
                break;
            case "Complete":
                mView.updateOmProgress(95);
                break;
            default:
                // The no-argument Handler binds to the Looper of the calling thread, so each
                // posted update runs on the thread that called progressUpdate. That thread must
                // have a Looper.
                Handler handle = new Handler();
                // A one-element array lets the lambda and the Runnable change the counter while
                // the local variable itself stays effectively final.
                final int[] progressStatus = {0};

                // Each poll that lands in this branch starts a separate thread. With a sleep of 0
                // ms, all 75 updates are posted almost at once.
                new Thread(() -> {
                    while (progressStatus[0] < 75) {
                        progressStatus[0] += 1;
                        try {
                            Thread.sleep(sleep);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Update the progress bar
                        handle.post(new Runnable() {
                            @Override
                            public void run() {

                                // The Runnable reads the shared counter when it runs, not when it
                                // was posted, so it may show a later step.
                                mView.updateOmProgress(progressStatus[0]);
                            }
                        });
                    }
                }).start();
        }
    }

    @Override
    public void uploadPendingBackupForOMReport() {
        // Marks the project data ready for sync and has the view start a forced upload scheduler.
        // No report is requested here.
        mProjectInteractor.prepareAllDataReadyForSync();
        mView.setForcedBackupUpload(true);
        mView.initializeBackupUploadingScheduler();
    }


    @Override
    public void setOmReportLanguage(@NonNull String languageCode) {
        // Only affects later calls to generateOmReport; a request already sent keeps its language.
        mLanguageCode = languageCode;
    }

    /**
     * Event for OM Report downloaded
     * @param href href link to the downloaded report
     * @param fileName file name
     */
    public void onProjectReportEvent(@NonNull String href, @NonNull String fileName) {
        if (!isViewAttached()) {
            return;
        }
        // The full URL is a fixed host followed by the href from the Complete status. Without
        // storage permission, the request is queued and progress is dismissed before asking, and
        // executeQueuedDownloadRequests later replays it.
        DownloadReportRequestInfo downloadRequestInfo = createDownloadReportRequestInfo(
                "https://reports.example" + href, fileName, REPORT_MIME_TYPE);
        if (mView.haveStoragePermission()) {
            downloadAndOpenReport(downloadRequestInfo);
        } else {
            queueDownloadRequest(downloadRequestInfo);
            mView.dismissOmReportProgressDialog();
            mView.requestForStoragePermission();
        }
    }

    /**
     * Creates DownloadReportRequestInfo object from provided params
     * @param url String API url
     * @param fileName String pdf filename
     * @param mimetype String mime type
     * @return DownloadReportRequestInfo object
     */
    private DownloadReportRequestInfo createDownloadReportRequestInfo(
            @NonNull String url, @NonNull String fileName, @NonNull String mimetype) {
        DownloadReportRequestInfo downloadRequestInfo = new DownloadReportRequestInfo();
        downloadRequestInfo.url = url;
        downloadRequestInfo.fileName = fileName;
        downloadRequestInfo.mimeType = mimetype;

        return downloadRequestInfo;
    }

    /**
     * Creates OM Report File name
     *
     * @return String of OM Report File Name
     */
    private String getOMReportFileName() {
        // The date uses yyyy-MM-dd in the device's default locale. String.format here also uses
        // the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = simpleDateFormat.format(new Date());
        return String.format(GENERATE_PROJECT_OM_REPORT_FILE_NAME, mProjectModel.getName(), currentDate);
    }

    /**
     * Downloads the report file from its URL and opens it
     * @param downloadReportRequestInfo Download request object and PDF filename
     */
    private void downloadAndOpenReport(DownloadReportRequestInfo downloadReportRequestInfo) {
        // Stops when the view or its activity is gone, because both the download and the PDF
        // viewer need the activity.
        if (!isViewAttached() || mView.getActivity() == null) {
            return;
        }

        mVsfInteractor.downloadFileCustom(
                mView.getActivity(),
                downloadReportRequestInfo.url,
                downloadReportRequestInfo.fileName,
                result -> {
                    // On failure, progress is dismissed and the message is logged and toasted.
                    // There is no retry, and any queued copy has already been cleared.
                    if (!result.isSuccess()) {
                        mView.dismissOmReportProgressDialog();
                        String downloadFailed =
                                mView.getActivity().getResources().getString(R.string.download_failed);
                        ViveLog.e(TAG, downloadFailed);
                        UiUtils.showToastLong(mView.getActivity(), downloadFailed);

                        return;
                    }
                    mView.updateOmProgress(100);
                    mView.dismissOmReportProgressDialog();
                    // Opened by file name alone, so this relies on downloadFileCustom saving under
                    // exactly that name.
                    Utils.readPdf(downloadReportRequestInfo.fileName, mView.getActivity());
                });
    }

    /**
     * Adds retrieved report request object to Download Report request object list.
     * @param downloadReportRequestInfo
     */
    private void queueDownloadRequest(DownloadReportRequestInfo downloadReportRequestInfo) {
        mQueuedDownloadReportRequestInfoList.add(downloadReportRequestInfo);
    }

    /**
     * Executed list of queued download request asynchronously.
     */
    @Override
    public void executeQueuedDownloadRequests() {
        // Progress is shown again because onProjectReportEvent dismissed it before asking for
        // permission. Each download is only started here; they finish asynchronously and in any
        // order.
        mView.showOmReportProgress(true);
        Iterator<DownloadReportRequestInfo> iterator = mQueuedDownloadReportRequestInfoList.iterator();
        while (iterator.hasNext()) {
            DownloadReportRequestInfo downloadRequest = iterator.next();
            downloadAndOpenReport(downloadRequest);
        }
        // The list is cleared after all downloads have started, so a request that fails is not
        // kept for another attempt.
        mQueuedDownloadReportRequestInfoList.clear();
    }

    @Override
    public void syncAndGenerateOmReport() {
        // The report is requested right after the update call, with false, so generateOmReport
        // does not set BackUpUploaded.
        mProjectInteractor.updateProject(mProjectModel);
        generateOmReport(false);
    }

    /**
     * Updates Hand-off button state to enabled if project is eligible.
     * Sets handoff info popup state if eligible for handoff
     */
    @Override
    public void handleHandOffLinkVisibility() {
        if (!isViewAttached()) {
            return;
        }
        // The link shows only for a project with at least one hub, no handoff item and handoff
        // request status 0. Its help popup then shows once, and never for an opted-out project.
        if (mProjectModel.getHubList().size() >= 1 && mProjectModel.getHandoffItem() == null
                && mProjectModel.getHandoffRequestStatus() == 0) {
            mView.setHandoffLinkVisibility(true);
            mView.handleExpandableView(false, true);

            if (!new AppPreferences(mContext).isHandOffHelpPopUpAlreadyShown()
                    && (!mProjectModel.getIsOptOut())) {
                mView.showHelpDialog(mContext
                        .getString(R.string.A_1075)
                        + "\n"
                        + mContext
                        .getString(R.string.A_1165)
                        + "\n"
                        + mContext.getString(R.string.A_1167)
                        + "\n"
                        + mContext.getString(R.string.A_1166), mContext.getString(R.string.A_1115));
                // Written after the dialog is shown, so later visits skip the popup while the
                // preference keeps this value.
                new AppPreferences(mContext).setHandOffHelpPopUpAlreadyShown(true);
            }
        } else {
            mView.setHandoffLinkVisibility(false);
            mView.handleExpandableView(false, false);
        }
    }

    @Override
    public void setProjectModel() {
        // Whatever retrieveProjectModel returns is stored. That is the field's value at the moment
        // it returns.
        mProjectModel = retrieveProjectModel();
    }



    /**
     * Update Hub Status when Hub List is updates
     * Fetches complete list of discovered hub on network.
     * Extracts each hub and maps it to a field as required. for example, connectivity status.
     */
    private void onHubListUpdated(List<HubDNSInfo> discoveredHubs) {
        // Flags are cleared and the old maps dropped before the new list is read. An entry with a
        // null host or serial is logged and left out of all three maps.
        resetHubStatus();
        // Keeps a reference to the listener's list. Utils.getHubInfoBySerialNumber reads it later
        // to find hub details.
        mDiscoveredHubList = discoveredHubs;
        mDiscoveredHubMap.clear();
        mDiscoveredHubReverseMap.clear();
        mHubCompatibilityMap.clear();
        for (HubDNSInfo info : mDiscoveredHubList) {
            String hostAddress = info.getHostAddress();
            String serialNumber = info.getSerialNumber();
            boolean isHubCompatible = info.getIsCompatible();
            if (hostAddress != null && serialNumber != null) {
                mDiscoveredHubMap.put(hostAddress, serialNumber);
                mDiscoveredHubReverseMap.put(serialNumber, hostAddress);
                mHubCompatibilityMap.put(serialNumber, isHubCompatible);
            } else {
                ViveLog.e(TAG, "OnHubListUpdated:Improper MDNS Response : Host Address = " + hostAddress
                        + " Serial Number = " + serialNumber);
            }
            // Called even for skipped entries, with a serial that may be null. The refresh posted
            // by updateHubListUI recomputes every flag from the reverse map, so a skipped hub ends
            // up not connected.
            updateDiscoveredHub(serialNumber, true);
        }

        updateHubListUI();
    }

    /**
     * Converts HubModel to HubModelWithStatus model.
     *
     */
    private void populateHubList() {
        mHubListWithStatus.clear();
        if (mProjectModel.getHubList() != null) {
            for (HubModel hubModel : mProjectModel.getHubList()) {
                // Hubs marked DELETED are left out. Every new row starts not connected until
                // refreshHubListView sets it.
                if (hubModel.getSyncStatus() != SyncStatus.DELETED) {
                    mHubListWithStatus.add(new HubModelWithStatus(hubModel, false));
                }
            }
        }
    }

    /**
     * Compare Discovered hub list with available hub list and sets connectivity status of each hub.
     */
    private void updateHubListConnectionState() {
        for (HubModelWithStatus hubModelWithStatus : mHubListWithStatus) {
            // A row counts as connected only if its serial is an exact key of the reverse map, so
            // this replaces any flag set earlier by updateDiscoveredHub.
            if (mDiscoveredHubReverseMap.containsKey(hubModelWithStatus.getHubSerialNumber())) {
                hubModelWithStatus.setConnected(true);
            } else {
                hubModelWithStatus.setConnected(false);
            }
        }
    }

    /**
     * Resets all hub connectivity status
     */
    private void resetHubStatus() {
        for (HubModelWithStatus hubModelWithStatus : mHubListWithStatus) {
            hubModelWithStatus.setConnected(false);
        }
        refreshHubListView();
    }

    /**
     * Updates Hub Status in adapter model.
     * @param serialNumber
     * @param isConnected
     */
    private void updateDiscoveredHub(String serialNumber, boolean isConnected) {
        // Rows are only changed while a view is attached. A detached presenter keeps the previous
        // flags until the next refresh.
        if (isViewAttached()) {
            for (HubModelWithStatus hubModelWithStatus : mHubListWithStatus) {
                if (hubModelWithStatus.getHubModel().matchSerialNumber(serialNumber)) {
                    hubModelWithStatus.setConnected(isConnected);
                }
            }
        }
    }


    /**
     * Called inside interface callback when hub list is updated.
     * Refreshes the hub list view on the UI thread.
     */
    private void updateHubListUI() {
        // Posted with runOnUiThread so the list refresh runs on the main thread, whatever thread
        // delivered the discovery update.
        if (mView != null) {
            mView.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshHubListView();
                }
            });
        }
    }

    /**
     * Handles Add Hub button click action.
     * Opens the Hub Registration Page if directly connected to a compatible, reachable hub that is not yet
     * in the project, otherwise opens the Add Hub Page.
     */
    @Override
    public void onAddHubClick() {
        // The registration page needs all of these: a direct hub connection, a serial not already
        // in the project, a compatible hub and a successful reachability check. An unreachable hub
        // gets a toast and an error only dismisses the dialog. Every other case opens the add-hub
        // activity.
        if(isConnectedToHubDirectly()){
            // Non-null here, because isConnectedToHubDirectly found this address as a key and the
            // map never stores null serials.
            final String hubSerialNumber = getHubSerialNumber(HUB_WIFI_INTERFACE_ADDRESS);
            if (!mProjectModel.isHubAlreadyAddedInProject(hubSerialNumber)) {
                if (isHubCompatible(hubSerialNumber)) {
                    mView.showProgressDialog();
                    mViveInteractor.
                            isViveHubReachable(HUB_WIFI_INTERFACE_ADDRESS, createInteractorCallbackImpl(new InteractorCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean isReachable) {
                                    mView.dismissProgressDialog();
                                    if (isReachable) {
                                        // The registration page receives the discovered entry for
                                        // this serial, looked up in mDiscoveredHubList.
                                        mView.openHubRegistrationPage(mProjectModel, Utils.getHubInfoBySerialNumber(hubSerialNumber, mDiscoveredHubList));
                                    } else {
                                        ViveLog.d(TAG, "Tried to connect to unreachable hub: " + hubSerialNumber);
                                        UiUtils.showToastLong(mContext, mContext.getString(R.string.unable_to_connect_to_hub));
                                    }

                                }

                                @Override
                                public void onError(@NonNull ErrorModel model) {
                                    mView.dismissProgressDialog();
                                    ViveLog.d(TAG, "Add hub error: " + model);
                                }
                            }));

                }
                else {
                        mView.startAddHubActivity(mProjectModel);
                    }
                }
                else {
                    mView.startAddHubActivity(mProjectModel);
            }


        }
        else {
          mView.startAddHubActivity(mProjectModel);
        }
    }

    @Override
    public void onHubSelection(HubModel hubModel) {
        // A hub discovered on the network is opened through its discovered address. If it was not
        // discovered, its stored IP is probed. With neither, the connection instructions open. A
        // hub without a serial only gets a toast.
        if (hubModel.getSerialNumber() != null) {
            String hubIPAddress = getHubIPAddress(hubModel.getSerialNumber());
            if (hubIPAddress != null) {
                handleDiscoverableHubSelection(hubIPAddress, hubModel);
            }
            else if(hubModel.getIPAddress() != null)
            {
                handleNonDiscoverableHubSelection(hubModel.getIPAddress(), hubModel);
            }
            else
            {
                mView.startHubConnInstructionsActivity(mProjectModel, hubModel);
            }
        } else {
            UiUtils.showToastLong(mView.getActivity(),
                    mContext.getString(R.string.A_1500));
        }
    }

    /**
     * The web UI opens only after the hub answers at its discovered address. An unreachable hub
     * gets a toast, and an error is only logged.
     */
    private void handleDiscoverableHubSelection(String hubIpAddress, HubModel hubModel) {
        if (isViewAttached()) {
            mView.showProgressDialog();
            mViveInteractor.isViveHubReachable(hubIpAddress, createInteractorCallbackImpl(new InteractorCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean isReachable) {
                    mView.dismissProgressDialog();
                    if (isReachable) {
                        mView.startWebUIActivity(mProjectModel, hubModel.getHref(),
                                Utils.getHubInfoBySerialNumber(hubModel.getSerialNumber(), mDiscoveredHubList));
                    } else {
                        UiUtils.showToastLong(mView.getActivity(),
                                mContext.getString(R.string.unable_to_connect_to_hub));
                    }

                }

                @Override
                public void onError(@NonNull ErrorModel model) {
                    mView.dismissProgressDialog();
                    ViveLog.e(TAG, "Hub not reachable: " + model);

                }
            }));
        }
    }

    /**
     * Queries mDNS at the stored IP. A response with the same serial, ignoring case, opens the web
     * UI using the stored IP as host. A different serial or an error opens the instructions. An
     * empty response still opens the web UI with a minimal record built from the stored IP and
     * port 80.
     */
    private void handleNonDiscoverableHubSelection(String hubIpAddress, HubModel hubModel) {
        if (isViewAttached()) {
            mView.showProgressDialog();
            mViveInteractor.getMDNSInfo(hubIpAddress, createInteractorCallbackImpl(new InteractorCallback<HubDNSInfo>() {

                @Override
                public void onSuccess(HubDNSInfo data) {
                    mView.dismissProgressDialog();
                    if(data != null)
                    {

                        if (data.getSerialNumber().equalsIgnoreCase(hubModel.getSerialNumber())) {
                            data.setHostAddress(hubModel.getIPAddress());
                            mView.startWebUIActivity(mProjectModel, hubModel.getHref(), data);
                        }
                        else
                        {
                            mView.startHubConnInstructionsActivity(mProjectModel, hubModel);
                        }

                    }
                    else
                    {
                        HubDNSInfo info = new HubDNSInfo();
                        info.setHostAddress(hubModel.getIPAddress());
                        info.setPort(80);
                       mView.startWebUIActivity(mProjectModel, hubModel.getHref(), info);
                    }
                }

                @Override
                public void onError(@NonNull ErrorModel model) {
                    mView.dismissProgressDialog();
                    mView.startHubConnInstructionsActivity(mProjectModel, hubModel);
                }

            }));
        }
    }

    /**
     * A serial that discovery never reported counts as incompatible, which sends onAddHubClick to
     * the add-hub activity.
     */
    private boolean isHubCompatible(String serialNumber) {
        if (mHubCompatibilityMap.containsKey(serialNumber)) {
            return mHubCompatibilityMap.get(serialNumber);
        } else {
            return false;
        }
    }
    /**
     * Checks if currently this Vive device is directly connected to its primary Hub
     *
     * @return TRUE if current connected network is the Vive's primary Hub
     */
    private boolean isConnectedToHubDirectly() {
        // True only when the fixed hub Wi-Fi address was among the host addresses in the latest
        // discovery update.
        boolean isConnectedtoHub = false;
        if (mDiscoveredHubMap.containsKey(HUB_WIFI_INTERFACE_ADDRESS)) {
            isConnectedtoHub = true;
        }
        return isConnectedtoHub;
    }
    /**
     * Returns hub serial number if a link with an IP address exists in this class MAP variable.
     * @param address
     * @return
     */
    private String getHubSerialNumber(String address) {
        // Returns null when the address was not in the latest discovery update.
        String serialNumber = null;
        if (mDiscoveredHubMap.containsKey(address)) {
            serialNumber = mDiscoveredHubMap.get(address);
        }
        return serialNumber;
    }
    /**
     * Get IP Address value of Hub IP Address linked map variable in this class.
     * @param serialNumber
     * @return
     */
    private String getHubIPAddress(@NonNull String serialNumber) {
        // Returns null when the serial was not discovered. onHubSelection then falls back to the
        // hub's stored IP.
        String hubIpAddress = null;
        if (mDiscoveredHubReverseMap.containsKey(serialNumber)) {
            hubIpAddress = mDiscoveredHubReverseMap.get(serialNumber);
        }
        return hubIpAddress;
    }

    @Override
    public void startHandoffWithConnectivityCheck() {
        checkInternetConnection(mContext, new ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isConnected) {
                startHandOff(isConnected);
            }
        });
    }

    /**
     * Start Handoff Process
     */
    public void startHandOff(boolean isConnected) {
        if (isConnected) {
            mView.showProgressDialog();
            // A project with CREATED or UPDATED status posts a sync trigger on the default
            // EventBus. The service-info request goes out straight after, without waiting for the
            // sync.
            if (mProjectModel.getSyncStatus() == SyncStatus.CREATED || mProjectModel.getSyncStatus() == SyncStatus.UPDATED) {
                EventBus.getDefault().post(new SyncTriggerEvent());
            }
            mVsfInteractor.getServiceInfo(createInteractorCallbackImpl(new InteractorCallback<ServiceInfoVSFModel>() {
                @Override
                public void onSuccess(ServiceInfoVSFModel model) {
                    ViveLog.d(TAG, "" + model);
                    mView.dismissProgressDialog();
                    mView.startHandOffActivity(mProjectModel, model);
                }

                @Override
                public void onError(@NonNull ErrorModel model) {
                    mView.dismissProgressDialog();
                    ViveLog.e(TAG, "Interactor Error " + model);
                    if ((model.getErrorCode() != null) && (model.getErrorCode() == 601)) {
                        UiUtils.showToastLong(mView.getActivity(),
                                mContext.getString(R.string.A_1309));
                    } else {
                        UiUtils.showToastLong(mView.getActivity(),
                                mContext.getString(R.string.A_1305));
                    }

                }
            }));
        } else {
            // Passes REQUEST_START_HANDOFF so that handleNetworkReconnection retries
            // startHandOff(true) when the disconnection screen returns RESULT_OK.
            handleNetworkDisconnection(REQUEST_START_HANDOFF, mReconnectionHandoffString,
                    mContext.getString(R.string.A_1028));
        }
    }

    @Override
    public ProjectModel getProjectModel() {
        return mProjectModel;
    }

    /**
     * Generic method to retrieve the current system project model
     *
     * @return the current project model, if one exists
     */
    public ProjectModel retrieveProjectModel(){

        // The field is overwritten when the callback runs. If the interactor replies
        // synchronously, the return below sees the new value; otherwise it returns the earlier
        // one, and the field changes later.
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel projectModel) {
                mProjectModel = projectModel;
            }

            @Override
            public void onError(@NonNull ErrorModel model) {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + model);
                mProjectModel = null;
            }
        }));

        return mProjectModel;
    }

    /**
     * Deletes a hub based on a project and hubModel provided.
     *
     * Monitors progress if required through the interface callback.
     *
     * @param projectHref current selected project of user.
     * @param hubModel hub to be deleted from the given project in dB.
     * @param interfaceCallback callback for success/failure monitoring
     */
    @Override
    public void removeHub(@NonNull String projectHref, @NonNull HubModel hubModel, InteractorCallback interfaceCallback) {
        // The result is forwarded to the caller's callback before logging, so interfaceCallback
        // must be non-null. This presenter does not rebuild the hub list here.
        mHubInteractor.deleteHubFromDB(projectHref, hubModel.getHref(),
                createInteractorCallbackImpl(new InteractorCallback<HubModel>() {
                    @Override
                    public void onSuccess(HubModel hubModelResp) {
                        interfaceCallback.onSuccess(hubModelResp);
                        ViveLog.i(TAG, "Hub deleted successfully: " + hubModelResp.getName());
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        interfaceCallback.onError(errorModel);
                        ViveLog.e(TAG, "Hub deletion error: " + errorModel.toString());
                    }
                }));
    }
    @Override
    public void onProjectUpdated(ProjectModel projectModel) {
        // Rows are rebuilt at once with every flag false. The redraw happens now if the view is
        // resumed; otherwise onResume runs it.
        this.mProjectModel = projectModel;
        populateHubList();
        if (mView.isViewResumed()) {
            refreshViewOnProjectUpdate();
        } else {
            needViewRefresh = true;
        }
    }


    @Override
    public void setProjectNameViewFlag(boolean shown) {
        mIsProjectNameTextViewShown = shown;
    }

    /**
     * Adds hub to DB through the hub interactor, unless it is already part of the project.
     *
     * @param hubModel
     */
    @Override
    public void addHub(HubModel hubModel) {
        // A null hub, or one whose serial is already in the project, is skipped without any
        // dialog. On success the dialog is only dismissed.
        if ((hubModel != null) && !mProjectModel.isHubAlreadyAddedInProject(hubModel.getSerialNumber())) {
            mView.showProgressDialog();
            mHubInteractor.addHubInDB(mProjectModel.getHref(), mProjectModel.getHubListHref(), hubModel,
                    createInteractorCallbackImpl(new InteractorCallback<HubModel>() {
                        @Override
                        public void onSuccess(HubModel hubModelResp) {
                            mView.dismissProgressDialog();
                        }

                        @Override
                        public void onError(@NonNull ErrorModel errorModel) {
                            mView.dismissProgressDialog();
                            ViveLog.e(TAG, "Error while adding Hub: " + errorModel);
                        }
                    }));
        }
    }

    @Override
    public void handleNetworkReconnection(int requestCode, int resultCode) {
        // Only RESULT_OK combined with the handoff code is acted on. The invitation, report and
        // upload-now codes fall through and do nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_START_HANDOFF:
                    startHandOff(true);
                    break;
            }
        }
    }

    @Override
    public void handleCloudStorageStatusView() {
        if (!isViewAttached()) {
            return;
        }
        mView.handleCloudStorageViewVisibility(mProjectModel.getIsOptOut());
    }

    /**
     * Sets search layout & searching text box visibility according to hubs
     * If hubs count is >=5 search layout will be visible else not visible
     */
    @Override
    public void handleSearchLayoutVisibility() {

        if (isViewAttached()) {
            if (mProjectModel.getHubList().size() >= MINIMUM_HUB_COUNT_FOR_SEARCH) {

                mView.updateSearchLayoutVisibility(true);
            } else {
                mView.updateSearchLayoutVisibility(false);
            }
        }
    }

    /**
     * Handles conditions before setting view visibilities of Cloud backup layout
     */
    @Override
    public void handleCloudBackUpLayout() {
        // At most one of the three layouts is shown. If a backup is pending and either the
        // connection is metered with unmetered data required, or the device is directly on a hub,
        // the upload-now link shows, or the uploading layout when this project is queued. If a
        // backup is pending otherwise, for example on ordinary unmetered Wi-Fi, the cloud backup
        // layout shows. With no pending backup, all three are hidden.
        if (mProjectModel.isCloudBackupPending() &&
                (((ConnectionUtils.isConnectionMetered(mContext) &&
                        (new AppPreferences(mContext).isUnmeteredConnRequiredForBackup())) || isConnectedToHub()))) {
            if (isCurrentProjectSyncInProgress()) {
                handleOptionalLayouts(false, true, false);
            } else {
                handleOptionalLayouts(true, false, false);
            }
        } else if (mProjectModel.isCloudBackupPending() &&
                !((ConnectionUtils.isConnectionMetered(mContext) &&
                        (new AppPreferences(mContext).isUnmeteredConnRequiredForBackup())) || isConnectedToHub())) {
            handleOptionalLayouts(false, false, true);
        } else {
            handleOptionalLayouts(false, false, false);
        }
    }

    /**
     * Handles the multiple layout visibilities at same time
     * @param isUploadNowVisible sets visibility of upload now layout
     * @param isUploadingVisible sets visibility of upload syncing layout
     * @param isCloudBackUpVisible sets visibility of cloud backup layout
     */
    private void handleOptionalLayouts(boolean isUploadNowVisible, boolean isUploadingVisible, boolean isCloudBackUpVisible) {
        if (isViewAttached()) {
            mView.showUploadNowLinkLayout(isUploadNowVisible);
            mView.showUploadingSyncLayout(isUploadingVisible);
            mView.showCloudBackupLayout(isCloudBackUpVisible);
        } else {
            ViveLog.d(TAG, "View is null");
        }
    }

    /**
     * Called from Upload Now Click Event
     * Starts syncing data for current system
     */
    @Override
    public void uploadPendingBackup() {
        // Adding the project to the shared job queue is what makes isCurrentProjectSyncInProgress
        // true, so the layouts switch to the uploading state.
        mAppPreferences.setUploadNowLinkTriggered(true);
        UploadNowJobQueue.getInstance().addJob(mProjectModel);
        mProjectInteractor.prepareAllDataReadyForSync();
        if (isViewAttached()) {
            mView.initializeBackupUploadingScheduler();
        }
    }

    /**
     * Returns TRUE if currently called project is synchronizing to server
     * @return TRUE if current project is syncing
     */
    @Override
    public boolean isCurrentProjectSyncInProgress() {
        // Matches queued projects by href equality, so an empty queue returns false and queued
        // models need a non-null href.
        if (UploadNowJobQueue.getInstance().getJobs().size() > 0) {
            for (ProjectModel model : UploadNowJobQueue.getInstance().getJobs()) {
                if (model.getHref().equals(mProjectModel.getHref())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void startUploadNowDialogWithConnectivityCheck() {
        if (isViewAttached()) {
            checkInternetConnection(mView.getActivity(),
                    new ConnectionCheckResultListener() {
                        @Override
                        public void onConnectionCheckResult(boolean isConnected) {
                            if (isConnected) {
                                mView.showUploadNowConsentDialog();
                            } else {

                                // Passes REQUEST_UPLOAD_NOW, which handleNetworkReconnection does
                                // not act on.
                                handleNetworkDisconnection(REQUEST_UPLOAD_NOW,
                                        mContext.getString(R.string.automatic_upload), mContext.getString(R.string.upload_backup));
                            }
                        }
                    });
        }
    }

    @Override
    public void handleCellularDataApprovalPopUp() {
        if (isViewAttached()) {
            // The prompt is tracked per user, by email. When cellular data is supported, backups
            // require unmetered data and the prompt has not been shown, a new preference object
            // with the shown flag set is saved before the dialog opens, so it appears once for
            // that user.
            CellularDataApprovalUserPref cellularDataApprovalUserPref = Utils.getUserInfoForCellularDataPopUp(mAuthPreferences.getUserEmail(),
                    mAppPreferences);
            if (ConnectionUtils.isCellularDataSupported(mContext) && mAppPreferences.isUnmeteredConnRequiredForBackup()
                    && !cellularDataApprovalUserPref.isCellularDataApprovalShown()) {
                cellularDataApprovalUserPref = new CellularDataApprovalUserPref();
                cellularDataApprovalUserPref.setCellularDataApprovalShown(true);
                mAppPreferences.saveCellularDataApprovalUserDetails(mAuthPreferences.getUserEmail(),
                        cellularDataApprovalUserPref);
                mView.showCellularDataApprovalDialog();
            }
        }
    }
    /**
     * Updates the Hub Search Results after the hub list is updated
     */
    public void updateSearchResultsOnHubListUpdate() {
        if (isViewAttached()) {
            // The else-if condition is the exact complement, so exactly one of the two runs
            // whenever a view is attached.
            if (mProjectModel.getHubList().size() >= MINIMUM_HUB_COUNT_FOR_SEARCH) {
                mView.searchHubOnRefreshList();
            } else if (mProjectModel.getHubList().size() < MINIMUM_HUB_COUNT_FOR_SEARCH) {
                mView.resetSearchFilterOnListUpdate();
            }
        }
    }
    private void handleNetworkDisconnection(int requestCode, String disconnectionText, String title) {
        if (isViewAttached()) {
            // When no view is attached, nothing opens and the request code is not kept.
            mView.startNetworkDisconnectionActivityForResult(requestCode, disconnectionText, title);
        }
    }

}
