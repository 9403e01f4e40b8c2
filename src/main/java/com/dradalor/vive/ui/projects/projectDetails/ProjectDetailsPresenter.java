/*
 * Keeps the details screen's project in one field, mProjectModel. retrieveProjectModel fills it
 * from the project interactor, and setProjectModel and updateProjectModel both overwrite it with
 * the reference they are given. retrieveProjectModel passes a callback that stores the result, or
 * null on error, then returns the field as it stands once the interactor call returns.
 */
package com.dradalor.vive.ui.projects.projectDetails;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class ProjectDetailsPresenter<V extends ProjectDetailsContract.View> extends BasePresenter<V>
        implements ProjectDetailsContract.Presenter<V> {

    private static final String TAG = "ProjectDetailsPresenter";
    private IProjectInteractor mProjectInteractor;
    private ProjectModel mProjectModel;

    @Inject
    public ProjectDetailsPresenter(@NonNull IProjectInteractor projectInteractor) {
        mProjectInteractor = projectInteractor;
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
    public void updateProjectModel(ProjectModel projectModel) {
        // Same effect as setProjectModel: the reference is stored as given, and null is accepted.
        mProjectModel = projectModel;
    }

    @Override
    public ProjectModel retrieveProjectModel() {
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

        // The result reflects this call's callback only if it ran before getCurrentSystem
        // returned; otherwise the field's earlier value is returned.
        return mProjectModel;
    }

}
