/*
 * Runs the screen for one project's description. onCreate injects dependencies, binds the
 * presenter, sets up the toolbar and loads the current project to set the title. It then puts a
 * ProjectDescriptionFragment in the container and registers on EventBus until onDestroy. A sync
 * trigger shows the progress layout, and a sync success or error hides it. A delete event for this
 * project's href closes the screen, or waits until onResume if the screen is not resumed. The
 * fragment reports renames through ProjectNameUpdateListener, and a new intent with a hub href
 * passes the looked-up hub to the fragment.
 */
package com.dradalor.vive.ui.projects.projectDescription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.events.ProjectDeleteEvent;
import com.dradalor.vive.core.events.SyncAndUploadErrorEvent;
import com.dradalor.vive.core.events.SyncAndUploadSuccessEvent;
import com.dradalor.vive.core.events.SyncAndUploadTriggerEvent;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main Project description screen
 */
public class ProjectDescriptionActivity extends BaseActivity implements ProjectDescriptionActivityContract.View, ProjectDescriptionFragment.ProjectNameUpdateListener {

    private static final String TAG = ProjectDescriptionActivity.class.getSimpleName();
    public static final String PROJECT_HREF_KEY = "project_href";
    private TextView mTitle;
    @Inject
    IViveInteractor mViveInteractor;
    @Inject
    ProjectDescriptionActivityContract.Presenter<ProjectDescriptionActivityContract.View> mPresenter;
    private ProjectDescriptionFragment mProjectDescriptionFragment;
    private LinearLayout mSyncProgressLayout;
    /**
     * Set once in loadFragment and may be null; while it is null the title is never set from it
     * and every delete event is ignored.
     */
    private ProjectModel mProjectModel;
    private String mProjectModelHref;
    /**
     * Set when a matching delete event arrives while the screen is not resumed, so that onResume
     * finishes the screen later; nothing in this class clears it.
     */
    private boolean mIsProjectDeleted = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_description);
        // Injection must come before setView and loadFragment, because mPresenter stays null until
        // it runs.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        setupUI();
        // loadFragment runs before the EventBus registration below. As a result, mProjectModel is
        // already set when a delete event is matched, and mSyncProgressLayout exists when the
        // sticky trigger event arrives. That event is delivered at registration, so a sync already
        // in progress shows the progress layout at once.
        loadFragment();

        //Register to EventBus
        registerToEventBus(this);

    }


    private void setupUI() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        mTitle = findViewById(R.id.projectTitleName);
        mSyncProgressLayout = findViewById(R.id.sync_progress_layout);
        setSupportActionBar(toolbar);
        // The default action-bar title is hidden because the title text is written to
        // projectTitleName instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.back_navigation_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * GONE also frees the layout's space. If the layout id is absent from the content view, the
     * call does nothing, so no event handler can fail on a null view.
     */
    private void updateSyncProgressVisibility(boolean visibility) {
        if (mSyncProgressLayout != null) {
            if (visibility) {
                mSyncProgressLayout.setVisibility(View.VISIBLE);
            } else {
                mSyncProgressLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes a screen whose project was deleted while it was paused or stopped.
        if (mIsProjectDeleted) {
            onProjectDeleted();
        }
    }

    @Override
    protected void onDestroy() {
        //Unregister from EventBus
        unregisterToEventBus(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-out-right transition is applied to the finish started by super.onBackPressed.
        // The toolbar arrow and onProjectDeleted both come through here, so every exit from this
        // class gets the same animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent with a "bundle" extra carrying the added hub's href under "hub_model" is
        // forwarded to the fragment; others are ignored.
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            // If the bundle has no hub_model entry, getString returns null and that null href is
            // what the presenter receives.
            HubModel hubModel = mPresenter.retrieveHubModel(bundle.getString("hub_model"));
            mProjectDescriptionFragment.onReceiveAddHubInfo(hubModel);
        }
    }

    private void loadFragment() {
        // The title is set only when a project comes back; with null the title view keeps whatever
        // the layout gives it.
        mProjectModel = mPresenter.retrieveProjectModel();
        // TODO: handle mProjectModel == null
        if (mProjectModel != null) {
            setTitleText(mProjectModel.getName());
        }
        // A fragment restored when the activity is recreated is kept instead of adding another.
        mProjectDescriptionFragment = (ProjectDescriptionFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (mProjectDescriptionFragment == null) {
            mProjectDescriptionFragment = ProjectDescriptionFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, mProjectDescriptionFragment)
                    .commitAllowingStateLoss();
        }
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    /**
     * Keeps the toolbar title in step with a rename reported by the hosted fragment.
     */
    @Override
    public void onProjectNameUpdated(String newProjectName) {
        setTitleText(newProjectName);
    }

    /**
     * Closes the screen by the same path as back, including the slide transition.
     */
    public void onProjectDeleted() {
        onBackPressed();
    }


    //Event Bus Method(listens to Project Deleted Event)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectDeleteEvent event) {
        ViveLog.d(TAG, "onEvent: ProjectDeleteEvent");
        // mProjectModel is tested first so equals is never called on a null model. A deletion of
        // any other project, matched by href, leaves this screen open.
        if (mProjectModel != null && event.getSubscribedProjectHref().equals(mProjectModel.getHref())) {
            // isViewResumed comes from BaseActivity; when it is false, the finish is postponed
            // through mIsProjectDeleted.
            if (isViewResumed()) {
                onProjectDeleted();
            } else {
                mIsProjectDeleted = true;
            }
        }
    }

    /**
     * Sticky, so a trigger posted before this activity registered is still delivered and shows the
     * progress layout.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SyncAndUploadTriggerEvent event) {
        ViveLog.d(TAG, "onEvent: SyncAndUploadTriggerEvent");
        updateSyncProgressVisibility(true);
    }

    /**
     * Success and error both end the sync, so either one hides the progress layout that the
     * trigger showed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncAndUploadSuccessEvent event) {
        ViveLog.d(TAG, "onEvent: SyncAndUploadSuccessEvent");
        updateSyncProgressVisibility(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncAndUploadErrorEvent event) {
        ViveLog.d(TAG, "onEvent: SyncAndUploadErrorEvent");
        updateSyncProgressVisibility(false);
    }

}
