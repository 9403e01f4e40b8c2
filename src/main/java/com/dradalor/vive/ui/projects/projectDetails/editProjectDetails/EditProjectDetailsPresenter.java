/*
 * Presenter for the project-details edit screen; it keeps one ProjectModel, fetched through the
 * project interactor's current-system lookup, and pushes it to the view through setupUI. An update
 * that arrives while the view is not resumed is recorded in needViewRefresh and replayed on the
 * next onResume, and onCreateView clears that flag because it renders directly. Deletes and
 * updates go through the interactor with callbacks wrapped by createInteractorCallbackImpl. A
 * successful delete sends the view to the project list with a cleared back stack.
 */
package com.dradalor.vive.ui.projects.projectDetails.editProjectDetails;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.UiUtils;

import javax.inject.Inject;

public class EditProjectDetailsPresenter<V extends EditProjectDetailsContract.View> extends BasePresenter<V> implements EditProjectDetailsContract.Presenter<V> {


    private static final String TAG = EditProjectDetailsPresenter.class.getSimpleName();
    /**
     * Request codes for activities started from this screen; each value differs from the others,
     * so a result can be matched to the request that produced it.
     */
    public static final int REQUEST_START_INVITATION = 1;
    public static final int REQUEST_START_LOCATION_SETTINGS = 2;
    public static final int REQUEST_START_EDIT_HUBS = 3;
    public static final int REQUEST_START_EDIT_PROJECT_NAME = 4;
    public static final int REQUEST_CUTOMER_LIST = 5;
    public static final int REQUEST_BUILT_REPORT = 7;
    private Context mContext;
    private IProjectInteractor mProjectInteractor;
    private IVsfInteractor mVsfInteractor;
    private ProjectModel mProjectModel;
    private String mDisonnectionString;
    private static final String REPORT_MIME_TYPE = "application/pdf";
    private static final String BUILT_PROJECT_REPORT_FILE_NAME = "Vive %1$s As-Built Report %2$s.pdf";
    private static final String HREF_LATEST_OM_REPORT = "/api/v1/report?type=OM";
    private static final String HREF_GET_HANDOFF_OM_REPORT = "/api/v1/report?type=OM&version=handoff&jobHref=%1$s";
    private static final String GENERATE_PROJECT_OM_REPORT_FILE_NAME = "Vive %1$s O&M Report %2$s.pdf";
    /**
     * Set by onProjectUpdated when the view is not resumed; onResume consumes and clears it, and
     * onCreateView also clears it.
     */
    private boolean needViewRefresh;

    @Inject
    public EditProjectDetailsPresenter(@ApplicationContext Context context, IProjectInteractor projectInteractor, IVsfInteractor vsfInteractor) {
        needViewRefresh = false;
        mContext = context;
        mProjectInteractor = projectInteractor;
        mVsfInteractor = vsfInteractor;
        // Resolved once from the application context at construction.
        mDisonnectionString = context.getString(R.string.A_1503);
    }

    @Override
    public void onCreateView() {
        needViewRefresh = false;
        // Renders whatever model is held, which is null if the current-system lookup reported an
        // error.
        mView.setupUI(mProjectModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a render that onProjectUpdated deferred; the flag is reset after setupUI, so one
        // deferred update causes one extra render.
        if (needViewRefresh) {
            mView.setupUI(mProjectModel);
            needViewRefresh = false;
        }
    }

    @Override
    public void onStop() {
    }


    @Override
    public ProjectModel getProjectModel() {
        return mProjectModel;
    }

    @Override
    public void setProjectModel() {
        // The value assigned is the field itself, read right after getCurrentSystem returns, so
        // this leaves the field as the lookup left it; a callback that fires later still
        // overwrites it.
        mProjectModel = retrieveProjectModel();
    }

    /**
     * Starts the current-system lookup and returns the field as it stands when getCurrentSystem
     * returns: the fetched model if the callback has already run, null if it reported an error, or
     * otherwise the previously held value.
     */
    public ProjectModel retrieveProjectModel() {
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


    @Override
    public void onProjectUpdated(ProjectModel projectModel) {

        this.mProjectModel = projectModel;
        // Renders at once only when the view reports itself resumed; otherwise the flag makes
        // onResume render the new model later.
        if (mView.isViewResumed())
            mView.setupUI(mProjectModel);
        else
            needViewRefresh = true;
    }

    @Override
    public void onProjectRemoved() {
      mView.startMyProjectActivityWithClearTopStack();
    }

    @Override
    public void removeProject() {
        // Needs a held model, since its href identifies the record to delete; on success the view
        // is sent to the project list, and on error a short toast is shown and the error is
        // logged.
        mProjectInteractor.deleteProjectFromDB(mProjectModel.getHref(), createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel projectModel) {
                onProjectRemoved();
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                UiUtils.showToastShort(mContext, mContext.getString(R.string.A_1500));
                ViveLog.i(TAG, "removeProject#onError: " + errorModel);
            }
        }));
    }

    @Override
    public void updateProjectInDB(ProjectModel projectModel) {
        // Persists the model passed in, not the held one; both outcomes only log, so the view gets
        // no feedback.
        mProjectInteractor.updateProjectInDB(projectModel, createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel result) {
                ViveLog.i(TAG, "Project update success " + result.getName());
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "Project update failure " + errorModel);
            }
        }));
    }

    @Override
    public void handleCellularDataTextVisibility() {
        // Skipped when no view is attached; whether the device supports cellular data is passed
        // straight through as the guide text's visibility flag.
        if(isViewAttached()){
            mView.showCellularDataGuideText(ConnectionUtils.isCellularDataSupported(mContext));
        }
    }

    @Override
    public void handleNetworkReconnection(int requestCode, int resultCode) {

    }
}
