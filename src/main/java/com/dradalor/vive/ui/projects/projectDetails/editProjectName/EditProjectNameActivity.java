/*
 * Screen for renaming the current project: it loads the held model through its presenter, shows
 * the name in an EditText, and saves the trimmed text when Enter or Back is pressed. Presenter
 * binding, view lookup and event-bus registration all happen in setupUI, which onCreate calls only
 * after injection because setupUI uses mPresenter at once. Project update and delete events from
 * the bus are filtered by href against the presenter's model, and a delete sends the user to the
 * project list with the back stack cleared. Every save path sets RESULT_OK with an empty Intent.
 */
package com.dradalor.vive.ui.projects.projectDetails.editProjectName;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProjectNameActivity extends BaseActivity implements EditProjectNameContract.View,
		View.OnClickListener, View.OnFocusChangeListener {

	private static final String TAG = EditProjectNameActivity.class.getSimpleName();

	private Toolbar mToolbar;

	private EditText mProjectNameEditText;

	private ImageView mClearProjNameIcon;

	private TextView mTitle;
	private RelativeLayout mEditProjectNameLayout;
	private View mParentLayout;

	@Inject
	EditProjectNameContract.Presenter<EditProjectNameContract.View> mPresenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_project_name);
		// Must run before setupUI, or mPresenter would still be null when setView is called.
		getActivityComponent().inject(this);
		setupUI();
	}

	private void setupUI() {
		// The view is attached first, ahead of readProject and event registration, both of which
		// can lead the presenter to call back into this activity.
		mPresenter.setView(this);
		mParentLayout = findViewById(R.id.parentLayout);
		mParentLayout.setOnClickListener(this);
		mTitle = findViewById(R.id.projectTitleName);
		mToolbar = findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		mTitle.setText(getResources().getString(R.string.A_1089));
		mProjectNameEditText = findViewById(R.id.projectNameEditText);
		mProjectNameEditText.setOnFocusChangeListener(this);
		mProjectNameEditText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down half of Enter triggers the check, so one press saves once;
				// returning true consumes the event, so the EditText does not also handle the key.
				if ((event.getAction() ==  KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
					performChecksAndSetupUI();
					return true;
				}
				return false;
			}
		});
		mClearProjNameIcon = findViewById(R.id.clearProjIcon);
		mEditProjectNameLayout = findViewById(R.id.projectNameLayout);
		mClearProjNameIcon.setOnClickListener(this);
		mEditProjectNameLayout.setOnClickListener(this);
		mToolbar.setNavigationIcon(R.drawable.back_navigation_arrow);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Runs before registerToEventBus, so the model has already been requested when the
		// handlers, which read it, start receiving events.
		readProject();
		registerToEventBus(this);
		hideKeyboardOnTappingOutside(mParentLayout);
	}

	private void readProject() {
		ProjectModel projectModel = mPresenter.retrieveProjectModel();
		mPresenter.setProjectModel(projectModel);
		// retrieveProjectModel returns null when the lookup failed or has not finished yet; the
		// field stays empty then.
		if (projectModel != null) {
			updateProjectNameOnUI(projectModel.getName());
		}
	}

	@Override
	public void updateProjectNameOnUI(String projectName) {
		mProjectNameEditText.setText(projectName);
	}

	private void performChecksAndSetupUI() {
		// Empty or whitespace-only text greys the row and saves nothing, while valid text restores
		// a white background and saves; in both cases focus, the clear icon and the keyboard are
		// dismissed.
		if(checkForInValidInput())
			mEditProjectNameLayout.setBackgroundColor(getResources().getColor(R.color.bgDisableColor));
		else {
			mEditProjectNameLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
			validateAndUpdateProjectName();
		}
		mProjectNameEditText.clearFocus();
		mClearProjNameIcon.setVisibility(View.GONE);
		UiUtils.hideSoftKeyboard(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		DradalorAnalytics.tagScreenFlow("Project Details ");
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		mPresenter.onDestroy();
		unregisterToEventBus(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Saves before the superclass closes the screen, so the result set by setResult is already
		// in place when the activity finishes.
		validateAndUpdateProjectName();
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	private void validateAndUpdateProjectName() {
		// Trimmed, so "  Lab  " is saved as "Lab" and a blank field skips the update; the result
		// is set in both cases.
		String text = mProjectNameEditText.getText().toString().trim();
		if (!text.isEmpty())
			mPresenter.updateProjectName(text);
		setResult();
	}

	private void setResult() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
	}

	@Override
	public void onClick(View v) {
			// Only the clear icon acts here; taps on the parent and row layouts reach this method
			// but have no effect.
			if (v.getId() == R.id.clearProjIcon) {
				mProjectNameEditText.setText("");
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The clear icon appears only when focus is gained; focus loss does not hide it, and
		// performChecksAndSetupUI hides it.
		if (hasFocus) {
			if (v.getId() == R.id.projectNameEditText)
				mClearProjNameIcon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void startMyProjectActivityWithClearTopStack() {
		Intent intent = new Intent(this, MyProjectsActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses an existing project-list instance and drops the screens
		// above it, instead of stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
				Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(R.anim.slide_in_up, R.anim.none);
		startActivity(intent);

	}

	private boolean checkForInValidInput(){
		return Utils.isNullOrEmpty(mProjectNameEditText.getText().toString().trim());
	}

	/***********************
	 * EventBus Section
	 ************************/

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ProjectUpdateEvent event) {
		ViveLog.d(TAG, "onEvent: ProjectUpdateEvent");
		ProjectModel projectModel = mPresenter.getProjectModel();
		// Events for other projects are ignored by comparing the subscribed href with the held
		// model's href; the presenter then decides whether to redraw now or on resume.
		if (event.getSubscribedProjectHref().equals(projectModel.getHref()))
			mPresenter.onProjectUpdated(event.getProjectModel());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ProjectDeleteEvent event) {
		ViveLog.d(TAG, "onEvent: ProjectDeleteEvent");
		ProjectModel projectModel = mPresenter.getProjectModel();
		// Same href filter as the update handler; a match goes through the presenter back to
		// startMyProjectActivityWithClearTopStack.
		if (event.getSubscribedProjectHref().equals(projectModel.getHref()))
			mPresenter.onProjectRemoved();
	}
}
