/*
 * Presenter for the turned-off info contract. It asks IProjectInteractor.getCurrentSystem for the
 * current project and keeps the result in mProjectModel: the model on success, or null after
 * logging on error.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class CloudStorageTurnedOffInfoPresenter<V extends CloudStorageTurnedOffInfoContract.View> extends BasePresenter<V>
        implements CloudStorageTurnedOffInfoContract.Presenter<V> {


    private String TAG = CloudStorageTurnedOffInfoPresenter.class.getSimpleName();
    private IProjectInteractor mProjectInteractor;
    private ProjectModel mProjectModel;

    @Inject
    public CloudStorageTurnedOffInfoPresenter(@NonNull IProjectInteractor projectInteractor) {
        mProjectInteractor = projectInteractor;
    }


    /**
     * Returns the field right after getCurrentSystem returns, so the answer reflects this call
     * only if the callback has already run. Otherwise it is the previous result, or null on the
     * first call.
     */
    @Override
    public ProjectModel retrieveProjectModel() {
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
        return mProjectModel;
    }
}
