/*
 * Presents hubs found by network discovery that the current project does not contain yet, and
 * checks a chosen hub's reachability before its registration page opens. A discovery listener is
 * registered in onStart and removed in onStop. It stores each full hub list it receives and
 * filters that list against mProjectModel. The filtered list goes to the view, and a background
 * stream then updates each item's firmware upgrade status on the main thread. A project change
 * that arrives while the view is not resumed is held by a flag and applied on the next onResume.
 * An empty filtered list closes the view.
 */
package com.dradalor.vive.ui.projects.addHub.discoveredHubs;

import android.content.Context;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DiscoveredHubsPresenter<V extends DiscoveredHubsContract.View> extends BasePresenter<V> implements DiscoveredHubsContract.Presenter<V> {
    private static final String TAG = DiscoveredHubsPresenter.class.getSimpleName();

    private Context mContext;
    private IHubDiscoveryService mHubDiscoveryService;
    private IViveInteractor mViveInteractor;
    private IProjectInteractor mProjectInteractor;
    private ProjectModel mProjectModel;
    private IHubDiscoveryServiceListener mHubDiscoveryServiceListener;
    /**
     * Holds the latest unfiltered discovery result and is replaced whole on every listener update.
     * It starts empty, so a refresh before the first update finds no hubs and closes the view.
     */
    private List<HubDNSInfo> mCompleteDiscoveredHubList = new ArrayList<>();
    /**
     * Set when onProjectUpdated arrives while the view is not resumed. onResume consumes it and
     * onCreate clears it.
     */
    private boolean needViewRefresh = false;

    @Inject
    public DiscoveredHubsPresenter(@ApplicationContext Context context, IViveInteractor viveInteractor, IHubDiscoveryService hubDiscoveryService, IProjectInteractor projectInteractor) {
        mContext = context;
        mViveInteractor = viveInteractor;
        mHubDiscoveryService = hubDiscoveryService;
        mProjectInteractor = projectInteractor;

        // The listener is built here in the constructor so that it already exists when onStart
        // registers it.
        initHubDiscoveryServiceListener();
    }

    @Override
    public void onCreate() {
        // Clears any refresh that is still pending, so a fresh creation does not replay an old
        // project change.
        needViewRefresh = false;
    }

    @Override
    public void onStart() {
        // Paired with the unregister call in onStop. Both calls use the single listener instance
        // created in the constructor.
        mHubDiscoveryService.registerSticky(mHubDiscoveryServiceListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies a project change that arrived while the view was paused, then clears the flag so
        // the refresh runs once.
        if (needViewRefresh) {
            refreshViewOnProjectUpdate();
            needViewRefresh = false;
        }
    }

    @Override
    public void onStop() {
        mHubDiscoveryService.unregister(mHubDiscoveryServiceListener);
    }

    private void initHubDiscoveryServiceListener() {
        mHubDiscoveryServiceListener = new IHubDiscoveryServiceListener() {
            @Override
            public void onUpdate(List<HubDNSInfo> allHubs, List<HubDNSInfo> compatibleHubs) {
                // Only the full discovered list is kept; the compatible subset is not used.
                mCompleteDiscoveredHubList = allHubs;
                // Filters the new list against the current project and pushes the result to the
                // view.
                updateDiscoveredHubList();
            }
        };
    }

    @Override
    public void isViveHubReachable(final ProjectModel projectModel, final HubDNSInfo hubInfo) {
        // The progress dialog is dismissed in both onSuccess and onError.
        mView.showProgressDialog();

        mViveInteractor.isViveHubReachable(hubInfo.getHostAddress(), createInteractorCallbackImpl(new InteractorCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                mView.dismissProgressDialog();

                ViveLog.i(TAG, "Result for Vive Hub Reachability: " + data);

                // True opens registration with the same project and hub. False logs the hub's name
                // and address and shows a long toast instead.
                if (data) {
                    mView.openHubRegistrationPage(projectModel, hubInfo);
                } else {
                    String msg = hubInfo.getDisplayName() + "(" + hubInfo.getHostAddress() + ") is not reachable.";
                    ViveLog.i(TAG, msg);
                    UiUtils.showToastLong(mContext, mContext.getString(R.string.unable_to_connect_to_hub));
                }
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                mView.dismissProgressDialog();

                // Errors are only logged; the user sees no message beyond the dialog closing.
                ViveLog.e(TAG, "Error checking hub reachability: " + errorModel);
            }
        }));
    }

    @Override
    public ProjectModel getProjectModel() {
        return mProjectModel;
    }

    @Override
    public void setProjectModel(ProjectModel projectModel) {
        this.mProjectModel = projectModel;
    }

    @Override
    public void onProjectUpdated(ProjectModel projectModel) {
        mProjectModel = projectModel;

        // If the view is not resumed, the refresh waits for onResume. Otherwise the list is
        // filtered again right away, so hubs just added to the project drop out.
        if (!mView.isViewResumed()) {
            needViewRefresh = true;
        }
        else {
            refreshViewOnProjectUpdate();
        }
    }

    private void refreshViewOnProjectUpdate() {
        updateDiscoveredHubList();
    }

    // Keeps only hubs with a serial number that are not yet part of the project.
    private List<HubDNSInfo> removeProjectHubsFromList(List<HubDNSInfo> discoveredHubList) {
        List<HubDNSInfo> discoveredHubListWithoutProjectsHubs = new ArrayList<>();

        for (HubDNSInfo hubInfo : discoveredHubList) {
            // Example: hubs A (serial S1, already in the project), B (serial S2) and C (no serial)
            // leave only B. mProjectModel is dereferenced here, so it has to be non-null by the
            // time any discovery update arrives.
            if (hubInfo.getSerialNumber() != null && !mProjectModel.isHubAlreadyAddedInProject(hubInfo.getSerialNumber())) {
                discoveredHubListWithoutProjectsHubs.add(hubInfo);
            }
        }

        return discoveredHubListWithoutProjectsHubs;
    }

    private void updateDiscoveredHubList() {
        // Skips all work when updates arrive after the view has detached.
        if (isViewAttached()) {
            List<HubDNSInfo> discoveredHubList = removeProjectHubsFromList(mCompleteDiscoveredHubList);

            // An empty result closes the view instead of showing an empty list, for example once
            // every discovered hub has been added to the project.
            if (discoveredHubList.size() != 0) {
                mView.updateDiscoveredHubList(discoveredHubList);
                // The status refresh runs on the filtered list, so hubs already in the project are
                // not queried.
                updateFirmwareUpgradeStatus(discoveredHubList);
            } else {
                mView.close();
            }
        }
    }

    @Override
    public void updateFirmwareUpgradeStatus(List<HubDNSInfo> hubList) {
        // The interactor work runs on the io scheduler. Each emitted HubDNSInfo is delivered on
        // the main thread and updates one list row.
        mViveInteractor.updateFirmwareUpgradeStatusObv(hubList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HubDNSInfo>() {
                    @Override
                    public void call(HubDNSInfo hubDNSInfo) {
                        // Items can arrive after the view detaches, so the check is repeated for
                        // each emission.
                        if (isViewAttached()) {
                            mView.updateDiscoveredHubListItem(hubDNSInfo);
                        }
                    }
                });
    }

    @Override
    public ProjectModel retrieveProjectModel() {
        // On success the result is stored in the field; on error the field is set to null.
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel projModel) {
                mProjectModel = projModel;
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + errorModel);
                mProjectModel = null;
            }
        }));

        // Returns the field as it stands when getCurrentSystem returns. The callback's value shows
        // up here only if the callback has already run by then.
        return mProjectModel;
    }
}
