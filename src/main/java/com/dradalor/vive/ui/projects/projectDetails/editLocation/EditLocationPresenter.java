/*
 * Presenter for the city editor. It keeps the one project model the screen works on, which is
 * loaded through the project interactor and replaced by update events, and it writes a changed
 * city back to the database. A view update that arrives while the screen is not resumed is
 * deferred through a flag and applied in onResume.
 */
package com.dradalor.vive.ui.projects.projectDetails.editLocation;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.AddressModel;
import com.dradalor.vive.core.models.pds.LocationModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class EditLocationPresenter<V extends EditLocationContract.View> extends BasePresenter<V>
        implements EditLocationContract.Presenter<V> {

    private static final String TAG = EditLocationPresenter.class.getSimpleName();
    /**
     * The source of the current project and the target of city writes.
     */
    private IProjectInteractor mProjectInteractor;
    /**
     * Shared by the load, the save and the update handler; null when loading failed.
     */
    private ProjectModel mProjectModel;
    /**
     * Set when an update arrives while the view is not resumed, and cleared after the deferred
     * redraw.
     */
    private boolean mNeedViewRefresh;

    @Inject
    public EditLocationPresenter(@NonNull IProjectInteractor projectInteractor) {
        mProjectInteractor = projectInteractor;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws a city that arrived while the view was paused, once.
        if (mNeedViewRefresh) {
            // The city is read from the model held now, so it shows the latest update even if
            // several arrived during the pause.
            mView.updateCityOnUI(mProjectModel.getCity());
            mNeedViewRefresh = false;
        }
    }

    /**
     * getCurrentSystem answers synchronously from the database, so the field is set on return.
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
                // A failed load clears any model held before, so callers see null instead of an
                // older project.
                mProjectModel = null;
            }
        }));
        return mProjectModel;
    }

    @Override
    public ProjectModel getProjectModel() {
        return mProjectModel;
    }

    @Override
    public void setProjectModel(ProjectModel projectModel) {
        // The activity stores the value it just got from retrieveProjectModel, null included.
        mProjectModel = projectModel;
    }

    /**
     * A project made without a job site address has no address yet; one is created to hold the
     * city, and getLocation never returns null.
     */
    @Override
    public void updateCity(String city) {
        // Without a project nothing is saved.
        if (mProjectModel == null) {
            return;
        }
        LocationModel location = mProjectModel.getLocation();
        // The address object is edited in place inside the held model, so setting its city below
        // changes the model that updateProjectInDB receives.
        AddressModel address = location.getAddress();
        if (address == null) {
            address = new AddressModel();
            location.setAddress(address);
        }
        // Equal text skips the database write. Example: the stored city is "Lyon" and the field
        // holds "Lyon", so nothing is written. The call is made on city, so city must be non-null;
        // the activity's trimmed text always is.
        if (city.equals(address.getCity())) {
            return;
        }
        // The held model changes before the write, so the in-memory project shows the new city
        // even if updateProjectInDB later reports an error.
        address.setCity(city);
        // The outcome is only logged; nothing is reported to the view.
        mProjectInteractor.updateProjectInDB(mProjectModel, createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel result) {
                ViveLog.i(TAG, "Project location update success: " + result.getCity());
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "Project location update failure: " + errorModel);
            }
        }));
    }

    @Override
    public void onProjectUpdated(ProjectModel projectModel) {
        // The incoming model replaces the held one in both branches, so a later save builds on the
        // newest project.
        mProjectModel = projectModel;
        // isViewResumed decides between drawing now and deferring to onResume. Example: two
        // updates arrive while the screen is paused; the flag is set twice and onResume draws only
        // the second city.
        if (mView.isViewResumed()) {
            mView.updateCityOnUI(mProjectModel.getCity());
        } else {
            mNeedViewRefresh = true;
        }
    }

    @Override
    public void onProjectRemoved() {
        // No presenter state is cleared; the view leaves for the project list.
        mView.startMyProjectActivityWithClearTopStack();
    }
}
