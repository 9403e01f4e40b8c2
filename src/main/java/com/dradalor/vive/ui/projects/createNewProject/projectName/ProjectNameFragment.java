/*
 * Shows one text field for the name, prefilled from the project model in its arguments. It reports
 * its state to the host through enableNext on every edit and once at creation. The host reads the
 * final value through getProjectName; this fragment never writes the name into the model itself.
 */
package com.dradalor.vive.ui.projects.createNewProject.projectName;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.dradalor.vive.R;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectContract;

/**
 * First step of project creation: the project name. Next is enabled only while the trimmed name
 * is non-empty; the presenter reads the name through getProjectName when Next is pressed.
 */
public class ProjectNameFragment extends BaseFragment {

    private static final String KEY_PROJECT_MODEL = "Project Model";

    private NewProjectContract.View mView;
    private EditText mProjectNameEditText;

    /**
     * The location is part of the signature shared with the job site step; the name step does not
     * use it.
     */
    public static ProjectNameFragment newInstance(ProjectModel projectModel, GeoLocationDataModel currentLocation) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PROJECT_MODEL, projectModel);
        ProjectNameFragment fragment = new ProjectNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Next is owned by the host, so the host must implement NewProjectContract.View.
            mView = (NewProjectContract.View) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement NewProjectContract.View");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_project_name, container, false);
        mProjectNameEditText = rootView.findViewById(R.id.projectNameEditText);

        // Coming back from the next step shows the name already given.
        ProjectModel projectModel = getArguments() != null
                ? (ProjectModel) getArguments().getSerializable(KEY_PROJECT_MODEL) : null;
        // A model with a null name leaves the field empty, so Next starts disabled.
        if (projectModel != null && projectModel.getName() != null) {
            mProjectNameEditText.setText(projectModel.getName());
        }
        // Only afterTextChanged acts; TextWatcher requires the other two callbacks, which stay
        // empty.
        mProjectNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, deletions included. Example: typing " " gives an empty
                // trimmed name and disables Next, while typing "A" enables it.
                mView.enableNext(!getProjectName().isEmpty());
            }
        });
        // The watcher was added after the prefill, so it has not fired for that text; this sets
        // Next for the starting text. Example: a restored name "Depot" enables Next at once.
        mView.enableNext(!getProjectName().isEmpty());
        hideKeyboardOnTappingOutside(rootView);
        return rootView;
    }

    /**
     * Trimmed, so a name of spaces only counts as empty.
     */
    public String getProjectName() {
        // Reads the live field, so it works only after onCreateView has set mProjectNameEditText.
        return mProjectNameEditText.getText().toString().trim();
    }
}
