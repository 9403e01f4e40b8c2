/*
 * Watches hub discovery and, when the hub shown on the instructions screen appears among
 * compatible hubs and passes a reachability check, tells the view to open the web UI for it. The
 * constructor builds the discovery listener once; onStart and onStop register and unregister that
 * same instance. mHubModel, set by retrieveHubModel and onCreate, must be set before discovery
 * updates arrive. mEvaluatingViveHubConnectivity limits the presenter to one pending reachability
 * check, and every branch that ends a check resets it.
 */
package com.dradalor.vive.ui.projects.instructions;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.consts.AppConstants;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.discovery.IHubDiscoveryServiceListener;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.Utils;

import java.util.List;

import javax.inject.Inject;

public class HubConnInstructionsPresenter<V extends HubConnInstructionsContract.View> extends BasePresenter<V> implements HubConnInstructionsContract.Presenter<V> {

    private static final String TAG = HubConnInstructionsPresenter.class.getSimpleName();
    private static final String HUB_WIFI_INTERFACE_ADDRESS = AppConstants.HUB_WIFI_ADDRESS;

    private HubModel mHubModel;
    private IHubDiscoveryService mHubDiscoveryService;
    private IViveInteractor mViveInteractor;
    private HubSyncInteractor mHubSyncInteractor;
    private IProjectInteractor mProjectInteractor;
    private ProjectModel mProjectModel;
    private IHubDiscoveryServiceListener mHubDiscoveryServiceListener;
    // Set while a reachability check is in progress so discovery updates don't start another
    private boolean mEvaluatingViveHubConnectivity = false;

    @Inject
    public HubConnInstructionsPresenter(IViveInteractor viveInteractor, IHubDiscoveryService hubDiscoveryService, HubSyncInteractor hubSyncInteractor, IProjectInteractor projectInteractor)
    {
        mViveInteractor = viveInteractor;
        mHubDiscoveryService = hubDiscoveryService;
        mHubSyncInteractor = hubSyncInteractor;
        mProjectInteractor = projectInteractor;
        // Creating the listener once lets onStop unregister exactly the instance onStart
        // registered.
        initHubDiscoveryServiceListener();
    }

    @Override
    public void onCreate(HubModel hubModel)
    {
        mHubModel = hubModel;
    }

    @Override
    public void onStart()
    {
        mHubDiscoveryService.register(mHubDiscoveryServiceListener);
    }

    @Override
    public void onStop()
    {
        mHubDiscoveryService.unregister(mHubDiscoveryServiceListener);
    }

    private void initHubDiscoveryServiceListener()
    {
        mHubDiscoveryServiceListener = new IHubDiscoveryServiceListener()
        {
            @Override
            public void onUpdate(List<HubDNSInfo> allHubs, List<HubDNSInfo> compatibleHubs)
            {
                // The full list is ignored; only the compatible hubs are searched.
                checkForViveHubConnectivity(compatibleHubs);
            }
        };
    }

    private void setViveHubConnectivityFlag()
    {
        mEvaluatingViveHubConnectivity = true;
    }

    private void resetViveHubConnectivityFlag()
    {
        mEvaluatingViveHubConnectivity = false;
    }

    /**
     * Finds the hub by serial number among compatible hubs, then asks the interactor whether its
     * host address answers. Without a serial number or a match, the flag is reset at once so the
     * next update can try again. With a match, the flag stays set until the callback runs, so
     * updates arriving meanwhile are dropped, not queued; three updates during one pending check
     * start only one check.
     */
    private void checkForViveHubConnectivity(List<HubDNSInfo> compatibleHubs)
    {
        if (mEvaluatingViveHubConnectivity == false) {
            setViveHubConnectivityFlag();
            String hubSerialNumber = mHubModel.getSerialNumber();
            if (hubSerialNumber != null) {
                HubDNSInfo hubDNSInfo = Utils.getHubInfoBySerialNumber(hubSerialNumber, compatibleHubs);
                if (hubDNSInfo != null) {
                    mViveInteractor.isViveHubReachable(hubDNSInfo.getHostAddress(), createInteractorCallbackImpl(new InteractorCallback<Boolean>()
                    {
                        @Override
                        public void onSuccess(Boolean isReachable)
                        {
                            resetViveHubConnectivityFlag();
                            // A negative result or a detached view does nothing further; the next
                            // discovery update will check again.
                            if (isViewAttached() && isReachable) {
                                // The href comes from the stored hub model, and the host details
                                // come from the discovered entry.
                                mView.openWebUIActivity(mHubModel.getHref(), hubDNSInfo);
                            }
                        }

                        @Override
                        public void onError(@NonNull ErrorModel errorModel)
                        {
                            resetViveHubConnectivityFlag();
                            // Errors are only logged; the reset flag lets a later update retry.
                            ViveLog.e(TAG, "Interactor Error " + errorModel);
                        }
                    }));
                }
                else {
                    resetViveHubConnectivityFlag();
                }
            }
            else {
                resetViveHubConnectivityFlag();
            }
        }
    }

    @Override
    public HubModel retrieveHubModel(String hubItem)
    {
        // Replaces the stored hub with the database result, which the activity then passes back to
        // onCreate.
        mHubModel = mHubSyncInteractor.getHubFromDB(hubItem);
        return mHubModel;
    }

    @Override
    public ProjectModel retrieveProjectModel()
    {
        // mProjectModel is assigned inside the callback, so the return value is the model from
        // this call only if the callback has already run by then; otherwise it is the previously
        // held value, null before any success.
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>()
        {
            @Override
            public void onSuccess(ProjectModel projectModel)
            {
                mProjectModel = projectModel;
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel)
            {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + errorModel);
                // A failure clears any earlier project model.
                mProjectModel = null;
            }
        }));
        return mProjectModel;
    }
}
