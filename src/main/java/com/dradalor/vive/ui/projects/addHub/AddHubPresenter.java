/*
 * Drives the add-hub screen from hub discovery. Between onStart and onStop it listens for updates,
 * drops hubs already in the current project, and keeps the remaining hubs and the compatible ones
 * for the two link handlers. When a discovered hub sits at the fixed hub Wi‑Fi address, it shows a
 * status message about that hub. If that hub is also compatible, not yet added and reachable, it
 * opens the registration page. Otherwise it shows or hides the discovered-hubs link by count.
 * Updates are ignored until a project model is set.
 */
package com.dradalor.vive.ui.projects.addHub;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.consts.AppConstants;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.discovery.IHubDiscoveryServiceListener;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddHubPresenter<V extends AddHubContract.View> extends BasePresenter<V> implements AddHubContract.Presenter<V> {
    private static final String TAG = "AddHubPresenter";

    /**
     * Every check below treats a discovered hub whose host address equals this value as a direct
     * connection.
     */
    private static final String HUB_WIFI_INTERFACE_ADDRESS = AppConstants.HUB_WIFI_ADDRESS;

    private IViveInteractor mViveInteractor;
    private IHubDiscoveryService mHubDiscoveryService;
    private IProjectInteractor mProjectInteractor;

    private IHubDiscoveryServiceListener mHubDiscoveryServiceListener;

    /**
     * Both lists are replaced, not appended, on each update. The complete list starts empty. The
     * compatible list stays null until the first update that arrives with a project model.
     */
    private ArrayList<HubDNSInfo> mCompleteDiscoveredHubList = new ArrayList<HubDNSInfo>();
    private ArrayList<HubDNSInfo> mCompatibleDiscoveredHubList;

    private ProjectModel mProjectModel;
    /**
     * True while a reachability request is outstanding, so repeated discovery updates don't start
     * a second one.
     */
    private boolean mEvaluatingViveHubConnectivity = false;
    /**
     * Used only to post work onto the UI thread.
     */
    private Activity mActivity;

    @Inject
    public AddHubPresenter(Activity activity, IViveInteractor viveInteractor, IHubDiscoveryService hubDiscoveryService, IProjectInteractor projectInteractor) {
        mActivity = activity;
        mViveInteractor = viveInteractor;
        mHubDiscoveryService = hubDiscoveryService;
        mProjectInteractor = projectInteractor;
        initHubDiscoveryServiceListener();
    }

    @Override
    public void onCreate() {
        // The activity must have loaded its model first. Until this runs, mProjectModel holds
        // whatever retrieveProjectModel last stored.
        mProjectModel = mView.getProjectModel();
    }

    @Override
    public void onStart() {
        // The same listener instance is registered here and unregistered in onStop, which is why
        // the constructor creates it once.
        mHubDiscoveryService.register(mHubDiscoveryServiceListener);
    }

    @Override
    public void onStop() {
        mHubDiscoveryService.unregister(mHubDiscoveryServiceListener);
    }

    private void initHubDiscoveryServiceListener() {
        mHubDiscoveryServiceListener = new IHubDiscoveryServiceListener() {
            @Override
            public void onUpdate(List<HubDNSInfo> allHubs, List<HubDNSInfo> compatibleHubs) {
                // Without a project there is no way to tell which hubs are already added, so the
                // whole update is dropped.
                if (mProjectModel == null) {
                    return;
                }
                // New lists on each update, so hubs missing from this update drop out of both
                // lists.
                mCompleteDiscoveredHubList = new ArrayList<>();
                mCompatibleDiscoveredHubList = new ArrayList<>();

                for (HubDNSInfo hub : allHubs) {
                    // mProjectModel is set here; updates arriving without it are skipped above.
                    if (!mProjectModel.isHubAlreadyAddedInProject(hub.getSerialNumber())) {
                        mCompleteDiscoveredHubList.add(hub);
                    }
                }

                for (HubDNSInfo hub : compatibleHubs) {
                    if (!mProjectModel.isHubAlreadyAddedInProject(hub.getSerialNumber())) {
                        mCompatibleDiscoveredHubList.add(hub);
                    }
                }

                // The direct-connection test uses the unfiltered allHubs, so a hub at the hub
                // address is detected even when it is already in the project. Example: if the only
                // hub is at that address and already added, both filtered lists are empty.
                // checkForViveHubConnectivity then opens nothing, and the status message reports
                // the hub as already added.
                if (isViewAttached()) {
                    if (isConnectedToHubDirectly(allHubs)) {
                        checkForViveHubConnectivity();
                        handleHubStatusMessageVisibility(allHubs);
                    } else {
                        // The count comes from the filtered complete list, so hubs already in the
                        // project aren't counted.
                        updateDiscoveredHubsLinkVisibility(mCompleteDiscoveredHubList.size());
                        hideHubStatusMessageVisibilty();
                    }
                }
            }
        };
    }

    /**
     * Reached only after isConnectedToHubDirectly(hubList) succeeded, so getHubSerialNumber finds
     * the hub at the address. An already-added hub takes precedence over an incompatible one. A
     * compatible hub that is not yet added clears both messages.
     */
    private void handleHubStatusMessageVisibility(List<HubDNSInfo> hubList) {
        String serialNumber = getHubSerialNumber(HUB_WIFI_INTERFACE_ADDRESS, hubList);
        if (mProjectModel.isHubAlreadyAddedInProject(serialNumber)) {
            mView.showAlreadyAddedHubMessage();
        } else if (!isHubCompatible(serialNumber, hubList)) {
            mView.showFirmwareUpgradeMessage();
        } else {
            hideHubStatusMessageVisibilty();
        }
    }

    private void hideHubStatusMessageVisibilty() {
        mView.hideAlreadyAddedHubMessage();
        mView.hideFirmwareUpgradeMessage();
    }

    @Override
    public void onClickDiscoveredHubLink() {
        mView.startDiscoveredHubsActivity(mProjectModel, mCompleteDiscoveredHubList);
    }

    @Override
    public void onClickViaIPAddressLink() {
        mView.startAddHubViaAddressActivity(mProjectModel, mCompatibleDiscoveredHubList);
    }

    /**
     * Posts the link update to the UI thread; it does nothing when no activity was supplied.
     */
    private void updateDiscoveredHubCount(final int hubCount) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateDiscoveredHubsLinkVisibility(hubCount);
                }
            });
        }
    }

    private void updateDiscoveredHubsLinkVisibility(int hubCount) {
        if (isViewAttached()) {
            if (hubCount > 0) {
                mView.showDiscoveredHubsLink(hubCount);
            } else {
                mView.hideDiscoveredHubsLink();
            }
        }
    }

    private void setViveHubConnectivityFlag() {
        mEvaluatingViveHubConnectivity = true;
    }

    private void resetViveHubConnectivityFlag() {
        mEvaluatingViveHubConnectivity = false;
    }

    // Opens the hub registration page when directly connected to a reachable, not yet added hub
    private void checkForViveHubConnectivity() {
        // A check already in progress makes this call do nothing. Each branch below that sends no
        // request clears the flag itself. The request's callbacks clear it on completion,
        // onSuccess only while the view is attached.
        if (!mEvaluatingViveHubConnectivity) {
            setViveHubConnectivityFlag();
            // Uses the compatible, not-yet-added list, so an incompatible hub at the address never
            // leads to registration.
            if (isConnectedToHubDirectly(mCompatibleDiscoveredHubList)) {
                final HubDNSInfo hubDNSInfo = Utils.getHubInfoByAddress(HUB_WIFI_INTERFACE_ADDRESS, mCompatibleDiscoveredHubList);

                if (!mProjectModel.isHubAlreadyAddedInProject(hubDNSInfo.getSerialNumber())) {
                    mViveInteractor.isViveHubReachable(HUB_WIFI_INTERFACE_ADDRESS, createInteractorCallbackImpl(new InteractorCallback<Boolean>() {
                        @Override
                        public void onSuccess(final Boolean isHubReachable) {
                            if (isViewAttached()) {
                                resetViveHubConnectivityFlag();
                                if (isHubReachable) {
                                    // Registration opens only on a true result. A false result
                                    // just clears the flag, so a later update can check again.
                                    mView.openHubRegistrationPage(mProjectModel, hubDNSInfo);
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull ErrorModel errorModel) {
                            resetViveHubConnectivityFlag();
                            ViveLog.e(TAG, "Error checking hub reachability: " + errorModel);
                        }
                    }));
                } else {
                    resetViveHubConnectivityFlag();
                }
            } else {
                resetViveHubConnectivityFlag();
            }
        }
    }

    /**
     * Linear scan that stops at the first hub at the hub address; an empty list gives false.
     */
    private boolean isConnectedToHubDirectly(List<HubDNSInfo> hubDNSInfoList) {
        boolean connectedDirectlyToHub = false;
        for (HubDNSInfo hubDNSInfo : hubDNSInfoList) {
            if (hubDNSInfo.getHostAddress().equals(HUB_WIFI_INTERFACE_ADDRESS)) {
                connectedDirectlyToHub = true;
                break;
            }
        }
        return connectedDirectlyToHub;
    }

    /**
     * Returns the first matching hub's serial number, or null when no hub has that address.
     */
    private String getHubSerialNumber(String hostAddress, List<HubDNSInfo> hubDNSInfoList) {
        for (HubDNSInfo dnssdHub : hubDNSInfoList) {
            if (dnssdHub.getHostAddress().equals(hostAddress)) {
                return dnssdHub.getSerialNumber();
            }
        }
        return null;
    }

    /**
     * Serial numbers are compared case-insensitively. The result is the matching hub's
     * compatibility flag, or null when none matches.
     */
    private Boolean isHubCompatible(String serialNumber, List<HubDNSInfo> hubDNSInfoList) {
        for (HubDNSInfo dnssdHub : hubDNSInfoList) {
            if (dnssdHub.getSerialNumber().equalsIgnoreCase(serialNumber)) {
                return dnssdHub.getIsCompatible();
            }
        }
        return null;
    }

    @Override
    public ProjectModel retrieveProjectModel() {
        // The callback stores the fetched model in mProjectModel, or null on error. The method
        // returns that field as it stands once getCurrentSystem returns, so it holds the new model
        // only if the callback has already run.
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel projectModel) {
                mProjectModel = projectModel;
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + errorModel);
                mProjectModel = null;
            }
        }));
        return mProjectModel;
    }
}
