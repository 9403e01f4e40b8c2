/*
 * Screen for editing a project's city. onCreate wires the layout, injects and attaches the
 * presenter, loads the current project into the field and then subscribes to project events. The
 * presenter holds the project model that the event handlers and the back-press save both read, so
 * it must be set before the bus registration. Events about the same project either refresh the
 * field or, on deletion, send the user back to the project list.
 */
package com.dradalor.vive.ui.projects.projectDetails.editLocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.events.ProjectDeleteEvent;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.utils.UiUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits the city of the current project, started for result from the project details location
 * row. Like the name screen, Back saves a non-blank value and always returns RESULT_OK.
 */
public class EditLocationActivity extends BaseActivity implements EditLocationContract.View {

    /**
     * Log tag for the two event handlers.
     */
    private static final String TAG = EditLocationActivity.class.getSimpleName();

    @Inject
    EditLocationContract.Presenter<EditLocationContract.View> mPresenter;

    private EditText mCityEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_location);
        // Injection must run before mPresenter is used on the next line; until then the field is
        // null.
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.back_navigation_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mCityEditText = findViewById(R.id.cityEditText);
        // Only the down event of Enter ends editing: the field drops focus and the keyboard hides.
        // Returning true consumes the key, so the field never processes it. Every other key, and
        // the up event, returns false and is handled normally.
        mCityEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    mCityEditText.clearFocus();
                    UiUtils.hideSoftKeyboard(EditLocationActivity.this);
                    return true;
                }
                return false;
            }
        });

        // The project is read before registering, so the event handlers have a model to compare.
        ProjectModel projectModel = mPresenter.retrieveProjectModel();
        mPresenter.setProjectModel(projectModel);
        // A project that could not be read leaves the field empty.
        if (projectModel != null) {
            updateCityOnUI(projectModel.getCity());
        }
        registerToEventBus(this);
        // A tap anywhere in the parent layout outside the field also hides the keyboard.
        hideKeyboardOnTappingOutside(findViewById(R.id.parentLayout));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the presenter draw a city that arrived while this screen was paused.
        mPresenter.onResume();
        DradalorAnalytics.tagScreenFlow("Project Details ");
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and drops the bus subscription taken in onCreate, so no further
        // project events reach this activity.
        mPresenter.onDestroy();
        unregisterToEventBus(this);
        super.onDestroy();
    }

    /**
     * Saving happens before super.onBackPressed so the result is set before the activity
     * finishes; a blank city leaves the stored one unchanged.
     */
    @Override
    public void onBackPressed() {
        // Example: "  Lyon  " is saved as "Lyon"; "   " trims to empty and nothing is saved.
        String city = mCityEditText.getText().toString().trim();
        if (!city.isEmpty()) {
            mPresenter.updateCity(city);
        }
        // The empty Intent carries no data, so the caller learns only the result code.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
        // Runs after super.onBackPressed has started the finish, so the slide-right pair replaces
        // the default exit animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void updateCityOnUI(String city) {
        // Also used by the presenter to show updates that come in through the event bus.
        mCityEditText.setText(city);
    }

    @Override
    public void startMyProjectActivityWithClearTopStack() {
        Intent intent = new Intent(this, MyProjectsActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a project list already on the stack and finishes every
        // activity above it, this one included. That path does not pass through onBackPressed, so
        // a typed city is not saved.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectUpdateEvent event) {
        ViveLog.d(TAG, "onEvent: ProjectUpdateEvent");
        // The href comparison limits handling to the project being edited; updates to any other
        // project are ignored.
        if (event.getSubscribedProjectHref().equals(mPresenter.getProjectModel().getHref())) {
            mPresenter.onProjectUpdated(event.getProjectModel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectDeleteEvent event) {
        ViveLog.d(TAG, "onEvent: ProjectDeleteEvent");
        // Same href filter as for updates, so only deletion of the edited project closes this
        // screen.
        if (event.getSubscribedProjectHref().equals(mPresenter.getProjectModel().getHref())) {
            mPresenter.onProjectRemoved();
        }
    }
}
