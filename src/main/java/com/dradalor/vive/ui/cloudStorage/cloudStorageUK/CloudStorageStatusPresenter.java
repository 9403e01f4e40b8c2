/*
 * Saves a project's cloud storage choice through the project interactor and routes the result back
 * to the view. A progress dialog is shown before the call and dismissed in both callbacks. Success
 * opens My Projects; an error shows a long toast, logs the error and finishes the activity. The
 * off button only forwards to the view's confirmation dialog and saves nothing.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageUK;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.UiUtils;

import javax.inject.Inject;

public class CloudStorageStatusPresenter<V extends CloudStorageStatusContract.View> extends BasePresenter<V> implements
        CloudStorageStatusContract.Presenter<V> {

    private static final String TAG = CloudStorageStatusPresenter.class.getSimpleName();
    /**
     * The application context is injected so the error toast can be shown without the view's
     * activity.
     */
    private Context mContext;
    private IProjectInteractor mProjectInteractor;

    @Inject
    public CloudStorageStatusPresenter(@ApplicationContext Context context, IProjectInteractor projectInteractor) {
        this.mContext = context;
        this.mProjectInteractor = projectInteractor;
    }

    @Override
    public void handleProjectAddRequest(ProjectModel projectModel) {
        // Shown before the interactor call. Each callback dismisses it first, so neither outcome
        // leaves it on screen.
        mView.showProgressDialog();
        mProjectInteractor.addProjectInDB(projectModel, createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel data) {
                mView.dismissProgressDialog();
                mView.startMyProjectsActivity();
            }

            @Override
            public void onError(@NonNull ErrorModel error) {
                // The dialog is dismissed before the activity is finished, and the view's activity
                // is read while the view is still attached.
                mView.dismissProgressDialog();
                UiUtils.showToastLong(mContext, mContext.getResources().getString(R.string.A_1500));
                ViveLog.e(TAG, "Project Interactor Error: " + error);
                mView.getActivity().finish();
            }
        }));
    }

    @Override
    public void onClickCloudStorageOffButton() {
        // Keeps the off decision in the view. The project is saved only if the dialog's positive
        // button calls handleProjectAddRequest.
        mView.showConfirmAlertDialog();
    }
}
