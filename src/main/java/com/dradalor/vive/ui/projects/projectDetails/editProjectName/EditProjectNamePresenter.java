/*
 * Presenter for the rename screen; it holds one ProjectModel and writes name changes to the
 * database through the project interactor. The activity sets the model from retrieveProjectModel,
 * onProjectUpdated replaces it, and the activity's event filters read it through getProjectModel.
 * An update that arrives while the view is not resumed sets needViewRefresh, and the next onResume
 * then redraws the name once.
 */
package com.dradalor.vive.ui.projects.projectDetails.editProjectName;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class EditProjectNamePresenter<V extends EditProjectNameContract.View> extends BasePresenter<V> implements EditProjectNameContract.Presenter<V> {

	private static final String TAG = EditProjectNamePresenter.class.getSimpleName();
	private IProjectInteractor mProjectInteractor;
	private ProjectModel mProjectModel;
	private boolean needViewRefresh;

	@Inject
	public EditProjectNamePresenter(@NonNull IProjectInteractor projectInteractor) {
		needViewRefresh = false;
		mProjectInteractor = projectInteractor;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (needViewRefresh) {
			// Shows the name of the model stored by the deferred onProjectUpdated call and clears
			// the flag, so the redraw happens once.
			mView.updateProjectNameOnUI(mProjectModel.getName());
			needViewRefresh = false;
		}
	}

	@Override
	public void updateProjectName(String projectName) {
		// Changes the held model in place before persisting it, so it is renamed locally even if
		// the database update then fails. Without a model nothing is saved.
		if (mProjectModel == null) {
			return;
		}
		mProjectModel.setName(projectName);

		mProjectInteractor.updateProjectInDB(mProjectModel, createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
			@Override
			public void onSuccess(ProjectModel result) {
				ViveLog.i(TAG, "Project update success: " + result.getName());
			}

			@Override
			public void onError(@NonNull ErrorModel errorModel) {
				ViveLog.e(TAG, "Project update failure: " + errorModel);
			}
		}));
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
	public void onProjectUpdated(ProjectModel projectModel) {
		this.mProjectModel = projectModel;

		// Redraws only a resumed view; otherwise the flag makes onResume show the new name later.
		if (mView.isViewResumed())
			mView.updateProjectNameOnUI(mProjectModel.getName());
		else
			needViewRefresh = true;
	}

	@Override
	public void onProjectRemoved() {
        mView.startMyProjectActivityWithClearTopStack();
	}

	/**
	 * Returns the field read right after getCurrentSystem returns, so the result is the fetched
	 * model only if the callback ran before then; an error callback also clears the held model.
	 */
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
				mProjectModel = null;
			}
		}));

		return mProjectModel;
	}
}
