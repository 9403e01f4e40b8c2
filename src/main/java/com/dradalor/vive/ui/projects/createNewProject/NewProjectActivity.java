/*
 * Hosts the multi-step new-project flow in a single container. The presenter picks each step, and
 * the activity swaps in the project name, job site details, customer information or cloud storage
 * status fragment, adjusting the back arrow, Cancel and Next to match. Next clicks go to the
 * presenter along with the fragment currently in the container. Back navigation pops the fragment
 * back stack until it is empty, then closes the activity with a slide-down animation. On pause it
 * records analytics on user role, connectivity, building type and contact count.
 */
package com.dradalor.vive.ui.projects.createNewProject;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusFragment;
import com.dradalor.vive.ui.projects.createNewProject.customerInformation.CustomerInformationFragment;
import com.dradalor.vive.ui.projects.createNewProject.jobSiteDetails.JobSiteDetailsFragment;
import com.dradalor.vive.ui.projects.createNewProject.projectName.ProjectNameFragment;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.LocationUtils;

import javax.inject.Inject;

public class NewProjectActivity extends BaseActivity implements NewProjectContract.View, View.OnClickListener {

    /**
     * Intent extra key holding a serializable GeoLocationDataModel.
     */
    public static final String CURRENT_LOCATION_KEY = "current_location";

    @Inject
    NewProjectContract.Presenter<NewProjectContract.View> mPresenter;

