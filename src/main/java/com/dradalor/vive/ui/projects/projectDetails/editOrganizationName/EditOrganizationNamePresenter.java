/*
 * Serves the organization-name screen by handing its work to the project interactor. One method
 * saves a given model; the other loads the current project into a field and then returns that
 * field. Both wrap their callbacks with createInteractorCallbackImpl from the base presenter.
 */
package com.dradalor.vive.ui.projects.projectDetails.editOrganizationName;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class EditOrganizationNamePresenter<V extends EditOrganizationNameContract.View> extends BasePresenter<V>
        implements EditOrganizationNameContract.Presenter<V> {

    private String TAG = EditOrganizationNamePresenter.class.getSimpleName();
    private ProjectModel mProjectModel;
    private IProjectInteractor mProjectInteractor;

    @Inject
    public EditOrganizationNamePresenter(@NonNull IProjectInteractor projectInteractor) {
        mProjectInteractor = projectInteractor;
    }


    @Override
    public void updateProjectInDataBase(ProjectModel projectModel, InteractorCallback callBack) {
        // Results go unchanged to the caller's callback, which must be non-null, or the relay
        // throws when it is invoked.
        mProjectInteractor.updateProjectInDB(projectModel, createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel projectModel) {
                callBack.onSuccess(projectModel);

            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                callBack.onError(errorModel);
            }
        }));
    }

    @Override
    public ProjectModel retrieveProjectModel() {
        // The return value reflects this callback only if it ran before getCurrentSystem returned.
        // Otherwise it is whatever the field held before, which is null on the first call. An
        // error also resets the field to null.
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel projectModel) {
                mProjectModel = projectModel;
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG,  "retrieveProjectModel#onError: " + errorModel);
                mProjectModel = null;
            }
        }));
        return mProjectModel;
    }

}
