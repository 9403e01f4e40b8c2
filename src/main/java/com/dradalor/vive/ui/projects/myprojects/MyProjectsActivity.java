/*
 * Hosts the user's projects screen. On creation it wires the toolbar buttons, has its presenter
 * injected, and asks the presenter to load the project list: from the network on a fresh login,
 * otherwise from the database. The presenter then calls one of three show methods. Each swaps a
 * no-project, single-project description or project-list fragment into R.id.container and records
 * it in mShownFragment, so a repeat call can update the fragment rather than replace it. Bus
 * events for project add, delete and update are passed to the presenter, and sync-and-upload
 * events show or hide a progress strip.
 */
package com.dradalor.vive.ui.projects.myprojects;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.SyncAndUploadHandler;
import com.dradalor.vive.core.events.ProjectAddEvent;
import com.dradalor.vive.core.events.ProjectDeleteEvent;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.events.SyncAndUploadErrorEvent;
import com.dradalor.vive.core.events.SyncAndUploadSuccessEvent;
import com.dradalor.vive.core.events.SyncAndUploadTriggerEvent;
import com.dradalor.vive.core.events.SyncTriggerEvent;
import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectActivity;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectFragment;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListFragment;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionFragment;
import com.dradalor.vive.ui.settings.UserSettingsActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the click listener for the toolbar's plus and settings
 * icons.
 */
