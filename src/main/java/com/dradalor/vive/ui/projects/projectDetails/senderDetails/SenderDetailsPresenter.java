/*
 * Presenter that fetches the current project from the project interactor and returns it to the
 * sender-details screen. retrieveProjectModel passes getCurrentSystem a callback, wrapped by the
 * base presenter's createInteractorCallbackImpl. The callback stores the project, or on error logs
 * the error and stores null. The method then returns the stored field.
 */
package com.dradalor.vive.ui.projects.projectDetails.senderDetails;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class SenderDetailsPresenter <V extends SenderDetailsContact.View>
        extends BasePresenter<V>
        implements SenderDetailsContact.Presenter<V>{

    private String TAG = SenderDetailsPresenter.class.getSimpleName();
    private ProjectModel mProjectModel;

    private IProjectInteractor mProjectInteractor;

    @Inject
    public SenderDetailsPresenter(@NonNull IProjectInteractor projectInteractor) {
        this.mProjectInteractor = projectInteractor;
    }

    @Override
    public ProjectModel retrieveProjectModel() {
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel result)
            {
                SenderDetailsPresenter.this.mProjectModel = result;
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + errorModel);
                // Clearing the field makes an error yield null instead of a project left over from
                // an earlier call.
                SenderDetailsPresenter.this.mProjectModel = null;
            }
        }));
        return mProjectModel;
    }
}
