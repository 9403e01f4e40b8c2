/*
 * Supplies the description screen with data through two injected interactors. Hub lookups go
 * straight to the hub interactor. Project lookups pass a callback to the project interactor, and
 * the callback stores the result, or null on error, in mProjectModel. retrieveProjectModel then
 * returns that field as it stands once the interactor call returns.
 */
package com.dradalor.vive.ui.projects.projectDescription;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter that loads the current project, and a hub added to it, for the description screen.
 */
public class ProjectDescriptionActivityPresenter<V extends ProjectDescriptionActivityContract.View> extends BasePresenter<V> implements
        ProjectDescriptionActivityContract.Presenter<V> {

    private String TAG = ProjectDescriptionActivityPresenter.class.getSimpleName();
    private IProjectInteractor mProjectInteractor;
    private IHubInteractor mHubInteractor;
    /**
     * Holds the last result delivered to the retrieveProjectModel callback; it starts null and
     * becomes null again on error.
     */
    private ProjectModel mProjectModel;


    @Inject
    public ProjectDescriptionActivityPresenter(@NonNull IProjectInteractor projectInteractor,
                                               @NonNull IHubInteractor hubInteractor) {
        mProjectInteractor = projectInteractor;
        mHubInteractor = hubInteractor;
    }

    @Override
    public HubModel retrieveHubModel(String hubHref) {
        // Delegates with no caching or null check in this presenter, so a null href is passed on
        // to the interactor unchanged.
        return mHubInteractor.getHubFromDB(hubHref);
    }

    @Override
    public ProjectModel retrieveProjectModel() {
        // createInteractorCallbackImpl comes from BasePresenter and wraps the callback before the
        // interactor gets it.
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

        // The field is read right after getCurrentSystem returns. It holds this call's result only
        // if the callback ran by then; otherwise it holds what an earlier call left, or null on
        // first use.
        return mProjectModel;
    }

}
