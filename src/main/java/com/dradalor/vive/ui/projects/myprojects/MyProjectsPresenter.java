/*
 * Keeps the projects screen's list in memory and decides which of three fragments the view shows.
 * The list comes either from the project interactor over the network, on a fresh login, or from
 * the database through an asynchronous task. Both paths end in refreshView, which picks the
 * no-project, single-description or list fragment by list size. Add, delete and update events edit
 * the same list, refreshing at once when the view is resumed and otherwise setting a flag that
 * onResume acts on. The plus button checks location permission, fetches the current location, then
 * opens the new project screen.
 */
package com.dradalor.vive.ui.projects.myprojects;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.interactor.UserInfoInteractor;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.data.network.vive.providers.ReadDataFromDBCallback;
import com.dradalor.vive.data.network.vive.providers.RetrieveProjectListAsyncTask;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.UiUtils;

import java.util.List;

import javax.inject.Inject;

public class MyProjectsPresenter<V extends MyProjectsContract.View> extends BasePresenter<V>
        implements MyProjectsContract.Presenter<V> {

    private static final String TAG = MyProjectsPresenter.class.getSimpleName();

    /**
     * Null until the first load completes; a failed network load leaves it null.
     */
    private List<ProjectModel> mProjectList;
    private Context mContext;
    private IProjectInteractor mProjectInteractor;
    private UserInfoInteractor mUserInfoInteractor;
    private ILocationInteractor mLocationInteractor;
    private AppPreferences mAppPreferences;
    /**
     * Location from the last successful fetch; stays null until a fetch succeeds.
     */
    private GeoLocationDataModel mCurrentLocation;
    private HubSyncInteractor mHubSyncInteractor;
    private HubModel mHubModel;
    /**
     * Set when a list change arrives while the view is not resumed. onResume refreshes once and
     * clears it, so several changes while paused cost a single refresh.
     */
    private boolean needViewRefresh = false;
    private IProjectDBProvider mProjectDBProvider;
    private Activity mActivity;

    @Inject
    public MyProjectsPresenter(@ApplicationContext Context context,
                               IProjectInteractor iProjectInteractor,
                               UserInfoInteractor userInfoInteractor,
                               ILocationInteractor iLocationInteractor,
                               HubSyncInteractor interactor, IProjectDBProvider provider, Activity activity) {
        mContext = context;
        mProjectInteractor = iProjectInteractor;
        mUserInfoInteractor = userInfoInteractor;
        mLocationInteractor = iLocationInteractor;
        mAppPreferences = new AppPreferences(mContext);
        mHubSyncInteractor = interactor;
        mProjectDBProvider = provider;
        mActivity = activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        needViewRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needViewRefresh) {
            refreshView(mProjectList);
            needViewRefresh = false;
        }
    }

    /**
     * Reads the stored list, which every caller passes anyway. For example, 0 projects shows the
     * no-project fragment, 1 shows that project's description, and 3 shows the list. With no list
     * loaded, nothing is shown.
     */
    public void refreshView(List<ProjectModel> projectModelList) {
        if (mProjectList != null) {
            if (mProjectList.isEmpty()) {
                mView.showNoProjectFragment();
            } else if (mProjectList.size() == 1) {
                mView.showProjectDescriptionFragment(mProjectList.get(0));
            } else {
                mView.showProjectListFragment(mProjectList);
            }
        }
    }


    @Override
    public void fetchList(boolean mIsDownloadNeeded) {
        // Each of the three views that refreshView shows dismisses this dialog.
        mView.showProgressDialog();
        if (mIsDownloadNeeded) {
            InteractorCallback interactorCallback = createInteractorCallbackImpl(new
                    InteractorCallback<List<ProjectModel>>() {

                        @Override
                        public void onSuccess(List<ProjectModel> data) {
                            ViveLog.d(TAG, "" + data);
                            // The downloaded list replaces whatever was stored.
                            mProjectList = data;
                            refreshView(mProjectList);
                        }

                        @Override
                        public void onError(@NonNull ErrorModel errorModel) {
                            // On failure the stored list stays as it was and the user gets a long
                            // toast; no fragment is swapped in.
                            mView.dismissProgressDialog();
                            UiUtils.showToastLong(mView.getApplicationContext(),
                                    mView.getApplicationContext().getResources().getString(R.string
                                            .A_1500));
                            ViveLog.d(TAG, "Interactor Error  " + errorModel);
                        }
                    });
            mProjectInteractor.fetchProjectList(interactorCallback);
        } else {
            retrieveProjectList();
        }
    }

    public void retrieveProjectList() {
        // When the database read completes, it fills the stored list and refreshes the view.
        requestForReadProjectList(mActivity, mProjectDBProvider, new ReadDataFromDBCallback() {

            @Override
            public void onReadDataComplete(List<ProjectModel> projectModelList) {
                mProjectList = projectModelList;
                refreshView(mProjectList);
            }
        });

    }

    /**
     * Shows the progress dialog and starts the read task, which hands the projects it reads to the
     * callback.
     */
    private void requestForReadProjectList(Activity activity, IProjectDBProvider projectDBProvider,
                                           ReadDataFromDBCallback readDataFromDBCallback) {
        ViveLog.i(TAG, "Received read file request");
        mView.showProgressDialog();
        RetrieveProjectListAsyncTask retrieveBackUpDataAsyncTask
                = new RetrieveProjectListAsyncTask(projectDBProvider, readDataFromDBCallback);
        retrieveBackUpDataAsyncTask.execute();
    }


    @Override
    public void handleOnClickOfSettingButton() {
        mView.startSettingsActivity();
    }

    @Override
    public void handleOnClickOfPlusButton() {
        initiateLocationFetch();
    }

    @Override
    public void onProjectAdded(ProjectModel projectModel) {
        // Before the first list load completes there is no list to add to; that load shows what
        // the database holds.
        if (mProjectList == null) {
            return;
        }
        // For example, with one project shown as a description, adding a second one makes the list
        // size 2, so the view switches to the list fragment.
        mProjectList.add(projectModel);
        if (mView.isViewResumed()) {
            ViveLog.d(TAG, "onProjectAdded: refreshing View");
            refreshView(mProjectList);
        } else {
            ViveLog.d(TAG, "onProjectAdded: View refreshing set for later ");
            needViewRefresh = true;
        }
    }

    @Override
    public void onProjectDeleted(String href) {
        // indexOfProject returns -1 for an unknown href or an unloaded list, so such a delete is
        // only logged. For example, deleting one of two projects leaves one, and the refresh shows
        // that project's description.
        int indexOfProject = indexOfProject(mProjectList, href);
        if (indexOfProject != -1) {
            ViveLog.d(TAG, "onProjectDeleted: Project deleted with href: " + href);
            mProjectList.remove(indexOfProject);
            if (mView.isViewResumed()) {
                ViveLog.d(TAG, "onProjectDeleted: refreshing View");
                refreshView(mProjectList);
            } else {
                ViveLog.d(TAG, "onProjectDeleted: View refreshing set for later ");
                needViewRefresh = true;
            }
        } else {
            ViveLog.e(TAG, "onProjectDeleted: Project not found with href: " + href);
        }
    }

    @Override
    public void onProjectUpdated(String href, ProjectModel projectModel) {
        int indexOfProject = indexOfProject(mProjectList, href);
        if (indexOfProject != -1) {
            ViveLog.d(TAG, "onProjectUpdated: Project updated with href: " + href);
            // The new model replaces the old entry in place, keeping its position in the list.
            mProjectList.set(indexOfProject, projectModel);
            if (mView.isViewResumed()) {
                ViveLog.d(TAG, "onProjectUpdated: refreshing View");
                refreshView(mProjectList);
            } else {
                ViveLog.d(TAG, "onProjectUpdated: View refreshing set for later ");
                needViewRefresh = true;
            }
        } else {
            ViveLog.e(TAG, "onProjectUpdated: Project not found with href: " + href);
        }
    }

    @Override
    public HubModel retrieveHubModel(String hubHref) {
        // The hub is also kept in mHubModel as the last one looked up.
        mHubModel = mHubSyncInteractor.getHubFromDB(hubHref);
        return mHubModel;
    }

    private int indexOfProject(List<ProjectModel> projectList, String href) {
        // Linear search that returns the first project whose href equals the given one; a null
        // list counts as empty.
        for (int index = 0; projectList != null && index < projectList.size(); index++) {
            if (projectList.get(index).getHref().equals(href)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void onLocationPermissionResult(Boolean status) {
        // The location is fetched whatever the permission result; the location interactor's
        // outcome then picks the success or error path below.
        fetchCurrentLocation();
    }

    private void initiateLocationFetch() {
        // With permission, the fetch starts now; otherwise the view requests permission, and the
        // fetch waits for onLocationPermissionResult.
        if (mView.haveLocationPermission()) {
            fetchCurrentLocation();
        } else {
            mView.requestLocationPermission();
        }
    }

    private void fetchCurrentLocation() {
        mView.showProgressDialog();
        mLocationInteractor.getReverseEncodedLocation(createInteractorCallbackImpl(new
                InteractorCallback<GeoLocationDataModel>() {
            @Override
            public void onSuccess(GeoLocationDataModel geoLocationDataModel) {
                // The dialog is dismissed on both paths before the new project screen opens.
                mView.dismissProgressDialog();
                ViveLog.e(TAG, geoLocationDataModel.toString());
                mCurrentLocation = geoLocationDataModel;
                mView.startNewProjectActivity(mCurrentLocation);
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                mView.dismissProgressDialog();
                ViveLog.e(TAG, errorModel.toString());
                // Without a location the new project screen still opens with the last known one
                mView.startNewProjectActivity(mCurrentLocation);
            }
        }));
    }
}
