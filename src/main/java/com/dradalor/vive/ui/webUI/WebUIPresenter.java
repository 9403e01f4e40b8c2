/*
 * Connects the hub's web page to the app: events raised by the web app arrive as on... calls, and
 * the presenter answers by updating the stored hub record and by starting downloads, backups,
 * analytics and navigation on the attached view. Between onCreate and onDestroy the process is
 * bound to Wi-Fi. During that time a discovery listener closes the page when the hub held in
 * mHubDNSInfo, matched by serial and address, is missing from a non-empty compatible list. A
 * download runs at once when storage permission is present; otherwise it waits in one of two
 * queues until executeQueuedDownloadRequests replays it. setHubDNSInfo, setHubHref, setProjectInfo
 * and setDomainURLValue fill fields that most event handlers read, so they must be called before
 * those events arrive.
 */
package com.dradalor.vive.ui.webUI;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.logginglib.LutLog;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.consts.AppConstants;
import com.dradalor.vive.consts.SupportedFileTypeEnum;
import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.discovery.IHubDiscoveryServiceListener;
import com.dradalor.vive.core.interfaces.location.IGPSLocationCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.geoLocation.GPSLocationModel;
import com.dradalor.vive.core.models.pds.HubInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.LocationModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vive.BackupRequest;
import com.dradalor.vive.core.models.vive.BackupStatus;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.data.network.vive.providers.DownloadFileAsyncTask;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BackupRequestSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.EthernetSettingsUpdateEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.HubRegistrationSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.InitialSetupEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WebAppLoadEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WifiSettingsUpdateEventSubscriptionHandler;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebUIPresenter<V extends WebUIContract.View> extends BasePresenter<V>
        implements WebUIContract.Presenter<V> {
    private static final String LOGGER_TAG = "WebUIPresenter";
    private final static String SUPPORT_FILE_MIME_TYPE = "application/gzip";
    private final static String TELEPHONE_LINK_IDENTIFIER = "tel:";
    private final static String EMAIL_LINK_IDENTIFIER = "mailto:";
    private final static String HYPHEN = "-";
    private final static String SUPPORT_FILE_NAME = "ViveSupportFile";
    private final static String SUPPORT_FILE_NAME_EXT = ".tar.gz";
    /**
     * Passed to Utils.getTimeStampFromDate to build the timestamp part of the support file name.
     */
    private final static String SUPPORT_FILE_DATE_FORMAT = "yyyyMMddhhmm";
    private final static String BACNET_REPORT_MIME_TYPE = "application/pdf";
    private final static String BACNET_REPORT_FILE_NAME = "BACnetReport.pdf";
    private final static String BACNET_PICS_REPORT_FILE_NAME = "BACnetPicsReport.pdf";
    /**
     * Only these two report paths set a request flag and get a fixed file name in the email branch
     * of onBACnetFileDownloadEvent.
     */
    private final static String BACNET_REPORT_URL = "/bacnet/report";
    private final static String BACNET_PICS_REPORT_URL = "/bacnet/picsreport";
    /**
     * A hub name equal to either value, ignoring case, is replaced in processProjectName by
     * DEFAULT_HUB_NAME_1, a hyphen and the lowercased serial.
     */
    private final static String DEFAULT_HUB_NAME_1 = "Vive";
    private final static String DEFAULT_HUB_NAME_2 = "Vive® Premium Hub Project";
    /**
     * Used by addHub to start an automatic backup of a hub right after it is registered.
     */
    private final static String ADD_HUB_BACKUP_URL = "/backup";
    private final static String ADD_HUB_EVENT_CONTEXT = "dashboardFirstLoad";

    /**
     * Set to true by the first web-app load event and never reset, so it stays true for the rest
     * of this presenter's life.
     */
    private boolean isWebAppLoaded = false;

    private DownloadManager mDownloadManager;
    /**
     * URL downloads that waited for storage permission; executeQueuedDownloadRequests replays them
     * and then empties the list.
     */
    private List<DownloadRequestInfo> mQueuedDownloadRequestInfoList;
    /**
     * Base64 payload requests that waited for storage permission; they are kept apart from URL
     * downloads because replaying them means decoding, not fetching.
     */
    private List<DownloadRequestInfo> mQueuedDataRequestInfoList;
    private boolean mBacnetReportRequestFlag;       // to maintain BACNet(PDF) request sent flag
    /**
     * Set together with mBacnetReportRequestFlag when older firmware asks for a report. Each flag
     * is cleared when its own download succeeds, and the two reports are emailed together only
     * once both flags are clear.
     */
    private boolean mBacnetPicsReportRequestFlag;
    /**
     * Holds the running backup subscription. Each new manual or automatic backup clears it first,
     * which disposes whichever backup was still running.
     */
    private CompositeDisposable mBackupRequestDisposable = new CompositeDisposable();
    /**
     * A backup event whose level equals this value runs as a manual backup that reports its status
     * to the view; any other level runs as an automatic backup that only logs.
     */
    private static final double MANUAL_CLOUD_BACKUP_TRIGGER = 0;

    private Activity mActivity;
    private Context mContext;

    private IHubDiscoveryService mHubDiscoveryService;
    private IHubDiscoveryServiceListener mHubDiscoveryServiceListener;
    private ProjectModel mProjectInfo;
    private IHubInteractor mHubInteractor;
    private ILocationInteractor mLocationInteractor;
    private IViveInteractor mViveInteractor;
    private IProjectInteractor mProjectInteractor;
    private ConnectivityManager mConnectionManager;

    /**
     * Discovery record of the hub this page was opened for. Its serial, host address and firmware
     * version feed the file names, URLs, hub models and compatibility checks below.
     */
    private HubDNSInfo mHubDNSInfo;
    /**
     * Key for CookieManager lookups; its cookies are copied into every download and backup
     * request.
     */
    private String mDomainURL;
    private String TAG = WebUIPresenter.class.getSimpleName();
    /**
     * Each time a Wi-Fi network becomes available, the whole process is bound to it, so process
     * traffic goes over that network until releaseNetworkBinding clears the binding.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback =
        new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mConnectionManager.bindProcessToNetwork(network);
            }
        };
    /**
     * Key for reading the stored hub record; while it is null, onWebAppLoadEvent returns without
     * doing anything.
     */
    private String mHubHref;

    private AppPreferences mAppPreferences;
    private LocationManager mLocationManager;

    /**
     * Gets the download, connectivity and location system services from the application context.
     * The discovery listener is built last, so it already exists when onCreate registers it.
     */
    @Inject
    WebUIPresenter(@ApplicationContext Context context,
                   Activity activity,
                   IHubDiscoveryService hubDiscoveryService,
                   IHubInteractor hubInteractor,
                   ILocationInteractor locationInteractor,
                   IViveInteractor viveInteractor,
                   AppPreferences appPreferences,
                   IProjectInteractor projectInteractor) {
        mContext = context;
        mActivity = activity;
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        mConnectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mQueuedDownloadRequestInfoList = new ArrayList<>();
        mQueuedDataRequestInfoList = new ArrayList<>();
        mHubDiscoveryService = hubDiscoveryService;
        mHubInteractor = hubInteractor;
        mLocationInteractor = locationInteractor;
        mViveInteractor = viveInteractor;
        mAppPreferences = appPreferences;
        mProjectInteractor = projectInteractor;
        initHubDiscoveryServiceListener();
    }

    /**
     * Builds a fixed JSON description of two bands, shaped as
     * {"bands":[{"band":1,"strength":{"min":-73,"max":10}},{"band":2,"strength":{"min":-90,"max":-74}}]}.
     * The Band objects only carry the numbers into the JSON.
     */
    @Override
    public String getBandInfo() {
        ArrayList<Band> bands = new ArrayList<>();
        Band band1 = new Band(1, -73, 10);
        Band band2 = new Band(2, -90, -74);

        bands.add(band1);
        bands.add(band2);

        JSONObject band1Json = new JSONObject();

        JSONObject strengthB1 = new JSONObject();
        JSONObject band2Json = new JSONObject();
        JSONObject strengthB2 = new JSONObject();
        JSONObject bandInfoJson = new JSONObject();

        JSONArray jsonArray = new JSONArray();

        try {
            strengthB1.put("min", band1.min);
            strengthB1.put("max", band1.max);
            band1Json.put("band", band1.bandNumber);
            band1Json.put("strength", strengthB1);

            strengthB2.put("min", band2.min);
            strengthB2.put("max", band2.max);
            band2Json.put("band", band2.bandNumber);
            band2Json.put("strength", strengthB2);

            jsonArray.put(band1Json);
            jsonArray.put(band2Json);

            bandInfoJson.put("bands", jsonArray);

        } catch (JSONException e) {
            ViveLog.e(TAG, e.getMessage());
        }
        return bandInfoJson.toString();
    }

    /**
     * Asks the project interactor for the current system. The callback sets mProjectInfo on
     * success and clears it to null on error, and the method returns the field as it stands once
     * getCurrentSystem has returned.
     */
    @Override
    public ProjectModel retrieveProjectModel() {
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel project) {
                mProjectInfo = project;
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + errorModel);
                mProjectInfo = null;
            }
        }));

        return mProjectInfo;
    }

    /**
     * Pairs with onDestroy: it binds to Wi-Fi, marks the hub page as open in preferences and
     * starts listening for discovery updates.
     */
    @Override
    public void onCreate() {
        performNetworkBinding();
        mAppPreferences.setOnHubPage(true);
        mHubDiscoveryService.registerSticky(mHubDiscoveryServiceListener);
    }

    /**
     * Undoes onCreate step by step (network binding, hub-page flag, discovery listener) before the
     * base class runs its own teardown.
     */
    @Override
    public void onDestroy() {
        releaseNetworkBinding();
        mAppPreferences.setOnHubPage(false);
        mHubDiscoveryService.unregister(mHubDiscoveryServiceListener);
        super.onDestroy();
    }

    @Override
    public void setProjectInfo(ProjectModel project) {
        mProjectInfo = project;
    }

    /**
     * Sets the key used by every getHubFromDB lookup in the event handlers below.
     */
    @Override
    public void setHubHref(String hubHref) {
        mHubHref = hubHref;
    }

    @Override
    public HubDNSInfo getHubDNSInfo() {
        return mHubDNSInfo;
    }

    /**
     * Must be set before discovery reports a compatible hub and before any download, backup or
     * registration event, since those paths read its fields without a null check.
     */
    @Override
    public void setHubDNSInfo(HubDNSInfo hubDNSInfo) {
        mHubDNSInfo = hubDNSInfo;
    }

    /**
     * Bind network address for communication to hub
     */
    private void performNetworkBinding() {
        NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
        // With only Wi-Fi in the request, only Wi-Fi networks reach onAvailable and the process
        // binding that follows.
        requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        NetworkRequest request = requestBuilder.build();
        mConnectionManager.registerNetworkCallback(request, mNetworkCallback);
    }

    /**
     * Release network address binding.
     */
    private void releaseNetworkBinding() {
        // Clearing the process binding first sends traffic back to the default network;
        // unregistering then stops a later Wi-Fi arrival from binding the process again.
        mConnectionManager.bindProcessToNetwork(null);
        mConnectionManager.unregisterNetworkCallback(mNetworkCallback);
    }

    /**
     * Builds the listener that onCreate registers and onDestroy unregisters. On each update it
     * compares the compatible hubs with mHubDNSInfo and closes the view when the page's hub is not
     * among them.
     */
    private void initHubDiscoveryServiceListener() {
        mHubDiscoveryServiceListener = new IHubDiscoveryServiceListener() {
            @Override
            public void onUpdate(List<HubDNSInfo> allHubs, List<HubDNSInfo> compatibleHubs) {
                // The dialog is dismissed on every update, including an empty one that returns
                // early below.
                mView.dismissProgressDialog();

                // An empty compatible list returns early and leaves the page open. This way a scan
                // that has not finished does not close it.
                if (compatibleHubs.size() == 0) {
                    return;
                }
                if (!isViewAttached()) {
                    return;
                }

                boolean found = false;
                for (HubDNSInfo hub : compatibleHubs) {
                    String serialNumber = hub.getSerialNumber();
                    String ipV4Address = hub.getHostAddress();

                    // A hub counts as still present only when both the serial and the address
                    // match the one this page was opened for. mHubDNSInfo must be set before
                    // discovery reports any compatible hub.
                    if (serialNumber.equalsIgnoreCase(mHubDNSInfo.getSerialNumber()) &&
                            ipV4Address.equalsIgnoreCase(mHubDNSInfo.getHostAddress())) {
                        found = true;
                        break;
                    }
                }

                // Closing covers both a hub that vanished and one that now reports a different
                // address under the same serial.
                if (!found) {
                    mView.close();
                }
            }
        };
    }


    /**
     * The cookie string for this URL is later sent as the Cookie header of downloads and handed to
     * backup requests.
     */
    @Override
    public void setDomainURLValue(String domainURL) {
        mDomainURL = domainURL;
    }

    /**
     * Checks only that a GPS provider exists on the device, not that it is switched on;
     * handleDeviceLocationRequest checks whether it is enabled.
     */
    @Override
    public boolean hasGPSSupport() {
        return mLocationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * The result is the inverse of the project's opt-out flag, so mProjectInfo must be set before
     * this is called.
     */
    @Override
    public boolean isCloudBackupSupported() {
        ViveLog.i(LOGGER_TAG, "Cloud Backup Supported: " + !mProjectInfo.getIsOptOut());
        return !mProjectInfo.getIsOptOut();
    }

    @Override
    public boolean isAutomaticCloudBackupEnabled() {
        ViveLog.i(LOGGER_TAG, "Auto Backup Enabled: " + mAppPreferences.isAutomaticCloudBackupEnabled());
        return mAppPreferences.isAutomaticCloudBackupEnabled();
    }

    /**
     * True when ConnectionUtils reports no cellular data support.
     */
    @Override
    public boolean isWifiOnlyDevice() {
        return !(ConnectionUtils.isCellularDataSupported(mContext));
    }

    /**
     * The view subscribes to web-app events only after the bridge reports it has loaded, and only
     * while the view is attached.
     */
    @Override
    public void onNativeBridgeLoadEvent() {
        if (!isViewAttached()) {
            return;
        }
        mView.subscribeForWebAppEvents();
    }

    /**
     * On each web-app load, syncs the stored hub with the name, GUID, SSID and manufactured date
     * from the event and the firmware version from discovery. It saves when anything changed,
     * refreshes the access time, and asks the hub for its latest details.
     */
    @Override
    public void onWebAppLoadEvent(WebAppLoadEventSubscriptionHandler.WebAppLoadEventData webAppLoadEventData) {
        ViveLog.i(LOGGER_TAG, "Executing WebUIPresenter:onWebAppLoadEvent");
        isWebAppLoaded = true;
        if (mHubHref == null) {
            return;
        }

        HubModel hubModel = mHubInteractor.getHubFromDB(mHubHref);
        if (hubModel == null) {
            return;
        }
        // Every field is compared and updated, so all changes of this round are saved together
        boolean isUpdateRequired = updateName(hubModel, processProjectName(webAppLoadEventData.getHubName(), mHubDNSInfo.getSerialNumber()))
                | updateGUID(hubModel, webAppLoadEventData.getGUID())
                | updateSSID(hubModel, webAppLoadEventData.getWifiName())
                | updateManufacturedDate(hubModel, webAppLoadEventData.getManufacturedDate())
                | updateFirmwareVersion(hubModel, mHubDNSInfo.getFirmwareVersion())
                | (hubModel.getIsOOBs() != null && hubModel.getIsOOBs());

        // Example: all fields match but the stored OOBs flag is true; the last term alone makes
        // this true, the flag is cleared and the model is saved, so the next load no longer counts
        // it.
        if (isUpdateRequired) {
            hubModel.setIsOOBs(false);
            updateHub(hubModel);
        }

        // Runs on every load, changed or not. The modified time is refreshed and a second save is
        // made even after updateHub above.
        updateHubAccessInfo(hubModel);

        // Fetching hub info details to verify latest information regarding hub
        mViveInteractor.fetchAndUpdateHubInfoDetails(mHubDNSInfo.getHostAddress(), mHubHref);
    }

    /**
     * Stamps the current UTC time as the modified time, marks the model updated and saves it
     * through updateHub, which reads mProjectInfo.
     */
    private void updateHubAccessInfo(HubModel hModel) {
        hModel.setModifiedAt(Utils.getUTCDateString(new Date()));
        hModel.markUpdated();
        // To update access date
        updateHub(hModel);
    }

    /**
     * Unlike the load path, only the name is compared. It is first normalised with
     * processProjectName, so renaming to a default name stores the serial-based form.
     */
    @Override
    public void onHubNameUpdate(String hubName) {
        ViveLog.i(LOGGER_TAG, "Executing WebUIPresenter:onHubNameUpdate");
        HubModel hubModel = mHubInteractor.getHubFromDB(mHubHref);
        if (hubModel == null) {
            return;
        }

        boolean isUpdateRequired = false;

        if (!hubModel.getName().equals(processProjectName(hubName, mHubDNSInfo.getSerialNumber()))) {
            isUpdateRequired = true;
            hubModel.setName(processProjectName(hubName, mHubDNSInfo.getSerialNumber()));
        }

        if (isUpdateRequired) {
            updateHub(hubModel);
        }
    }

    /**
     * When no stored hub matches mHubHref, the event is dropped.
     */
    @Override
    public void onWifiSettingsUpdate(WifiSettingsUpdateEventSubscriptionHandler.WifiSettingsUpdateEventData wifiSettingsUpdateEventData) {
        ViveLog.i(LOGGER_TAG, "Executing WebUIPresenter:onWifiSettingsUpdate");
        HubModel hubModel = mHubInteractor.getHubFromDB(mHubHref);

        if (hubModel != null) {
            // Both are compared, so a changed SSID and Wi-Fi state are saved in the same round.
            boolean isUpdateRequired = updateSSID(hubModel, wifiSettingsUpdateEventData.getSSID())
                    | updateWifiEnabled(hubModel, wifiSettingsUpdateEventData.getWifiEnabled());

            if (isUpdateRequired) {
                updateHub(hubModel);
            }
        }
    }

    /**
     * Only the ethernet address is compared; a stored null address counts as a change and is
     * always saved.
     */
    @Override
    public void onEthernetSettingsUpdate(EthernetSettingsUpdateEventSubscriptionHandler.EthernetSettingsUpdateEventData eventDataModel) {
        ViveLog.i(LOGGER_TAG, "Executing WebUIPresenter:onEthernetSettingsUpdate");
        HubModel hubModel = mHubInteractor.getHubFromDB(mHubHref);

        if (hubModel != null) {
            boolean isUpdateRequired = updateEthernetAddress(hubModel, eventDataModel.getEthernetAddress());
            if (isUpdateRequired) {
                updateHub(hubModel);
            }
        }
    }

    /**
     * Builds the hub's support-file URL and a name made of SUPPORT_FILE_NAME, a hyphen, the
     * serial, a hyphen, the timestamp and SUPPORT_FILE_NAME_EXT. The file is emailed after it
     * downloads. Without permission it is queued with openFile left false, so the replay emails it
     * too.
     */
    @Override
    public void onSupportFileDownloadEvent(String url) {
        if (!isViewAttached()) {
            return;
        }
        // Create full support file download url
        String supportFileURL = getHubAddress("https://", "hub.vendor.example", "") + url;
        String supportFileName = SUPPORT_FILE_NAME + HYPHEN + mHubDNSInfo.getSerialNumber() +
                HYPHEN + Utils.getTimeStampFromDate(new Date(),
                SUPPORT_FILE_DATE_FORMAT) + SUPPORT_FILE_NAME_EXT;

        DownloadRequestInfo downloadSupportFileReq = createDownloadRequestInfo(supportFileURL,
                supportFileName, SUPPORT_FILE_MIME_TYPE);
        if (mView.haveStoragePermission()) {
            downloadAndEmailFileCustom(downloadSupportFileReq);
        } else {
            queueDownloadRequest(downloadSupportFileReq);
            mView.requestForStoragePermission();
        }
    }

    @Override
    public void onAdvancedSettingsEvent() {
        if (!isViewAttached()) {
            return;
        }
        mView.navigateToAppAdvancedSettings();
    }


    /**
     * @param url       : the path of the file to be downloaded
     * @param title     : the title of the file
     * @param sendEmail : boolean value indicating if email is required or not
     */
    @Override
    public void onFileDownloadEvent(@NonNull String url, @NonNull String title, boolean sendEmail) {
        if (!isViewAttached()) {
            return;
        }

        try {
            String fileType = Utils.getFileExtension(title);
            // isInDownloadsDirectory refuses any title whose resolved path leaves the downloads
            // directory, such as one that climbs out with "..". Nothing is queued or downloaded
            // then.
            if (!isInDownloadsDirectory(title)) {
                String downloadFailed = mActivity.getResources().getString(R.string.download_failed);
                UiUtils.showToastLong(mActivity, downloadFailed);
                LutLog.e(LOGGER_TAG, downloadFailed);
                return;
            }
            DownloadRequestInfo downloadReqInfo =
                    // Downloading file need https URL, hence hostAddress is modified here
                    createDownloadRequestInfo(getHubAddress("https://", "hub.vendor.example", "") + url,
                            title, getMimeType(fileType));

            if (mView.haveStoragePermission()) {
                if (sendEmail) {
                    downloadAndEmailFileCustom(downloadReqInfo);
                } else {
                    downloadAndOpenFileDownloadEvent(downloadReqInfo, fileType);
                }
            } else {//ask permission
                // Recording the choice lets executeQueuedDownloadRequests later email the file
                // (openFile false) or open it by type (openFile true with fileType set), as the
                // web app asked.
                downloadReqInfo.openFile = !sendEmail;
                downloadReqInfo.fileType = fileType;
                queueDownloadRequest(downloadReqInfo);
                mView.requestForStoragePermission();
            }
        } catch (IndexOutOfBoundsException exception) {
            String downloadFailed = mActivity.getResources().getString(R.string.download_failed);
            UiUtils.showToastLong(mActivity, downloadFailed);
            LutLog.e(LOGGER_TAG, exception.getMessage());
        }
    }

    /**
     * @param data      : the data bytes to be decoded or downloaded in file
     * @param title     : the title of the file
     * @param sendEmail : boolean value indicating if email is required or not
     */
    @Override
    public void onDataDecodeDownloadEvent(@NonNull String data, @NonNull String title, boolean sendEmail) {
        if (!isViewAttached()) {
            return;
        }

        try {
            String fileType = Utils.getFileExtension(title);
            if (!isInDownloadsDirectory(title)) {
                String downloadFailed = mActivity.getResources().getString(R.string.download_failed);
                UiUtils.showToastLong(mActivity, downloadFailed);
                LutLog.e(LOGGER_TAG, downloadFailed);
                return;
            }
            // The Base64 payload travels in the request's url field; decodeAndEmailFile and
            // downloadAndOpenByteStream decode it from there.
            DownloadRequestInfo downloadReqInfo = createDownloadRequestInfo(data,
                    title, getMimeType(fileType));

            if (mView.haveStoragePermission()) {
                if (sendEmail) {
                    decodeAndEmailFile(downloadReqInfo);
                } else {
                    downloadAndOpenByteStream(downloadReqInfo, fileType);
                }
            } else {//ask permission
                downloadReqInfo.openFile = !sendEmail;
                downloadReqInfo.fileType = fileType;
                queueDataRequest(downloadReqInfo);
                mView.requestForStoragePermission();
            }
        } catch (IndexOutOfBoundsException exception) {
            String downloadFailed = mActivity.getResources().getString(R.string.download_failed);
            UiUtils.showToastLong(mActivity, downloadFailed);
            LutLog.e(LOGGER_TAG, exception.getMessage());
        }
    }


    @Override
    public ProjectModel getProjectModel() {
        return mProjectInfo;
    }

    /**
     * Adds a newly registered hub to the current project unless its serial is already there.
     * Either result closes the registration page and clears the hub-page flag; success also starts
     * a backup of the new hub. mProjectInfo must be set.
     */
    public void addHub(HubModel hubModel) {
        if (hubModel == null) {
            return;
        }

        // A serial that is already in the project is skipped without a dialog, a save or a page
        // close.
        if (!mProjectInfo.isHubAlreadyAddedInProject(hubModel.getSerialNumber())) {
            mView.showProgressDialog();

            mHubInteractor.addHubInDB(mProjectInfo.getHref(), mProjectInfo.getHubListHref(), hubModel, createInteractorCallbackImpl(new InteractorCallback<HubModel>() {
                @Override
                public void onSuccess(HubModel addedHubModel) {
                    mView.dismissProgressDialog();
                    ViveLog.e(LOGGER_TAG, "Hub added successfully");
                    // The backup uses the automatic path with ADD_HUB_EVENT_CONTEXT, so its result
                    // is only logged and does not hold up closing the page.
                    prepareAddHubDownloadRequestAndTriggerBackupDownload(addedHubModel, ADD_HUB_BACKUP_URL, ADD_HUB_EVENT_CONTEXT);
                    mAppPreferences.setOnHubPage(false);

                    Bundle result = new Bundle();
                    // The caller receives only the stored hub's href under "hub_model"; on failure
                    // it receives null instead of a bundle.
                    result.putString("hub_model", addedHubModel.getHref());
                    mView.closeHubRegistrationPage(result);
                }

                @Override
                public void onError(@NonNull ErrorModel errorModel) {
                    mView.dismissProgressDialog();
                    ViveLog.e(LOGGER_TAG, "Error while adding Hub: " + errorModel);
                    mAppPreferences.setOnHubPage(false);
                    mView.closeHubRegistrationPage(null);
                }
            }));
        }
    }


    /**
     * Sets analytics attributes before tagging the event: the building type from the project's job
     * type when a project is known, and the user role when preferences hold one. Attributes added
     * earlier, for example by onAnalyticsEvent, are in place when the event is tagged.
     */
    @Override
    public void tagAnalyticEvent(String eventName) {

        if (mProjectInfo != null) {
            LocationUtils.setBuildingTypeAnalyticAttribute(mContext, mProjectInfo.getJobType());
        }

        //Method to add user role from preference

        if ((new AppPreferences(mContext).getUserRole()) != null) {
            DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(mContext).getUserRole());
        }

        DradalorAnalytics.tagEventWithOptions(eventName);
    }

    /*
     * Download a file and open it, or email it if it is neither CSV nor PDF.
     * @param downloadReq @DownloadRequestInfo object to get all details of the file requesting for download
     */
    private void downloadAndOpenFileDownloadEvent(@NonNull DownloadRequestInfo downloadReq, @NonNull String fileType) {
        if (!isViewAttached()) {
            return;
        }
        downloadFileCustom(downloadReq.url, downloadReq.fileName, new DownloadReceiverCallback() {
            @Override
            public void execute(DownloadFileAsyncTask.DownloadRequestResult result) {
                if (result.isSuccess()) {
                    //download success
                    // If file is csv then we will not ask email the download file but will open csv in
                    // android standard
                    if (fileType.equalsIgnoreCase(String.valueOf(SupportedFileTypeEnum.CSV))) {
                        Utils.readCsv(downloadReq.fileName, mActivity);
                    } else if (fileType.equalsIgnoreCase(String.valueOf(SupportedFileTypeEnum.PDF))) {
                        Utils.readPdf(downloadReq.fileName, mActivity);
                    } else {// for any file except PDF or CSV ask for email
                        // The file is looked up in the public downloads directory, the same path
                        // downloadFileCustom hands to the download task.
                        File downloadedFile = new File(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                downloadReq.fileName);
                        mView.emailFiles(downloadedFile);
                    }
                } else {// Download failed
                    String downloadFailed = mActivity.getResources().getString(R.string.download_failed);
                    UiUtils.showToastLong(mActivity, downloadFailed);
                    LutLog.e(LOGGER_TAG, downloadFailed);
                }
            }
        });
    }

    /**
     * Decodes the Base64 payload from the url field, overwrites any file of the same name in
     * downloads, then opens it: CSV in the CSV reader and every other type in the PDF reader. A
     * write failure ends in the failure toast.
     */
    private void downloadAndOpenByteStream(@NonNull DownloadRequestInfo downloadReqInfo, @NonNull String fileType) {
        File file = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                downloadReqInfo.fileName);
        byte[] decodeData = Base64.decode(downloadReqInfo.url, Base64.DEFAULT);
        try {
            FileOutputStream fOutputStream = new FileOutputStream(file, false);
            fOutputStream.write(decodeData);
            fOutputStream.flush();
            fOutputStream.close();
            // If file is csv then we will not ask email the download file but will open csv in
            // android standard
            if (fileType.equalsIgnoreCase(String.valueOf(SupportedFileTypeEnum.CSV))) {
                Utils.readCsv(downloadReqInfo.fileName, mActivity);
            } else {// any other file is opened as PDF
                Utils.readPdf(downloadReqInfo.fileName, mActivity);
            }
        } catch (IOException exception) {
            String downloadFailed = mActivity.getResources().getString(R.string.download_failed);
            UiUtils.showToastLong(mActivity, downloadFailed);
            LutLog.e(LOGGER_TAG, exception.getMessage());
        }
    }

    /**
     * Ignores events with a null or empty URL and hubs missing from the database. Otherwise it
     * builds a backup request and runs it manually when the level equals
     * MANUAL_CLOUD_BACKUP_TRIGGER, or automatically for any other level.
     */
    @Override
    public void onBackupFileDownloadEvent(@NonNull BackupRequestSubscriptionHandler.BackupRequestEventData eventData) {
        ViveLog.i(LOGGER_TAG, "Executing WebUIPresenter:onBackupFileDownloadEvent");
        ViveLog.i(LOGGER_TAG, "Backup download request with level - " + eventData.getLevel());
        if ((eventData.getUrl() == null) || TextUtils.isEmpty(eventData.getUrl())) {
            return;
        }

        HubModel hubModel = mHubInteractor.getHubFromDB(mHubHref);
        if (hubModel == null) {
            return;
        }

        BackupRequest request = prepareRequest(eventData, hubModel);

        //if level is 0 than will manual and will on waiting screen
        if (eventData.getLevel() == MANUAL_CLOUD_BACKUP_TRIGGER) {
            executeManualBackupRequest(request);
        } else {
            executeAutoBackupRequest(request);
        }
    }

    private BackupRequest prepareRequest(BackupRequestSubscriptionHandler.BackupRequestEventData eventData, HubModel hubModel) {
        // Create full backup file download url
        String backupFileURL = getHubAddress("https://", "hub.vendor.example", eventData.getUrl());

        String domainUrl = CookieManager.getInstance().getCookie(mDomainURL);

        return new BackupRequest(backupFileURL, eventData.getContext(), mProjectInfo,
                hubModel, domainUrl);
    }

    /**
     * Same request shape as prepareRequest, but with a fixed path and context for a hub just
     * added, and always run on the automatic path.
     */
    private void prepareAddHubDownloadRequestAndTriggerBackupDownload(HubModel hModel,
                                                                      String backupFileUrl,
                                                                      String context) {
        //create full backup file repository url
        String backupFileUrlFullUpath = getHubAddress("https://", "hub.vendor.example", backupFileUrl);
        String domainUrl = CookieManager.getInstance().getCookie(mDomainURL);
        BackupRequest request = new BackupRequest(backupFileUrlFullUpath, context, mProjectInfo, hModel, domainUrl);
        executeAutoBackupRequest(request);
    }

    /**
     * The BackupStatus instance goes to the interactor with the request and is handed to the view
     * on both completion and error. The view sees whatever the status holds at that moment.
     */
    private void executeManualBackupRequest(BackupRequest request) {
        mBackupRequestDisposable.clear();

        BackupStatus backupStatus = new BackupStatus();

        // The backup work runs on the io scheduler and the callbacks on the main thread, so the
        // view update happens on the UI thread.
        mViveInteractor.doCompleteBackupWithStatus(request, backupStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mBackupRequestDisposable.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        ViveLog.i(LOGGER_TAG, "Backup manual download completed");
                        if (isViewAttached()) {
                            mView.updateBackupStatus(backupStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ViveLog.i(LOGGER_TAG, "Backup manual download completed with error");
                        if (isViewAttached()) {
                            mView.updateBackupStatus(backupStatus);
                        }
                    }
                });
    }

    /**
     * Results are only logged. Because this shares mBackupRequestDisposable with the manual path,
     * starting either kind of backup disposes one already in flight.
     */
    private void executeAutoBackupRequest(BackupRequest request) {
        mBackupRequestDisposable.clear();

        mViveInteractor.doBackupDownload(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mBackupRequestDisposable.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        ViveLog.i(LOGGER_TAG, "Backup auto download completed");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ViveLog.e(LOGGER_TAG, "Backup auto download failed: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Firmware that Utils.isFirmwareCompatible accepts against the given version string gets a
     * single report, saved as BACNET_REPORT_FILE_NAME and opened. Other firmware gets a report
     * named after its URL and emailed. When both report paths are requested, the two files are
     * sent in one email once both downloads succeed.
     */
    @Override
    public void onBACnetFileDownloadEvent(String url, Map<String, String> queryParams) {
        if (!isViewAttached()) {
            return;
        }
        // Add query parameters to existing URL.
        String queryString = queryParams != null ? Utils.mapToQueryString(queryParams) : "";
        String bacnetFileURL = getHubAddress("https://", "hub.vendor.example", "") + url + queryString;
        boolean result = Utils.isFirmwareCompatible(mHubDNSInfo.getFirmwareVersion(), "01.07.02a000");
        if (result) {
            DownloadRequestInfo bacnetReportReq = createDownloadRequestInfo(bacnetFileURL,
                    BACNET_REPORT_FILE_NAME, BACNET_REPORT_MIME_TYPE);

            if (mView.haveStoragePermission()) {
                downloadAndOpenFileCustom(bacnetReportReq);
            } else {
                bacnetReportReq.openFile = true;
                queueDownloadRequest(bacnetReportReq);
                mView.requestForStoragePermission();
            }
        } else {
            DownloadRequestInfo bacnetReportReq = createDownloadRequestInfo(bacnetFileURL,
                    getBACnetReportFileName(url), BACNET_REPORT_MIME_TYPE);

            // Example: the web app asks for BACNET_REPORT_URL, then BACNET_PICS_REPORT_URL, and
            // both flags are set. The first download to finish clears only its own flag, so
            // nothing is sent; the second clears the other, and emailBacnetReports attaches both
            // files.
            if (url.equals(BACNET_REPORT_URL)) {
                mBacnetReportRequestFlag = true;
            } else if (url.equals(BACNET_PICS_REPORT_URL)) {
                mBacnetPicsReportRequestFlag = true;
            }

            if (mView.haveStoragePermission()) {
                downloadAndEmailFileCustom(bacnetReportReq);
            } else {
                queueDownloadRequest(bacnetReportReq);
                mView.requestForStoragePermission();
            }
        }
    }

    /**
     * Expects JSON such as {"activityName": "...", "body": {...}}. Any activity other than
     * "ScreenVisited" copies each body entry into an analytics attribute and tags the activity.
     * "ScreenVisited" only records the body's ScreenName as a screen flow.
     */
    @Override
    public void onAnalyticsEvent(String analyticsData) {

        Map<String, Object> body = new Gson().fromJson(
                analyticsData, new TypeToken<Map<String, Object>>() {
                }.getType());

        if (body.containsKey("activityName")) {
            String activityName = (String) body.get("activityName");
            Map<String, Object> attributes = (Map<String, Object>) body.get("body");
            if (activityName != null) {
                if (!activityName.equalsIgnoreCase("ScreenVisited")) {
                    if (attributes != null) {
                        // Gson reads untyped JSON numbers as Double, so a body value of 3 becomes
                        // the attribute text "3.0".
                        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                            DradalorAnalytics.addAttributeValues(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                    tagAnalyticEvent(activityName);
                } else {
                    if (attributes != null) {
                        // When the body lacks ScreenName, String.valueOf turns the missing value
                        // into the text "null".
                        DradalorAnalytics.tagScreenFlow(String.valueOf(attributes.get("ScreenName")));
                    }
                }
            }
        }
    }

    /**
     * Always opens the PICS report as a PDF, with no firmware check and no request flags; without
     * permission it is queued with openFile set and no fileType, so the replay opens it the same
     * way.
     */
    @Override
    public void onBACnetPicFileDownloadEvent(String url) {
        if (!isViewAttached()) {
            return;
        }
        // Create full BACnet PICS report download url
        String picFileURL = getHubAddress("https://", "hub.vendor.example", "") + url;
        DownloadRequestInfo bacnetPicReportReq = createDownloadRequestInfo(picFileURL,
                BACNET_PICS_REPORT_FILE_NAME, BACNET_REPORT_MIME_TYPE);
        if (mView.haveStoragePermission()) {
            downloadAndOpenFileCustom(bacnetPicReportReq);
        } else {
            bacnetPicReportReq.openFile = true;
            queueDownloadRequest(bacnetPicReportReq);
            mView.requestForStoragePermission();
        }
    }

    @Override
    public void onDisconnection() {
        if (isViewAttached()) {
            mView.close();
        }
    }

    @Override
    public void onBackBtnClickEvent() {
        if (isViewAttached()) {
            mView.goBack();
        }
    }

    /**
     * Routes by prefix: "tel:" links go to the dialer, "mailto:" links to the email client with
     * recipients split on ';', and anything else to the browser. Nothing happens when the view is
     * detached.
     */
    @Override
    public void onExternalLinkClick(String linkUrl) {
        ViveLog.d(LOGGER_TAG, "External Link Clicked: " + linkUrl);
        if (isViewAttached()) {
            if (linkUrl.startsWith(TELEPHONE_LINK_IDENTIFIER)) {
                mView.openPhoneDialer(linkUrl);
            } else if (linkUrl.startsWith(EMAIL_LINK_IDENTIFIER)) {
                mView.openEmailClient(parseRecipientInfo(linkUrl));
            } else {
                mView.openUrlInBrowser(linkUrl);
            }
        }
    }

    /**
     * Builds a hub model from the registration event and the discovery record, with the event's IP
     * and MAC addresses as its location. It stamps the access time, then fetches the hub's details
     * and adds the hub to the project.
     */
    @Override
    public void onHubRegistrationEvent(HubRegistrationSubscriptionHandler.HubRegistrationData registrationData) {
        if (!isViewAttached()) {
            return;
        }
        // Saving information available in the subscription message till we query the hub info details
        HubModel hubModel = new HubModel();
        hubModel.setName(processProjectName(registrationData.getHubName(), mHubDNSInfo.getSerialNumber()));
        hubModel.setSSID(registrationData.getSSID());
        hubModel.setGUID(registrationData.getGUID());
        hubModel.setIsOOBs(registrationData.getIsOOBs());
        hubModel.setSerialNumber(mHubDNSInfo.getSerialNumber());
        hubModel.setFirmwareVersion(mHubDNSInfo.getFirmwareVersion());
        // Location is retrieved from subscription response.
        LocationModel loc = new LocationModel();
        loc.setIPAddress(registrationData.getIPAddress());
        loc.setMACAddress(registrationData.getMACAddress());
        hubModel.setLocation(loc);
        updateHubAccessInfo(hubModel);
        // Fetch hub info details before adding the hub to project
        mViveInteractor.fetchHubInfoDetails(mHubDNSInfo.getHostAddress(), new InteractorCallback<HubInfoModel>() {
            @Override
            public void onSuccess(HubInfoModel hubInfoModel) {
                // Update the hub model with the fetched hub info.
                hubModel.updateHubInfo(hubInfoModel);
                sendHubRegistrationData(hubModel);
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                // Hub Model will be sent as it is in case of any failure.
                sendHubRegistrationData(hubModel);
            }
        });
    }

    /**
     * Checks only that a view reference exists, not that it is attached, before adding the hub.
     */
    private void sendHubRegistrationData(HubModel hubModel) {
        if (mView != null) {
            addHub(hubModel);
        }
    }

    @Override
    public void onInitialSetup(InitialSetupEventSubscriptionHandler.InitialSetupEventData initialSetupEventData) {
        ViveLog.i(LOGGER_TAG, "Executing WebUIPresenter:onInitialSetup");
        if (!isViewAttached()) {
            return;
        }
        HubModel hubModel = mHubInteractor.getHubFromDB(mHubHref);
        if (hubModel != null) {
            // Both the SSID and the OOBs state are compared. The page closes whether or not a
            // stored hub exists.
            boolean isUpdateRequired = updateSSID(hubModel, initialSetupEventData.getSSID())
                    | updateIsOOBs(hubModel, initialSetupEventData.getIsOOBs());
            if (isUpdateRequired) {
                updateHub(hubModel);
            }
        }
        mView.close();
    }

    /**
     * When the GPS provider is off, the web app gets a location error at once without asking the
     * interactor. Otherwise the interactor's coordinates or error are passed on, but only while
     * the view is still attached.
     */
    @Override
    public void handleDeviceLocationRequest() {
        boolean isGPSProviderEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (isGPSProviderEnabled) {
            mLocationInteractor.getLocationCoordinates(new IGPSLocationCallback() {
                @Override
                public void onSuccess(GPSLocationModel location) {
                    if (isViewAttached()) {
                        Location gpsLocation = new Location(location.getLatitude(), location.getLongitude());
                        mView.raiseDeviceLocationDataEvent(gpsLocation);
                    }
                }

                @Override
                public void onError(String errMessage) {
                    if (isViewAttached()) {
                        mView.raiseDeviceLocationErrorEvent();
                    }
                }
            });
        } else {
            if (isViewAttached()) {
                mView.raiseDeviceLocationErrorEvent();
            }
        }

    }

    @Override
    public void navigateToLocationSettingsScreen() {
        if (isViewAttached()) {
            mView.navigateToLocationSettingsScreen();
        }
    }

    /**
     * Update Hub Name.
     *
     * @return true if the name was changed, else false
     */
    private boolean updateName(HubModel hubModel, String updatedName) {
        // Starts as true so that a missing stored name always counts as a change, even when the
        // new name is null as well; only equal names set it false.
        boolean isUpdateRequired = true;
        if (hubModel.getName() != null) {
            if (!hubModel.getName().equals(updatedName)) {
                hubModel.setName(updatedName);
            } else {
                isUpdateRequired = false;
            }
        } else {
            hubModel.setName(updatedName);
        }
        return isUpdateRequired;
    }

    /**
     * Update Hub FirmwareVersion.
     *
     * @return true if the firmware version was changed, else false
     */
    private boolean updateFirmwareVersion(HubModel hubModel, String updatedFirmwareVersion) {
        // Same rule as updateName: a stored null always reports a change, and only an equal
        // version reports none.
        boolean isUpdateRequired = true;
        if (hubModel.getFirmwareVersion() != null) {
            if (!hubModel.getFirmwareVersion().equals(updatedFirmwareVersion)) {
                hubModel.setFirmwareVersion(updatedFirmwareVersion);
            } else {
                isUpdateRequired = false;
            }
        } else {
            hubModel.setFirmwareVersion(updatedFirmwareVersion);
        }
        return isUpdateRequired;
    }

    /**
     * Update Hub SSID.
     *
     * @return true if the SSID was changed, else false
     */
    private boolean updateSSID(HubModel hubModel, String updatedSSID) {
        // Same rule as updateName; callers join this result with '|' so the other fields are still
        // checked.
        boolean isUpdateRequired = true;
        if (hubModel.getSSID() != null) {
            if (!hubModel.getSSID().equals(updatedSSID)) {
                hubModel.setSSID(updatedSSID);
            } else {
                isUpdateRequired = false;
            }
        } else {
            hubModel.setSSID(updatedSSID);
        }
        return isUpdateRequired;
    }

    /**
     * Update Hub GUID.
     *
     * @return true if the GUID was changed, else false
     */
    private boolean updateGUID(HubModel hubModel, String updatedGUID) {
        // Same rule as updateName, applied to the GUID.
        boolean isUpdateRequired = true;
        if (hubModel.getGUID() != null) {
            if (!hubModel.getGUID().equals(updatedGUID)) {
                hubModel.setGUID(updatedGUID);
            } else {
                isUpdateRequired = false;
            }
        } else {
            hubModel.setGUID(updatedGUID);
        }
        return isUpdateRequired;
    }

    /**
     * Update Hub Manufactured Date.
     *
     * @return true if the manufactured date was changed, else false
     */
    private boolean updateManufacturedDate(HubModel hubModel, String updatedManufacturedDate) {
        // Same rule as updateName, applied to the manufactured date text.
        boolean isUpdateRequired = true;
        if (hubModel.getManufacturedDate() != null) {
            if (!hubModel.getManufacturedDate().equals(updatedManufacturedDate)) {
                hubModel.setManufacturedDate(updatedManufacturedDate);
            } else {
                isUpdateRequired = false;
            }
        } else {
            hubModel.setManufacturedDate(updatedManufacturedDate);
        }
        return isUpdateRequired;
    }

    /**
     * A null update leaves the stored value alone and reports no change. A stored null takes the
     * new value and reports a change.
     */
    private boolean updateWifiEnabled(HubModel hubModel, Boolean updatedWiFiEnabled) {
        boolean isUpdateRequired = true;
        if (updatedWiFiEnabled != null) {
            if (hubModel.getWifiEnabled() == null) {
                hubModel.setWifiEnabled(updatedWiFiEnabled);
            } else if (hubModel.getWifiEnabled() != updatedWiFiEnabled) {
                hubModel.setWifiEnabled(updatedWiFiEnabled);
            } else {
                isUpdateRequired = false;
            }
        } else {
            isUpdateRequired = false;
        }
        return isUpdateRequired;
    }

    /**
     * Same null handling as updateWifiEnabled: a null update means no change, and a stored null
     * always takes the new value.
     */
    private boolean updateIsOOBs(HubModel hubModel, Boolean updatedIsOOBs) {
        boolean isUpdateRequired = true;
        if (updatedIsOOBs != null) {
            if (hubModel.getIsOOBs() == null) {
                hubModel.setIsOOBs(updatedIsOOBs);
            } else if (hubModel.getIsOOBs() != updatedIsOOBs) {
                hubModel.setIsOOBs(updatedIsOOBs);
            } else {
                isUpdateRequired = false;
            }
        } else {
            isUpdateRequired = false;
        }
        return isUpdateRequired;
    }

    private boolean updateEthernetAddress(HubModel hubModel, String updatedEthernetAddress) {
        // Same rule as updateName, applied to the ethernet address.
        boolean isUpdateRequired = true;
        if (hubModel.getEthernetAddress() != null) {
            if (!hubModel.getEthernetAddress().equals(updatedEthernetAddress)) {
                hubModel.setEthernetAddress(updatedEthernetAddress);
            } else {
                isUpdateRequired = false;
            }
        } else {
            hubModel.setEthernetAddress(updatedEthernetAddress);
        }
        return isUpdateRequired;
    }

    /**
     * Saves the model under the current project's href. Both success and error callbacks are
     * empty, so callers learn nothing of the result, and mProjectInfo must be set.
     */
    private void updateHub(HubModel hubModel) {
        mHubInteractor.updateHubInDB(mProjectInfo.getHref(), hubModel, createInteractorCallbackImpl(new InteractorCallback<HubModel>() {
            @Override
            public void onSuccess(HubModel updatedHubModel) {
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
            }
        }));
    }

    @Override
    public boolean isWebAppLoaded() {
        return isWebAppLoaded;
    }

    /* This method will create download request and queue that to Download Manager.*/
    public long downloadFile(String downloadUrl, String fileName, String mimeType) {
        ViveLog.i(LOGGER_TAG, "Received download request for url: " + downloadUrl);
        // Removes an older file of the same name before the download manager is told to write to
        // that name.
        deleteRequestFileIfAlreadyExists(fileName);

        DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(downloadUrl));
        // Sends the page's cookies for mDomainURL, taken from CookieManager, with the download
        // request.
        downloadRequest.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(mDomainURL));
        downloadRequest.setDescription(mView.getActivity().getString(R.string.downloading_file));
        downloadRequest.setMimeType(mimeType);
        downloadRequest.setTitle(fileName);
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // The download manager may run this request only over Wi-Fi; the returned value is the
        // enqueue id.
        downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        downloadRequest.setVisibleInDownloadsUi(true);
        return mDownloadManager.enqueue(downloadRequest);
    }

    /**
     * Hands the URL, the downloads directory path and the file name, with the page cookies as a
     * Cookie header, to a DownloadFileAsyncTask. The result comes only through the callback; the
     * returned 0 carries no information.
     */
    public long downloadFileCustom(String downloadUrl, String fileName, DownloadReceiverCallback callback) {
        ViveLog.i(LOGGER_TAG, "Received download request for url: " + downloadUrl);
        String domainUrl = CookieManager.getInstance().getCookie(mDomainURL);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        DownloadFileAsyncTask.DownloadRequestParams downloadRequestParams =
                new DownloadFileAsyncTask.DownloadRequestParams(
                        downloadUrl, path, fileName, true
                );
        downloadRequestParams.addHeader("Cookie", domainUrl);
        new DownloadFileAsyncTask(mActivity, downloadRequestParams, callback).execute();

        return 0;
    }


    /* This method will delete if file with same name is already under Environment.DIRECTORY_DOWNLOADS directory.*/
    private void deleteRequestFileIfAlreadyExists(String fileName) {
        // The path is the public downloads directory joined with the file name by File.separator.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                File.separator + fileName);
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception exception) {
                ViveLog.e(LOGGER_TAG, "Error while deleting file: " + exception.getMessage());
            }
        }
    }

    /**
     * Splits the recipients of a mailto link on ';'.
     */
    private String[] parseRecipientInfo(String mailToUrl) {
        // Example: "mailto:a;b" gives ["a", "b"], while "mailto:" alone keeps the empty array.
        String[] recipients = {};
        if (mailToUrl.startsWith(EMAIL_LINK_IDENTIFIER)) {
            String allRecipients = mailToUrl.substring(mailToUrl.indexOf(":") + 1);
            if (allRecipients != null && !allRecipients.isEmpty()) {
                recipients = allRecipients.split(";");
            }
        }

        return recipients;
    }

    /**
     * Example: hub name "vive" (either default, in any case) with serial "AB12" returns
     * DEFAULT_HUB_NAME_1 + "-ab12"; any other name is returned unchanged.
     */
    private String processProjectName(String hubName, String serialNumber) {
        if (hubName.equalsIgnoreCase(DEFAULT_HUB_NAME_1) || hubName.equalsIgnoreCase(DEFAULT_HUB_NAME_2)) {
            return DEFAULT_HUB_NAME_1 + HYPHEN + serialNumber.toLowerCase();
        }

        return hubName;
    }

    @Override
    public void executeQueuedDownloadRequests() {
        // Each queued request is opened or emailed as it was asked for when queued. The queues
        // are cleared only after both loops run. A request queued during a loop would change the
        // list being iterated.
        for (DownloadRequestInfo downloadReq : mQueuedDownloadRequestInfoList) {
            if (!downloadReq.openFile) {
                downloadAndEmailFileCustom(downloadReq);
            } else if (downloadReq.fileType != null) {
                downloadAndOpenFileDownloadEvent(downloadReq, downloadReq.fileType);
            } else {
                downloadAndOpenFileCustom(downloadReq);
            }
        }

        for (DownloadRequestInfo dataRequest : mQueuedDataRequestInfoList) {
            // Data requests always carry a fileType, which onDataDecodeDownloadEvent sets when it
            // queues them.
            if (dataRequest.openFile) {
                downloadAndOpenByteStream(dataRequest, dataRequest.fileType);
            } else {
                decodeAndEmailFile(dataRequest);
            }
        }

        mQueuedDownloadRequestInfoList.clear();
        mQueuedDataRequestInfoList.clear();
    }

    /**
     * openFile starts false and fileType null, so a request queued without setting them is emailed
     * when replayed.
     */
    private DownloadRequestInfo createDownloadRequestInfo(String url, String fileName, String mimeType) {
        DownloadRequestInfo firmwareDownloadReq = new DownloadRequestInfo();
        firmwareDownloadReq.url = url;
        firmwareDownloadReq.fileName = fileName;
        firmwareDownloadReq.mimeType = mimeType;
        return firmwareDownloadReq;
    }

    private void queueDownloadRequest(DownloadRequestInfo downloadReq) {
        mQueuedDownloadRequestInfoList.add(downloadReq);
    }

    private void queueDataRequest(DownloadRequestInfo dataRequest) {
        mQueuedDataRequestInfoList.add(dataRequest);
    }


    /*
     * Decode Base64 data into a file in the downloads directory and email it.
     * @param downloadReqInfo @DownloadRequestInfo object holding the encoded data in url and the file name
     */
    private void decodeAndEmailFile(DownloadRequestInfo downloadReqInfo) {
        if (!isViewAttached()) {
            return;
        }

        File file = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                downloadReqInfo.fileName);
        byte[] decodeData = Base64.decode(downloadReqInfo.url, Base64.DEFAULT);
        try {
            // false means overwrite: any older file of the same name is replaced, not appended to.
            FileOutputStream fOutputStream = new FileOutputStream(file, false);
            fOutputStream.write(decodeData);
            fOutputStream.flush();
            fOutputStream.close();
            mView.emailFiles(file);
        } catch (IOException exception) {
            String downloadFailed = mActivity.getResources().getString(R.string.download_failed);
            UiUtils.showToastLong(mActivity, downloadFailed);
        }
    }

    /*
     * Download a file and email it; both BACnet reports are emailed together once both are downloaded.
     * @param downloadReq @DownloadRequestInfo object to get all details of the file requesting for download
     */
    private void downloadAndEmailFileCustom(DownloadRequestInfo downloadReq) {
        if (!isViewAttached()) {
            return;
        }

        downloadFileCustom(downloadReq.url, downloadReq.fileName, new DownloadReceiverCallback() {
            @Override
            public void execute(DownloadFileAsyncTask.DownloadRequestResult result) {
                if (result.isSuccess()) {
                    //download success
                    switch (downloadReq.fileName) {
                        // Example: this report arrives first while the PICS flag is still set, so
                        // only the flag is cleared and the email waits for the other download.
                        case BACNET_REPORT_FILE_NAME:
                            mBacnetReportRequestFlag = false;
                            // Both Bacnet reports flags has received request response.
                            if (!mBacnetReportRequestFlag && !mBacnetPicsReportRequestFlag) {
                                emailBacnetReports();
                            }
                            break;
                        case BACNET_PICS_REPORT_FILE_NAME:
                            mBacnetPicsReportRequestFlag = false;
                            // Both Bacnet reports flags has received request response.
                            if (!mBacnetReportRequestFlag && !mBacnetPicsReportRequestFlag) {
                                emailBacnetReports();
                            }
                            break;
                        // Any other file name is emailed by itself from the downloads directory.
                        default:
                            File downloadedFile = new File(
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                    downloadReq.fileName);
                            mView.emailFiles(downloadedFile);
                            break;
                    }
                } else {//download failed
                    UiUtils.showToastLong(mActivity, mActivity.getResources().getString(R.string.download_failed));
                }
            }
        });
    }

    /*
     * Download a PDF file and open it in a viewer.
     * @param downloadReq @DownloadRequestInfo object to get all details of the file requesting for download
     */
    private void downloadAndOpenFileCustom(DownloadRequestInfo downloadReq) {
        if (!isViewAttached()) {
            return;
        }

        downloadFileCustom(downloadReq.url, downloadReq.fileName, new DownloadReceiverCallback() {
            @Override
            public void execute(DownloadFileAsyncTask.DownloadRequestResult result) {
                if (result.isSuccess()) {
                    //download success
                    File downloadFile = new File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            downloadReq.fileName);

                    // Opens the file through the FileProvider authority from resources. The viewer
                    // gets read access to the URI, and with NO_HISTORY its screen stays out of the
                    // back stack. The type is always the PDF MIME type.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    Uri uri = FileProvider.getUriForFile(
                            mActivity,
                            mActivity
                                    .getResources()
                                    .getString(R.string.file_provider_authority),
                            downloadFile);
                    i.setDataAndType(uri, BACNET_REPORT_MIME_TYPE);
                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);

                    mActivity.startActivity(i);
                } else {//download failed
                    UiUtils.showToastLong(mActivity, mActivity.getResources().getString(R.string.download_failed));
                }
            }
        });
    }

    /**
     * Maps the two known report paths to their fixed file names; any other path leaves the
     * starting value.
     */
    private String getBACnetReportFileName(String url) {
        String fileName = "";
        if (url.equals(BACNET_REPORT_URL)) {
            fileName = BACNET_REPORT_FILE_NAME;
        } else if (url.equals(BACNET_PICS_REPORT_URL)) {
            fileName = BACNET_PICS_REPORT_FILE_NAME;
        }
        return fileName;
    }

    /**
     * Runs only after both report downloads have succeeded, and attaches the two fixed-name files
     * from the downloads directory to one email.
     */
    private void emailBacnetReports() {
        File bacnetReportFile = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                BACNET_REPORT_FILE_NAME);
        File bacnetPicsReportFile = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                BACNET_PICS_REPORT_FILE_NAME);
        mView.emailFiles(bacnetReportFile, bacnetPicsReportFile);
    }

    /*
     * When the hub is at its default address, requests go to the given host name instead of the IP address.
     */
    private String getHubAddress(String schema, String location, String path) {
        if (mHubDNSInfo.getHostAddress().equalsIgnoreCase(AppConstants.HUB_WIFI_ADDRESS)) {
            return schema + location + path;
        } else {
            return schema + mHubDNSInfo.getHostAddress() + path;
        }
    }

    /**
     * Resolves canonical paths and requires the file's path to start with the downloads path plus
     * a separator. Example: "a/../b.pdf" resolves inside and passes, "../b.pdf" resolves outside
     * and fails, and a name that resolves to the directory itself fails too. An IOException also
     * gives false.
     */
    private boolean isInDownloadsDirectory(String fileName) {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        try {
            String basePath = downloadsDir.getCanonicalPath();
            String filePath = new File(downloadsDir, fileName).getCanonicalPath();
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException exception) {
            return false;
        }
    }

    /**
     * Example: an extension of "csv" gives "application/csv".
     */
    private String getMimeType(String fileType) {
        final String prefix = "application/";
        return prefix + fileType;
    }

    /**
     * One band's number with its min and max, used only to fill the JSON from getBandInfo.
     */
    private class Band {
        public int bandNumber;
        public int min;
        public int max;

        Band(int bandNumber, int min, int max) {
            this.bandNumber = bandNumber;
            this.min = min;
            this.max = max;
        }
    }


    /**
     * A download or decode request as it is run now or later replayed from a queue.
     */
    private class DownloadRequestInfo {
        /**
         * Holds the full download URL, or for data requests the Base64 payload itself.
         */
        public String url;
        public String fileName;
        public String mimeType;
        /**
         * True when the file should be opened after saving; false when it should be emailed.
         */
        public boolean openFile;
        /**
         * The title's extension. Null means an open request is treated as a PDF on replay.
         */
        public String fileType;
    }

}
