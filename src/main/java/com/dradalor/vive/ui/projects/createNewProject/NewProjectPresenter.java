/*
 * Runs the three-step new-project flow of project name, job site details and customer information,
 * then saves the project. A single ProjectModel held here collects each step's input and is handed
 * to every screen the view shows, so all steps read and write the same model. The type of the
 * fragment passed to onNextActionClick picks the step. For the America region, GPS coordinates are
 * fetched before the customer screen and the project is saved straight away; other regions get
 * cleared coordinates and are routed to the cloud storage screen. Saving shows a progress dialog
 * and ends this activity whether it succeeds or fails.
 */
package com.dradalor.vive.ui.projects.createNewProject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.interfaces.location.IGPSLocationCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.geoLocation.GPSLocationModel;
import com.dradalor.vive.core.models.pds.LocationModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.ui.projects.createNewProject.customerInformation.CustomerInformationFragment;
import com.dradalor.vive.ui.projects.createNewProject.jobSiteDetails.JobSiteDetailsFragment;
import com.dradalor.vive.ui.projects.createNewProject.projectName.ProjectNameFragment;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.UiUtils;

import javax.inject.Inject;

public class NewProjectPresenter<V extends NewProjectContract.View> extends BasePresenter<V>
        implements NewProjectContract.Presenter<V> {

    private static final String TAG = "NewProjectPresenter";

    /**
     * Created once per presenter and mutated step by step; getProjectModel and every show* call
     * expose this same instance.
     */
    private ProjectModel mProjectModel = new ProjectModel();

    private IProjectInteractor mProjectInteractor;
    private ILocationInteractor mLocationInteractor;

    /**
     * The application context is used for resources and toasts, while the activity is needed to
     * start the next screen and to finish itself.
     */
    private Context mAppContext;
    private Activity mActivity;

    @Inject
    public NewProjectPresenter(@ApplicationContext Context appContext,
                               Activity activity,
                               IProjectInteractor projectInteractor,
                               ILocationInteractor locationInteractor) {

        this.mProjectInteractor = projectInteractor;
        this.mAppContext = appContext;
        this.mActivity = activity;
        this.mLocationInteractor = locationInteractor;
    }

    /**
     * A fragment that is none of the three known types falls through every branch and nothing
     * happens.
     */
    @Override
    public void onNextActionClick(Fragment currentFragment) {

        // Project Name -> Job Site Details
        if (currentFragment instanceof ProjectNameFragment) {
            String projectName = ((ProjectNameFragment) currentFragment).getProjectName();
            // A null or empty name leaves the user on the first step, because no next screen is
            // shown.
            if (projectName != null && !projectName.isEmpty()) {
                mProjectModel.setName(projectName);
                mView.showJobSiteDetailFragment(mProjectModel);
            }
        }

        //  Job Site Details Screen -> Customer Information Screen
        else if (currentFragment instanceof JobSiteDetailsFragment) {
            String countryCode = ((JobSiteDetailsFragment) currentFragment).getSelectedCountryCode();

            // Passes true only when the selected country is outside the America region, which is
            // the case that later leads to the cloud storage screen.
            mView.handleActionButtonVisibility(!LocationUtils.isCountryAmericaRegion(countryCode));

            showCustomerInformationScreen(countryCode);
        }

        // Customer Information Screen -> Project Add
        else if (currentFragment instanceof CustomerInformationFragment) {
            // This uses the country code stored in the model, not the fragment's selection, to
            // decide between saving now and showing the cloud storage screen.
            if (LocationUtils.isCountryAmericaRegion(mProjectModel.getCountryCode())) {
                DradalorAnalytics.addAttributeValues("CloudStorageStatus", "ON");

                ((CustomerInformationFragment) currentFragment).populateModelFromView(mProjectModel);
                handleProjectAddRequest(mProjectModel);
            } else {
                mView.showCloudStorageOnForUK(mProjectModel);
            }
        }
    }

    private void showCustomerInformationScreen(String countryCode) {

        // America region projects: fetch GPS coordinates before showing the Customer Information Screen
        if (LocationUtils.isCountryAmericaRegion(countryCode)) {

            // The customer screen is shown only from the callback, so it waits for the location
            // lookup to finish either way.
            mLocationInteractor.getLocationCoordinates(new IGPSLocationCallback() {
                @Override
                public void onSuccess(GPSLocationModel location) {

                    // Writes into the model's existing LocationModel, so getLocation must not
                    // return null here.
                    LocationModel locationModel = mProjectModel.getLocation();
                    locationModel.setLatitude(location.getLatitude());
                    locationModel.setLongitude(location.getLongitude());
                    mProjectModel.setLocation(locationModel);

                    mView.showCustomerInformationFragment(mProjectModel);
                }

                @Override
                public void onError(String value) {
                    // A failed lookup still moves on, leaving whatever coordinates the model
                    // already held.
                    ViveLog.e(TAG, "Error fetching location coordinates: " + value);
                    mView.showCustomerInformationFragment(mProjectModel);
                }
            });
        }

        // Other regions: clear the coordinates and show the Customer Information Screen
        else {
            // Clearing them keeps coordinates from an earlier America-region pass from being saved
            // with a project in another region.
            LocationModel locationModel = mProjectModel.getLocation();
            locationModel.setLatitude(null);
            locationModel.setLongitude(null);

            mView.showCustomerInformationFragment(mProjectModel);
        }
    }

    @Override
    public void onBackBtnPressed() {
        mView.navigateToPrevScreen();
    }

    @Override
    public void loadInitialFragment() {
        mView.showProjectNameFragment(mProjectModel);
    }

    @Override
    public ProjectModel getProjectModel() {
        return mProjectModel;
    }

    /**
     * The progress dialog is dismissed in both outcomes before navigating or finishing.
     */
    public void handleProjectAddRequest(ProjectModel projectModel) {
        mView.showProgressDialog();

        // The callback is wrapped by the base presenter's createInteractorCallbackImpl before
        // being given to the interactor.
        mProjectInteractor.addProjectInDB(projectModel, createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel data) {
                mView.dismissProgressDialog();
                Intent intent = new Intent(mActivity, MyProjectsActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the project list activity is already in the
                // task, the activities above it are removed instead of a second copy being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivity(intent);
                mActivity.finish();
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                mView.dismissProgressDialog();
                UiUtils.showToastLong(mAppContext,
                        mAppContext.getResources().getString(R.string.A_1500));
                ViveLog.e(TAG, "Project Interactor Error: " + errorModel);
                // On failure the flow is abandoned: the user sees a long toast and the activity
                // closes without retrying.
                mActivity.finish();
            }
        }));
    }
}