    private Toolbar mToolbar;
    private TextView mActionNext;
    private TextView mActionCancel;
    /**
     * Stays null if the extra is missing. It is passed to ProjectNameFragment and
     * JobSiteDetailsFragment.
     */
    private GeoLocationDataModel mCurrentLocation;
    /**
     * Held for the presenter through getEmailId and setEmailId; nothing else in this class reads
     * it.
     */
    private String mEmailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_project);

        mToolbar = findViewById(R.id.toolbar);
        mActionCancel = findViewById(R.id.action_cancel);
        mActionNext = findViewById(R.id.action_next);

        mActionCancel.setOnClickListener(this);
        mActionNext.setOnClickListener(this);

        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow goes to the presenter instead of calling navigateToPrevScreen
                // directly.
                mPresenter.onBackBtnPressed();
            }
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // mPresenter is null until this line, so the presenter is used only after injection.
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        if (getIntent() != null) {
            mCurrentLocation = (GeoLocationDataModel) getIntent().getSerializableExtra(CURRENT_LOCATION_KEY);
        }
        // Runs after mCurrentLocation is read, because the first fragment is built with it.
        mPresenter.loadInitialFragment();
        hideKeyboardOnTappingOutside(findViewById(R.id.parentLayout));

    }

    @Override
    protected void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Project Creation");

    }

    @Override
    public void onBackPressed() {
        // System back uses the fragment back stack first and leaves the activity only when the
        // stack is empty.
        navigateToPrevScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Defaults to 0 when there is no project or no contact list.
        int contactCount = 0;

        if (mPresenter.getProjectModel() != null && mPresenter.getProjectModel().getContactInfoList() != null) {
            contactCount = mPresenter.getProjectModel().getContactInfoList().size();
        }

        if (new AppPreferences(this).getUserRole() != null)
            DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(this).getUserRole());
        DradalorAnalytics.addAttributeValues("CreatedOnline", String.valueOf(ConnectionUtils.isConnected()));
        DradalorAnalytics.tagEventWithOptions("ViveNewProjectCreated");
        DradalorAnalytics.addAttributeValues("OnScreen", "Create Project");
        LocationUtils.setBuildingTypeAnalyticAttribute(this, mPresenter.getProjectModel().getJobType());
        if (new AppPreferences(this).getUserRole() != null)
            DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(this).getUserRole());
        // Both attributes receive the same contact count.
        DradalorAnalytics.addAttributeValues("TotalCustomers", String.valueOf(contactCount));
        DradalorAnalytics.addAttributeValues("TotalNewAdded", String.valueOf(contactCount));
        DradalorAnalytics.tagEventWithOptions("ProjectCustomers");
    }

    @Override
    public void navigateToPrevScreen() {
        // Next is restored because the cloud storage step hides it. Cancel returns and the arrow
        // is removed when the container check finds JobSiteDetailsFragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            mActionNext.setVisibility(View.VISIBLE);
            mActionNext.setText(getString(R.string.A_1192));
            if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof JobSiteDetailsFragment) {
                mActionCancel.setVisibility(View.VISIBLE);
                mToolbar.setNavigationIcon(null);
            }
        } else {
            // An empty back stack means the first step is showing, so the activity itself closes.
            super.onBackPressed();
            overridePendingTransition(R.anim.none, R.anim.slide_out_down);
        }
    }

    @Override
    public String getEmailId() {
        return mEmailId;
    }

    @Override
    public void setEmailId(String emailId) {
        mEmailId = emailId;
    }

    @Override
    public void raiseNextActionClickEvent() {
        // Makes the same presenter call as the Next button, for callers outside the click
        // listener.
        mPresenter.onNextActionClick(getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Override
    public void enableNext(boolean enabled) {
        // The text colour follows the enabled state, so a disabled Next looks inactive.
        if (enabled) {
            mActionNext.setEnabled(true);
            mActionNext.setTextColor(getResources().getColor(R.color.buttonBlueColor));
        } else {
            mActionNext.setEnabled(false);
            mActionNext.setTextColor(getResources().getColor(R.color.buttonDisableColor));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_next:
                mPresenter.onNextActionClick(getSupportFragmentManager().findFragmentById(R.id.container));
                break;
            case R.id.action_cancel:
                // Cancel finishes the activity without asking the presenter.
                finish();
                overridePendingTransition(R.anim.none, R.anim.slide_out_down);
                break;
        }
    }

    @Override
    public void showProjectNameFragment(ProjectModel projectModel) {
        // Fragments restored when the activity is recreated already fill the container.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        ProjectNameFragment projectNameFragment = ProjectNameFragment.newInstance(projectModel, mCurrentLocation);
        // The first step is added without a back stack entry, so pressing back from it closes the
        // activity.
        getSupportFragmentManager().beginTransaction().add(R.id.container, projectNameFragment).commitAllowingStateLoss();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void handleActionButtonVisibility(boolean isContactInfoFragmentVisible) {
        // Next is disabled on every step change and stays disabled until enableNext(true) is
        // called. The label is A_1192 on the contact-info step and A_1018 otherwise.
        enableNext(false);
        if (isContactInfoFragmentVisible) {
            mActionNext.setText(getString(R.string.A_1192));
        } else {
            mActionNext.setText(getString(R.string.A_1018));
        }
    }

    @Override
    public void showJobSiteDetailFragment(ProjectModel projectModel) {
        // The job site step hides Cancel and shows the back arrow; navigateToPrevScreen undoes
        // both.
        mActionCancel.setVisibility(View.GONE);
        mToolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        JobSiteDetailsFragment jobSiteDetailsFragment = JobSiteDetailsFragment.newInstance(projectModel, mCurrentLocation);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The step goes on the back stack so back returns to the previous step. The custom
        // animations are set before replace so they cover both entering and popping.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
        fragmentTransaction.replace(R.id.container, jobSiteDetailsFragment).commitAllowingStateLoss();
    }

    @Override
    public void showCustomerInformationFragment(ProjectModel projectModel) {
        CustomerInformationFragment customerInformationFragment = CustomerInformationFragment.newInstance(projectModel);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
        fragmentTransaction.replace(R.id.container, customerInformationFragment).commitAllowingStateLoss();
    }

    @Override
    public void showCloudStorageOnForUK(ProjectModel projModel) {
        // Next is hidden on the cloud storage step; navigateToPrevScreen shows it again.
        mActionNext.setVisibility(View.GONE);
        mToolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        CloudStorageStatusFragment cloudStorageStatusFragment = CloudStorageStatusFragment.newInstance(projModel);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
        fragmentTransaction.replace(R.id.container, cloudStorageStatusFragment).commitAllowingStateLoss();
    }
}
