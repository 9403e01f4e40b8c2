/*
 * Supplies the current project to the recipient list screen through an injected project
 * interactor. retrieveProjectModel calls getCurrentSystem with a callback that stores the result
 * in mProjectModel, or null on error, and then returns that field.
 */
package com.dradalor.vive.ui.projects.projectDetails.recipientList;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class RecipientListPresenter<V extends RecipientListContract.View> extends BasePresenter<V>
        implements RecipientListContract.Presenter<V> {

    private String TAG = RecipientListPresenter.class.getSimpleName();

    private IProjectInteractor mProjectInteractor;
    private ProjectModel mProjectModel;


    @Inject
    public RecipientListPresenter(@NonNull IProjectInteractor iProjectInteractor) {
        mProjectInteractor = iProjectInteractor;
    }

    @Override
    public ProjectModel retrieveProjectModel() {
        // The value returned is whatever mProjectModel holds once getCurrentSystem returns. It
        // reflects this request only if the callback has already run by then; otherwise it is the
        // previous call's value, or null on first use.
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(
                new InteractorCallback<ProjectModel>() {
                    @Override
                    public void onSuccess(ProjectModel response) {
                        mProjectModel = response;
                    }

                    @Override
                    public void onError(@NonNull ErrorModel error) {
                        ViveLog.e(TAG, "retrieveProjectModel#onError: " + error);
                        // Cleared so an error does not leave a project from an earlier successful
                        // call in place.
                        mProjectModel = null;
                    }
                }
        ));
        return mProjectModel;
    }
}
