/*
 * Lets the user turn cloud storage on or off for a project passed in through the fragment
 * arguments. Choosing on clears the opt-out flag and asks the presenter to save the project at
 * once. Choosing off goes through the presenter, which calls back into showConfirmAlertDialog, and
 * only that dialog's positive button sets opt-out and saves. After a successful save the presenter
 * calls startMyProjectsActivity. The status line carries a link whose click override opens the
 * data privacy dialog.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageUK;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.cloudStorage.DataPrivacyAlertDialog;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;

import javax.inject.Inject;

public class CloudStorageStatusFragment extends BaseFragment implements CloudStorageStatusContract.View, View.OnClickListener {

    /**
     * The same key writes the project in newInstance and reads it in readBundle, so the two must
     * stay in step.
     */
    private static final String KEY_PROJECT_MODEL = "project_model";

    @Inject
    CloudStorageStatusContract.Presenter<CloudStorageStatusContract.View> mPresenter;

    private Button mCloudStorageOffButton, mCloudStorageOnButton;
    private ProjectModel mProjectModel;

    /**
     * The project travels in the fragment arguments, so the fragment must be created here for
     * readBundle to find it.
     */
    public static CloudStorageStatusFragment newInstance(ProjectModel projectModel) {
        Bundle bundle = new Bundle();
        CloudStorageStatusFragment cloudStorageStatusFragment = new CloudStorageStatusFragment();
        bundle.putSerializable(KEY_PROJECT_MODEL, projectModel);
        cloudStorageStatusFragment.setArguments(bundle);
        return cloudStorageStatusFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cloud_storage_turn_off_on, container, false);

        getComponent().inject(this);
        mPresenter.setView(this);
        // Runs after injection and before any click can occur. If the fragment was built without
        // newInstance, getArguments() is null and readBundle fails.
        readBundle(getArguments());

        mCloudStorageOnButton = view.findViewById(R.id.cloudStorageOnButton);
        mCloudStorageOffButton = view.findViewById(R.id.cloudStorageOffButton);

        TextView mRecommendCloudStorageStatusTextView = view.findViewById(R.id.recommendCloudStorageStatus);

        makeCloudStorageStatusTextSpannale(mRecommendCloudStorageStatusTextView);

        mCloudStorageOffButton.setOnClickListener(this);
        mCloudStorageOnButton.setOnClickListener(this);

        return view;
    }

    private void readBundle(Bundle args) {
        // This model is the object that the click handlers later change with setIsOptOut and hand
        // to the presenter.
        mProjectModel = (ProjectModel) args.getSerializable(KEY_PROJECT_MODEL);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cloudStorageOnButton:
                DradalorAnalytics.addAttributeValues("CloudStorageStatus", "ON");
                // The flag is set before the save call, so the saved project carries the opt-in
                // choice.
                mProjectModel.setIsOptOut(false);
                mPresenter.handleProjectAddRequest(mProjectModel);
                break;
            case R.id.cloudStorageOffButton:
                DradalorAnalytics.addAttributeValues("CloudStorageStatus", "OFF");
                // Leaves the model untouched. Opt-out is only written if the user confirms in the
                // dialog.
                mPresenter.onClickCloudStorageOffButton();
                break;
        }
    }

    @Override
    public void showConfirmAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // A null root is passed because the dialog supplies its own parent for the custom view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_turnoff_cloud_storage, null);

        builder.setView(view);

        builder.setPositiveButton(R.string.A_1701, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //turned cloud storage off
                DradalorAnalytics.addAttributeValues("CloudStorageStatus", "OFF");
                // The activity is finished right after the save is handed off, without waiting for
                // the presenter's success or error callback.
                mProjectModel.setIsOptOut(true);
                mPresenter.handleProjectAddRequest(mProjectModel);
                getActivity().finish();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.A_1097), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //keep cloud storage on
                DradalorAnalytics.addAttributeValues("CloudStorageStatus", "ON");
                // Cancelling leaves mProjectModel unchanged, so cloud storage stays on.
                dialog.cancel();
            }
        });

        Dialog dialog = builder.create();
        // Taps outside the dialog do not close it. The back key is not blocked here.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void startMyProjectsActivity() {

        Intent myProjectsLaunchIntent = new Intent(getActivity(), MyProjectsActivity.class);
        // With CLEAR_TOP, if My Projects is already in the task, the activities above it are
        // removed instead of stacking a second copy. This activity is also finished explicitly.
        myProjectsLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myProjectsLaunchIntent);
        getActivity().finish();
    }

    /**
     * Same text-and-link setup as the on screen, but with the A_1739 lead-in string.
     */
    private void makeCloudStorageStatusTextSpannale(TextView cloudStorageStatusTextView) {
        cloudStorageStatusTextView.setText(getResources().getString(R.string.A_1739) + " " + getResources().getString(R.string.A_1708));

        MyClickableSpan link = new MyClickableSpan(getActivity());
        makeLinks(cloudStorageStatusTextView, new String[]{getResources().getString(R.string.A_1708)}, new MyClickableSpan[]{link});
    }

    /**
     * Builds the same privacy dialog content as the on screen: an intro paragraph and three bold
     * heading/body pairs.
     */
    @Override
    protected void handleSpannableViewClick() {
        String title = "<font color='#4C4C4C'>" + getResources().getString(R.string.A_1708) + "</font>";
        String description = "<font color='#4C4C4C'>" + getString(R.string.A_1764) + "<br/><br/><b>" + getString(R.string.A_1762) +
                "</b><br/><br/>" + getString(R.string.A_1765) + "<br/><br/><b>" + getString(R.string.A_1785) +
                "</b><br/><br/>" + getString(R.string.A_1786) + "<br/><br/><b>" + getString(R.string.A_1763) +
                "</b><br/><br/>" + getString(R.string.A_1766) + "</font>";
        DataPrivacyAlertDialog.showAlertDialog(getContext(), title, description, getString(R.string.A_1018));
    }
}
