/*
 * Hosts the project-details editing screen. onCreate sets the layout, and setupUI finds the views
 * and injects the presenter. It then loads the current project into the presenter, sets up the
 * toolbar and adds an EditProjectDetailsFragment under a fixed title. System back, the toolbar
 * arrow and the cancel action all go through navigateToPrevScreen. That method pops the fragment
 * back stack when it has entries and otherwise finishes the activity with a slide transition.
 */
package com.dradalor.vive.ui.projects.projectDetails;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsFragment;

import javax.inject.Inject;

public class ProjectDetailsActivity extends BaseActivity implements ProjectDetailsContract.View, View.OnClickListener {

    private static final String TAG = ProjectDetailsActivity.class.getSimpleName();
    private Toolbar mToolbar;
    TextView mTitle;
    private TextView mActionCancel;
    private TextView mActionNext;
    @Inject
    ProjectDetailsContract.Presenter<ProjectDetailsContract.View> mPresenter;
    private EditProjectDetailsFragment mEditProjectDetailsFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        setupUI();

    }

    private void setupUI() {
        mTitle = findViewById(R.id.toolbarTitle);
        mToolbar = findViewById(R.id.toolbar);
        mActionCancel = findViewById(R.id.action_cancel);
        mActionNext = findViewById(R.id.action_next);
        mActionCancel.setOnClickListener(this);
        mActionNext.setOnClickListener(this);
        setSupportActionBar(mToolbar);
        // Injection runs here, after the views are found, and must precede setView and readHref,
        // because both use mPresenter.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        readHref();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.back_navigation_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loadEditProjectDetailsFragment();
    }

    /**
     * Asks the presenter for the current project and stores the returned value, possibly null,
     * back into the same presenter through setProjectModel.
     */
    private void readHref() {
        ProjectModel projectModel = mPresenter.retrieveProjectModel();
        mPresenter.setProjectModel(projectModel);
    }

    private void loadEditProjectDetailsFragment() {
        // The title is fixed from a string resource, whatever project was loaded.
        mTitle.setText(getResources().getString(R.string.A_1360));
        mEditProjectDetailsFragment = EditProjectDetailsFragment.newInstance();
        // State loss is allowed so the add does not throw after the state was saved. A fragment
        // restored when the activity is recreated is kept instead of adding another.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, mEditProjectDetailsFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        navigateToPrevScreen();
    }

    @Override
    public void navigateToPrevScreen() {
        // Back-stack entries are popped one per back press, and the activity finishes only once
        // the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            // The transition applies to the finish started by super.onBackPressed.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel behaves exactly like back: it pops one back-stack entry or finishes the screen.
        if (view.getId() == R.id.action_cancel) {
            navigateToPrevScreen();
        }
    }
}
