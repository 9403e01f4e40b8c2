/*
 * Presenter for the project details screen. It fetches the current project through
 * IProjectInteractor.getCurrentSystem and caches the result in mProjectModel. On success the
 * callback stores the given model; on error it logs the error and stores null.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class CloudStorageProjectDetailsPresenter<V extends CloudStorageProjectDetailsContract.View> extends BasePresenter<V>
implements CloudStorageProjectDetailsContract.Presenter<V> {

    private String TAG = CloudStorageProjectDetailsPresenter.class.getSimpleName();
    private IProjectInteractor mProjectInteractor;
    private ProjectModel mProjectModel;

    @Inject
    public CloudStorageProjectDetailsPresenter(@NonNull IProjectInteractor projectInteractor) {
        mProjectInteractor = projectInteractor;
    }

    /**
     * Starts the fetch, then returns the field as soon as getCurrentSystem returns. The result is
     * the callback's value only if the callback has already run by then; otherwise it is the value
     * from an earlier call, or null on the first call.
     */
    @Override
    public ProjectModel retrieveProjectModel() {
        getProjectModel();
        return mProjectModel;
    }

    private void getProjectModel() {
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel projectModel) {
                mProjectModel = projectModel;
            }

            @Override
            public void onError(@NonNull ErrorModel error) {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + error);
                mProjectModel = null;
            }
        }));
    }
}
