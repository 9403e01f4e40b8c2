/*
 * Decides what an address typed on the add-hub screen refers to and sends the screen to hub
 * registration. Hub discovery, registered from onStart to onStop, keeps a list of compatible hubs
 * that are not yet in the current project. addHub normalizes the text and, for a host name, asks
 * the interactor whether it is reachable and for its IP address. It then either uses a matching
 * discovered hub or queries the address for its mDNS info. The project model is shared state, read
 * by discovery filtering, duplicate checks and registration, and the final callbacks check that a
 * view is still attached before they touch it.
 */
package com.dradalor.vive.ui.projects.addHub.addHubViaAddress;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.discovery.IHubDiscoveryServiceListener;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddHubViaAddressPresenter<V extends AddHubViaAddressContract.View> extends BasePresenter<V> implements
        AddHubViaAddressContract.Presenter<V> {
    private static final String TAG = AddHubViaAddressPresenter.class.getSimpleName();

    private static final String FULL_IP_ADDRESS_PATTERN = "^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}?))))))";

    private ProjectModel mProjectModel;

    private IViveInteractor mViveInteractor;
    private IProjectInteractor mProjectInteractor;
    private IHubDiscoveryService mHubDiscoveryService;
    private IHubDiscoveryServiceListener mHubDiscoveryServiceListener;
    /**
     * Holds only compatible hubs with a known serial number that the project doesn't already
     * contain, and addHub matches the typed address against it.
     */
    private List<HubDNSInfo> mDiscoveredHubList = new ArrayList<>();
    private Context mContext;
    private WifiManager mWifiManager;

    @Inject
    public AddHubViaAddressPresenter(@ApplicationContext Context context,
                                     IViveInteractor viveInteractor,
                                     IHubDiscoveryService hubDiscoveryService,
                                     IProjectInteractor projectInteractor) {
        mContext = context;
        mViveInteractor = viveInteractor;
        mHubDiscoveryService = hubDiscoveryService;
        mProjectInteractor = projectInteractor;
        // Taken from the application context, and its DHCP info is read on each add to check for a
        // direct hub connection.
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Builds the listener once, so onStart and onStop register and unregister the same
        // instance.
        initHubDiscoveryServiceListener();
    }

    @Override
    public void onStart() {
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
                // The whole list is replaced on every update; only the compatible hubs are used,
                // not the full list.
                mDiscoveredHubList = removeProjectHubsFromList(compatibleHubs);
            }
        };
    }

    @Override
    public void addHub(String address) {
        String formattedAddress = address.toLowerCase().trim();
        formattedAddress = formattedAddress.replace("http://", "");
        formattedAddress = formattedAddress.replace("https://", "");
        // A final copy lets the anonymous callbacks below use the normalized text.
        final String formattedAddressCopy = formattedAddress;
        getAssociatedIPAddress(formattedAddressCopy, new InteractorCallback<String>() {
            @Override
            public void onSuccess(String address) {
                // The resolved address passed in is not used below, because hub matching and the
                // non-discoverable path work from the normalized text; when the direct-connection
                // check is true, nothing is added and only a log line is written.
                if (!Utils.isConnectedToHubDirectly(mWifiManager.getDhcpInfo(), mDiscoveredHubList)) {
                    HubDNSInfo hubInfo = Utils.getHubInfoByAddress(formattedAddressCopy, mDiscoveredHubList);
                    if (hubInfo != null) {
                        addDiscoverableHub(hubInfo);
                    } else {
                        addNonDiscoverableHub(formattedAddressCopy);
                    }
                } else {
                    ViveLog.e(TAG, "Connected to hub directly");
                }
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                // Every resolution failure, including an unreachable host, ends in the same long
                // toast.
                UiUtils.showToastLong(mContext, mContext.getString(R.string.A_1014));
            }
        });
    }

    /**
     * IPv4-shaped input succeeds at once with itself, and anything else is checked for
     * reachability before it is resolved, with each failure passed to the caller's onError; these
     * inner callbacks leave all view updates to the caller.
     */
    private void getAssociatedIPAddress(String address, InteractorCallback<String> callback) {

        if (address.matches(FULL_IP_ADDRESS_PATTERN)) {
            callback.onSuccess(address);
        } else {
            mViveInteractor.isViveHubReachable(address, new InteractorCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean isReachable) {
                    if (isReachable) {
                        mViveInteractor.getIPAddressFromHostName(address, new InteractorCallback<String>() {
                            @Override
                            public void onSuccess(String address) {
                                callback.onSuccess(address);
                            }

                            @Override
                            public void onError(@NonNull ErrorModel errorModel) {
                                callback.onError(errorModel);
                            }
                        });
                    } else {
                        // A reachability answer of false is turned into an ErrorModel, so the
                        // caller sees a single error path.
                        callback.onError(new ErrorModel("Not reachable"));
                    }
                }

                @Override
                public void onError(@NonNull ErrorModel errorModel) {
                    callback.onError(errorModel);
                }
            });
        }
    }

    @Override
    public void enableNextIfReady() {
        // Whitespace-only text such as "   " trims to length 0 and keeps Next disabled.
        if (mView.getAddress().trim().length() == 0) {
            mView.enableNext(false);
        } else {
            mView.enableNext(true);
        }
    }

    @Override
    public ProjectModel getProjectModel() {
        return mProjectModel;
    }

    @Override
    public void setProjectModel(ProjectModel projectModel) {
        mProjectModel = projectModel;
    }

    @Override
    public void onProjectUpdated(ProjectModel projectModel) {
        mProjectModel = projectModel;
    }

    /**
     * Drops hubs without a serial number and hubs the current project already holds; because it
     * dereferences mProjectModel, a project must be set before discovery updates arrive.
     */
    private List<HubDNSInfo> removeProjectHubsFromList(List<HubDNSInfo> hubInfos) {
        List<HubDNSInfo> discoveredList = new ArrayList<>();
        for (HubDNSInfo hubInfo : hubInfos) {
            if ((hubInfo.getSerialNumber() != null) && !mProjectModel.isHubAlreadyAddedInProject(hubInfo.getSerialNumber())) {
                discoveredList.add(hubInfo);
            }
        }
        return discoveredList;
    }

    private void addDiscoverableHub(HubDNSInfo hubDNSInfo) {
        // An incompatible hub, and any call while no view is attached, falls through to the error
        // below.
        if (hubDNSInfo.getIsCompatible()) {
            if (mView != null) {
                mView.showProgressDialog();
                // A discovered hub is still checked for reachability at its advertised host
                // address before registration opens, and the progress dialog is dismissed on every
                // outcome.
                mViveInteractor.isViveHubReachable(hubDNSInfo.getHostAddress(), createInteractorCallbackImpl(new InteractorCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isReachable) {
                        if (mView != null) {
                            mView.dismissProgressDialog();
                            if (isReachable) {
                                mView.openHubRegistrationPage(mProjectModel, hubDNSInfo);
                            } else {
                                UiUtils.showToastLong(mContext, mContext.getString(R.string.A_1014));
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        if (mView != null) {
                            mView.dismissProgressDialog();
                            ViveLog.e(TAG, "Hub not reachable: " + errorModel);
                            UiUtils.showToastLong(mContext, mContext.getString(R.string.A_1014));
                        }
                    }
                }));
                // Returning here keeps the incompatible-hub error from also showing once the
                // reachability check has started.
                return;
            }
        }
        showErrorMessageForIncompatibleHub();
    }


    private void addNonDiscoverableHub(String address) {
        if (mView != null) {
            mView.showProgressDialog();
            // Since discovery didn't list this address, the hub itself is asked for its mDNS info.
            mViveInteractor.getMDNSInfo(address, createInteractorCallbackImpl(new InteractorCallback<HubDNSInfo>() {
                @Override
                public void onSuccess(HubDNSInfo hubDNSInfo) {
                    if (mView != null) {
                        mView.dismissProgressDialog();
                        if (hubDNSInfo != null) {
                            // A serial number already in the project is refused with an error
                            // message instead of opening registration.
                            if (!mProjectModel.isHubAlreadyAddedInProject(hubDNSInfo.getSerialNumber())) {
                                // Overwritten with the typed address, so the info handed to
                                // registration carries the address the user entered.
                                hubDNSInfo.setHostAddress(address);
                                if (hubDNSInfo.getIsCompatible()) {
                                    mView.openHubRegistrationPage(mProjectModel, hubDNSInfo);
                                } else {
                                    showErrorMessageForIncompatibleHub();
                                }
                            } else {
                                ViveLog.e(TAG, "Hub already added with serial number: " + hubDNSInfo.getSerialNumber());
                                mView.showErrorMessage(mContext.getString(R.string.A_1253));
                            }
                        } else {
                            // A null result still opens registration, with a bare HubDNSInfo that
                            // holds only the typed address and port 80.
                            HubDNSInfo unifiedHub = new HubDNSInfo();
                            unifiedHub.setHostAddress(address);
                            unifiedHub.setPort(80);
                            mView.openHubRegistrationPage(mProjectModel, unifiedHub);
                        }
                    }
                }

                @Override
                public void onError(@NonNull ErrorModel errorModel) {
                    if (mView != null) {
                        mView.dismissProgressDialog();
                        ViveLog.e(TAG, "Hub info error: " + errorModel);
                        // Comparing from the Integer side sends a null error code to the generic
                        // toast instead of throwing, and code 525 shows a different message with
                        // the error's own text appended.
                        if (Integer.valueOf(525).equals(errorModel.getErrorCode())) {
                            UiUtils.showToastLong(mContext, mContext.getString(R.string.A_1392) + errorModel.getErrorMessage());
                        } else {
                            UiUtils.showToastLong(mContext, mContext.getString(R.string.A_1014));
                        }
                    }
                }
            }));
        }
    }

    /**
     * Needs an attached view, and is reached from both the discoverable and the non-discoverable
     * add paths.
     */
    private void showErrorMessageForIncompatibleHub() {
        mView.showErrorMessage(mContext.getString(R.string.A_1267));
    }

    @Override
    public ProjectModel retrieveProjectModel() {
        // The callback writes mProjectModel and sets it to null on error, while the method returns
        // whatever the field holds when getCurrentSystem returns, so the result contains the
        // fetched model only if the callback has run by then.
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel result) {
                mProjectModel = result;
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
