/*
 * Hosts the cloud storage project details screen. After injection it asks the presenter for the
 * current project model, then adds one of three fragments to R.id.container based on that model's
 * opt-out flag and id. ProjectOptedOutSuccessFragment is the only one of the three that gets data
 * from here: the opt-out request time, as an argument. The toolbar's back arrow and the system
 * back press both end in onBackPressed, which adds a right-slide exit transition.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.CloudStorageTurnedOffInfoFragment;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.ProjectOptedOutSuccessFragment;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffFragment;

import javax.inject.Inject;

public class CloudStorageProjectDetailsActivity extends BaseActivity
        implements CloudStorageProjectDetailsContract.View {

    /**
     * Dagger sets this through getActivityComponent().inject(this) in onCreate. It is null before
     * that call, so nothing may use it earlier.
     */
    @Inject
    CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View> mPresenter;
    /**
     * Project model returned by the presenter in onCreate. It may be null, and loadInitialFragment
     * treats null like a project that is not opted out.
     */
    private ProjectModel mProjectModel;

    private Toolbar mToolbar;
    /**
     * Toolbar action that this screen hides in setupUI and never shows again.
     */
    private TextView mActionDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_storage_project_details);
        // Injection has to come before setView and readHref, because both dereference mPresenter.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        // setupUI assigns mToolbar, so it must run before the toolbar becomes the action bar and
        // gets its click listener.
        setupUI();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToPrevScreen();
            }
        });
        // The model has to be loaded before loadInitialFragment, which branches on it.
        readHref();
        // Fragments restored when the activity is recreated already fill the container.
        if (savedInstanceState == null) {
            loadInitialFragment();
        }
    }

    private void setupUI() {
        mActionDone = findViewById(R.id.actionDone);
        mActionDone.setVisibility(View.GONE);
        mToolbar = findViewById(R.id.toolbar);

        mToolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tags the screen flow on every resume, not only on first creation, so the screen is
        // tagged again when the user comes back to it.
        DradalorAnalytics.tagScreenFlow("Project Details ");
    }

    private void navigateToPrevScreen() {
        onBackPressed();
    }

    private void readHref() {
        mProjectModel = mPresenter.retrieveProjectModel();
    }

    /**
     * Chooses the first fragment. Opted out with no id gives CloudStorageTurnedOffInfoFragment.
     * Opted out with an id gives ProjectOptedOutSuccessFragment. Anything else, including a null
     * model, gives CloudStorageTurnOffFragment. For example, getIsOptOut() true with a non-null id
     * fails the first test on the id and lands in the second branch.
     */
    private void loadInitialFragment() {
        if(mProjectModel != null && mProjectModel.getIsOptOut() && mProjectModel.getId() == null) {
            CloudStorageTurnedOffInfoFragment cloudStorageTurnedOffInfoFragment = CloudStorageTurnedOffInfoFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, cloudStorageTurnedOffInfoFragment).commit();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        } else if(mProjectModel != null && mProjectModel.getIsOptOut()) {
            // getOptOut() is dereferenced here without a check, so this branch relies on an
            // opted-out model carrying its opt-out details.
            ProjectOptedOutSuccessFragment projectOptedOutSuccessFragment = ProjectOptedOutSuccessFragment.newInstance(mProjectModel.getOptOut().getRequestedAt());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, projectOptedOutSuccessFragment).commit();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        } else {
            CloudStorageTurnOffFragment cloudStorageTurnOffFragment = CloudStorageTurnOffFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, cloudStorageTurnOffFragment).commit();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    /**
     * Runs the default back handling first, then swaps the exit animation for a slide to the
     * right. navigateToPrevScreen sends the toolbar arrow through here as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