public class MyProjectsActivity extends BaseActivity implements MyProjectsContract.View,
        View.OnClickListener {

    private static final String TAG = MyProjectsActivity.class.getSimpleName();
    /**
     * Milliseconds within which a second back press closes the screen.
     */
    private static final int TIME_INTERVAL = 2000;

    /**
     * Set by the first back press and cleared TIME_INTERVAL later by a posted runnable; while it
     * is set, the next back press falls through to the default handling.
     */
    private boolean mDoubleBackToExitPressedOnce = false;

    private ImageView mPlusIconButton;
    private ImageView mSettingsIconButton;
    /**
     * Made visible when a sync-and-upload trigger event arrives and hidden on the matching success
     * or error event.
     */
    private LinearLayout mSyncProgressLayout;
    /**
     * The fragment last put into R.id.container, whose transaction may still be pending; the
     * fragments share their presenters with whatever fragment of their kind comes before or after.
     */
    private Fragment mShownFragment;

    /**
     * Read once from the "fresh login" intent extra. When true, the presenter downloads the list
     * over the network instead of reading the database, and onResume posts no sync trigger,
     * because nothing in this class turns a true value back to false.
     */
    private boolean mIsDownloadNeeded;

    @Inject
    MyProjectsPresenter<MyProjectsContract.View> mPresenter;

    @Inject
    SyncAndUploadHandler mBackupUploadHandler;

    @Inject
    ProjectInteractor mProjectInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project);
        Toolbar toolbar = findViewById(R.id.toolbar);
        mPlusIconButton = findViewById(R.id.plusIconImageView);
        mSettingsIconButton = findViewById(R.id.settingIconImageView);
        mSyncProgressLayout = findViewById(R.id.sync_progress_layout);

        mPlusIconButton.setOnClickListener(this);
        mSettingsIconButton.setOnClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Injection fills mPresenter and the other fields, so it must come before the presenter
        // calls below; otherwise they would use a null presenter.
        getActivityComponent().inject(this);
        // The view is attached before onCreate and fetchList, because fetchList calls back into it
        // at once to show the progress dialog.
        mPresenter.setView(this);
        mPresenter.onCreate();

        // A missing extra counts as not a fresh login, so the list is read from the database.
        mIsDownloadNeeded = getIntent().getBooleanExtra("fresh login", false);
        mPresenter.fetchList(mIsDownloadNeeded);
        registerToEventBus(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying a "bundle" extra with a "hub_model" href is handled; any other
        // intent gets just the default handling.
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            String hubHref = bundle.getString("hub_model");

            // The presenter resolves the href to the hub stored in the database.
            HubModel hubModel = mPresenter.retrieveHubModel(hubHref);
            // The hub is passed on only when the container holds a project description; with the
            // list or no-project fragment shown, the hub is dropped.
            Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragmentById instanceof ProjectDescriptionFragment) {
                ((ProjectDescriptionFragment) fragmentById).onReceiveAddHubInfo(hubModel);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
        DradalorAnalytics.tagScreenFlow("My Project List");
        // Posts a SyncTriggerEvent on every resume unless this instance was started for a fresh
        // login.
        triggerSyncIfNotFreshLogin();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        unregisterToEventBus(this);
        super.onDestroy();
    }

    private void triggerSyncIfNotFreshLogin() {
        if (!mIsDownloadNeeded) {
            EventBus.getDefault().post(new SyncTriggerEvent());
            mIsDownloadNeeded = false;
        }
    }

    @Override
    public void showProjectDescriptionFragment(ProjectModel projectModel) {
        dismissProgressDialog();
        // The current system is set from this project even when the check below keeps the existing
        // fragment in place.
        mProjectInteractor.setCurrentSystemByHref(projectModel.getHref());
        // A description of this very project follows its updates itself; replacing it would drop
        // what it shows meanwhile (the upload banner, a report being made).
        if (mShownFragment instanceof ProjectDescriptionFragment
                && projectModel.getHref().equals(((ProjectDescriptionFragment) mShownFragment).getProjectHref())) {
            return;
        }
        // Any other fragment, or a description of a different project, is replaced. The new
        // fragment is recorded before its transaction runs, so the next call sees it.
        Fragment projectDescriptionFragment = mShownFragment = ProjectDescriptionFragment.newInstance(true);
        // commitAllowingStateLoss lets the swap go through even after state has been saved, for
        // example when the presenter's load finishes while the screen is in the background; such a
        // change may be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                projectDescriptionFragment).commitAllowingStateLoss();
    }

    @Override
    public void showProjectListFragment(List<ProjectModel> projectModelList) {
        dismissProgressDialog();
        // Checking the recorded fragment rather than the fragment manager means a list fragment
        // whose replace is still pending gets refreshed in place instead of being replaced a
        // second time.
        Fragment fragmentById = mShownFragment;
        if (fragmentById instanceof ProjectListFragment) {
            ((ProjectListFragment) fragmentById).refreshAdapter(projectModelList);
        } else {
            Fragment projectListFragment = mShownFragment = ProjectListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    projectListFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void showNoProjectFragment() {
        dismissProgressDialog();
        Fragment fragmentById = mShownFragment;
        // A no-project fragment holds no data, so one already in place is kept as it is.
        if (!(fragmentById instanceof NoProjectFragment)) {
            Fragment noProjectFragment = mShownFragment = NoProjectFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    noProjectFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void startSettingsActivity() {
        startActivity(new Intent(this, UserSettingsActivity.class));
        // The settings screen slides up over this one, which stays still.
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    @Override
    public void startNewProjectActivity(GeoLocationDataModel geoLocationDataModel) {
        Intent intent = new Intent(this, NewProjectActivity.class);
        // The location is null when the presenter has not yet obtained one.
        intent.putExtra("current_location", geoLocationDataModel);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    @Override
    public void onClick(View v) {
        // Only the plus and settings icons register this listener; each click is handed to the
        // presenter, which decides what to open.
        switch (v.getId()) {
            case R.id.plusIconImageView:
                mPresenter.handleOnClickOfPlusButton();
                break;
            case R.id.settingIconImageView:
                mPresenter.handleOnClickOfSettingButton();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within TIME_INTERVAL takes the default back handling, which closes the
        // activity.
        if (mDoubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        // For example, a press at 0 ms shows the snackbar and sets the flag. A press at 1500 ms
        // then exits, while a press at 2500 ms finds the flag cleared and starts over.
        this.mDoubleBackToExitPressedOnce = true;
        Snackbar.make(findViewById(R.id.container), R.string.back_again_to_exit, Snackbar
                .LENGTH_SHORT).setAction("Action", null).show();

        // Handler() binds to the looper of the calling thread, here the main thread, so the reset
        // runs on the same thread as the back handling.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mDoubleBackToExitPressedOnce = false;
            }
        }, TIME_INTERVAL);
    }

    @Override
    public void processLocationPermissionRequestResult(boolean acquired) {
        // Records the screen, the permission result and, when one is stored, the user role as
        // attributes before tagging the location event; the presenter is told afterwards in every
        // case.
        DradalorAnalytics.addAttributeValues("OnScreen", TAG);

        DradalorAnalytics.addAttributeValues("LocationAllowed", String.valueOf(acquired));
        if (new AppPreferences(this).getUserRole() != null) {
            DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(this).getUserRole());
        }
        DradalorAnalytics.tagEventWithOptions("ViveAppAllowLocation");
        mPresenter.onLocationPermissionResult(acquired);
    }

    public void updateSyncProgressVisibility(boolean status) {
        // The layout reference is null until onCreate has found it; until then the call does
        // nothing.
        if (mSyncProgressLayout != null)
            if (status) {
                mSyncProgressLayout.setVisibility(View.VISIBLE);
            } else {
                mSyncProgressLayout.setVisibility(View.GONE);
            }
    }

    /**
     * MAIN thread mode delivers these events on the UI thread, so the presenter can change
     * fragments directly from them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectAddEvent event) {
        ViveLog.d(TAG, "onEvent: ProjectAddEvent");
        ProjectModel projectModel = event.getProjectModel();
        mPresenter.onProjectAdded(projectModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectDeleteEvent event) {
        ViveLog.d(TAG, "onEvent: ProjectDeleteEvent");
        String href = event.getSubscribedProjectHref();
        mPresenter.onProjectDeleted(href);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectUpdateEvent event) {
        ViveLog.d(TAG, "onEvent: ProjectUpdateEvent");
        String href = event.getSubscribedProjectHref();
        ProjectModel projectModel = event.getProjectModel();
        mPresenter.onProjectUpdated(href, projectModel);
    }

    /**
     * As a sticky subscription, this also receives on registration the last trigger event posted
     * as sticky, so a sync started before this screen existed still shows its progress.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SyncAndUploadTriggerEvent event) {
        ViveLog.d(TAG, "onEvent: SyncAndUploadTriggerEvent");
        updateSyncProgressVisibility(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncAndUploadSuccessEvent event) {
        ViveLog.d(TAG, "onEvent: SyncAndUploadSuccessEvent");
        updateSyncProgressVisibility(false);
    }

    /**
     * Success and error both end the progress display; the outcome itself is not shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncAndUploadErrorEvent event) {
        ViveLog.d(TAG, "onEvent: SyncAndUploadErrorEvent");
        updateSyncProgressVisibility(false);
    }
}
