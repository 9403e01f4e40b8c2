/*
 * Lets the user edit a project's organization name and writes the change back to the project
 * store. On creation the activity injects its presenter, binds its views, gets the current
 * ProjectModel from the presenter and fills the text field with it. Pressing Enter checks the
 * trimmed text: blank input greys the row and leaves the model alone, and non-blank input is
 * copied into the model and saved. Leaving through the back key or the toolbar arrow also saves
 * any non-blank text when a model was loaded, returns RESULT_OK and asks the presenter to update
 * the database. The outcome of that update is only logged.
 */
package com.dradalor.vive.ui.projects.projectDetails.editOrganizationName;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameActivity;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

public class EditOrganizationNameActivity extends BaseActivity implements EditOrganizationNameContract.View, View.OnClickListener, View.OnFocusChangeListener {
    private static final String TAG = EditProjectNameActivity.class.getSimpleName();

    @Inject
    EditOrganizationNameContract.Presenter<EditOrganizationNameContract.View> mPresenter;

    private TextView mTitle;
    private Toolbar mToolbar;
    private EditText mOrgNameEditText;
    private ImageView mClearOrgNameIcon;
    /**
     * Loaded once in setupUI; while it is null, saveValueToProjectModel returns early, so nothing
     * is saved and no result is set.
     */
    private ProjectModel mProjectModel;
    private RelativeLayout mEditOrgNameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_org_name);
        // Injection has to come before setupUI, because setupUI calls mPresenter straight away.
        getActivityComponent().inject(this);
        setupUI();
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
    public void onBackPressed() {
        // Saving comes first because super.onBackPressed finishes the activity, and a result set
        // after finishing would not reach the caller.
        saveValueToProjectModel();
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
    }

    /**
     * Copies the trimmed text into the model only when it is non-blank, so clearing the field and
     * going back keeps the old organization. RESULT_OK and the database update still happen in
     * that case. For example, "  Sales Team  " is stored as "Sales Team", while "   " leaves the
     * model unchanged.
     */
    private void saveValueToProjectModel () {
        if (mProjectModel == null) {
            return;
        }
        String orgName = mOrgNameEditText.getText().toString().trim();
        if (!orgName.isEmpty()) {
            mProjectModel.setOrganization(orgName);
        }
        setResult();
    }

    /**
     * The result Intent has no extras, so the caller learns only that the screen ended OK. The
     * whole model is then passed to the presenter, and both of its callbacks just log.
     */
    private void setResult() {
        setResult(RESULT_OK, new Intent());
        mPresenter.updateProjectInDataBase(mProjectModel, new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel projectModel) {
                ViveLog.i(TAG, "Project update success " + projectModel.getName());
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "Project update failure " + errorModel);
            }
        });
    }

    private void setupUI() {
        mTitle = findViewById(R.id.projectTitleName);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the toolbar; the layout's own title view shows the screen title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Attaches this activity to the presenter before any of the presenter calls below.
        mPresenter.setView(this);
        mTitle.setText(R.string.A_1090);
        mOrgNameEditText = findViewById(R.id.orgNameEditText);
        mOrgNameEditText.setOnFocusChangeListener(this);
        mOrgNameEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the Enter key-down is consumed. Its key-up and every other key return
                // false, so the EditText still handles them.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            performChecksAndSetupUI();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        mClearOrgNameIcon = findViewById(R.id.clearOrgIcon);
        mEditOrgNameLayout = findViewById(R.id.orgNameLayout);

        mClearOrgNameIcon.setOnClickListener(this);
        mEditOrgNameLayout.setOnClickListener(this);
        mOrgNameEditText.setOnClickListener(this);
        // Must run before the field is filled further down, since filling reads mProjectModel.
        readProject();

        mToolbar.setNavigationIcon(R.drawable.back_navigation_arrow);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // mProjectModel is null if retrieval failed or had not finished; the field stays empty then.
        if (mProjectModel != null) {
            mOrgNameEditText.setText(mProjectModel.getOrganization());
        }
        hideKeyboardOnTappingOutside(findViewById(R.id.parentLayout));
    }


    private void readProject() {
        mProjectModel = mPresenter.retrieveProjectModel();
    }

    /**
     * Registered on the clear icon, the row layout and the text field, but only the clear icon
     * leads to an action; clicks on the other two pass through doing nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.clearOrgIcon) {
            // Only empties the field; the model keeps its old value until a non-blank name is
            // saved.
            mOrgNameEditText.setText("");
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            switch (view.getId()) {
                case R.id.orgNameEditText:
                    mClearOrgNameIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on Enter. Blank input greys the row and skips saving; valid input restores the white
     * background and saves at once, which also sets RESULT_OK without closing the screen. In both
     * cases focus, the clear icon and the keyboard are dismissed.
     */
    private void performChecksAndSetupUI() {
        if (checkForInValidInput()) {
            mEditOrgNameLayout.setBackgroundColor(getResources().getColor(R.color.bgDisableColor));
        } else {
            mEditOrgNameLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
            saveValueToProjectModel();
        }
        mOrgNameEditText.clearFocus();
        mClearOrgNameIcon.setVisibility(View.GONE);
        hideSoftKeyBoard();
    }

    private boolean checkForInValidInput() {
        // Trimming first means a name made only of spaces counts as invalid.
        return Utils.isNullOrEmpty(mOrgNameEditText.getText().toString().trim());
    }

    private void hideSoftKeyBoard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flag of 0 hides the keyboard however it was opened; the token ties the request to the
        // window holding the text field.
        inputManager.hideSoftInputFromWindow(
                mOrgNameEditText.getWindowToken(), 0);
    }
}
