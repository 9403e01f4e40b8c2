/*
 * Gives the customer-list screen the current project by asking the project interactor for the
 * current system and storing the answer in mProjectModel. retrieveProjectModel returns that field
 * as it stands when getCurrentSystem returns. The value reflects this request only if the callback
 * has already run by then; otherwise it holds an earlier call's result, or null before any result
 * arrives.
 */
package com.dradalor.vive.ui.projects.projectDetails.customerList;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class CustomerListPresenter<V extends CustomerListContract.View> extends BasePresenter<V> implements CustomerListContract.Presenter<V> {

    private String TAG = CustomerListPresenter.class.getSimpleName();
    private IProjectInteractor mProjectInteractor;
    private ProjectModel mProjectModel;

    @Inject
    public CustomerListPresenter(@NonNull IProjectInteractor iProjectInteractor) {
        mProjectInteractor = iProjectInteractor;
    }

    @Override
    public ProjectModel retrieveProjectModel() {
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel projectModel) {
                mProjectModel = projectModel;
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + errorModel);
                // An error clears the stored model, so the caller receives null.
                mProjectModel = null;
            }
        }));
        return mProjectModel;
    }

}
