/*
 * Shows when, and by whom, cloud storage was turned off for the current project. It implements the
 * view of CloudStorageProjectDetailsContract, so it is injected with that contract's presenter. In
 * onCreateView it injects, reads the project model, and only then binds the two text views. A
 * model with sync status CREATED shows today's date; a model with no id and any other status shows
 * the date and requester from its opt-out details.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsContract;
import com.dradalor.vive.utils.Utils;

import java.text.ParseException;
import java.util.Date;

import javax.inject.Inject;

public class CloudStorageTurnedOffInfoFragment extends BaseFragment implements CloudStorageProjectDetailsContract.View {

    @Inject
    CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View> mPresenter;
    public static final String PROJECT_HREF_KEY = "project_model";
    private TextView mTurnOffRequestedDate, mRequestedBy;
    private static final String TAG = CloudStorageTurnedOffInfoFragment.class.getSimpleName();
    private ProjectModel mProjectModel;
    /**
     * Formatted opt-out request date; it is written only when parsing succeeds.
     */
    private String mDate;

    public static CloudStorageTurnedOffInfoFragment newInstance() {
        return new CloudStorageTurnedOffInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inform_cloud_storage_off, container, false);
        // Injection and setView must come before readProject, and readProject before setupUI,
        // because setupUI branches on mProjectModel.
        getComponent().inject(this);
        mPresenter.setView(this);
        readProject();
        setupUI(view);
        return view;
    }

    private void setTurnOffDate(){
        // Shows the bold A_1771 label followed by the current device date in the "MMM d, yyyy"
        // pattern, not a date taken from the model.
        mTurnOffRequestedDate.setText(Html.fromHtml(Utils.getBoldString(getString(R.string.A_1771)) + " "+ Utils.getTimeStampFromDate(new Date(), "MMM d, yyyy")));
    }

    /**
     * Makes mRequestedBy visible, then fills each line only when its opt-out value is non-null; a
     * null value leaves that view with its inflated text. It expects getOptOut() to be non-null.
     */
    private void handleTurnOffDateView(){
        mRequestedBy.setVisibility(View.VISIBLE);

        if(mProjectModel.getOptOut().getRequestedAt() != null){
            try {
                // Passes the source pattern "MM/dd/yyyy h:mm:ss:SSS" and the target pattern "MMM
                // d, yyyy" to Utils.formatDateTime. On ParseException it only logs, and mDate
                // keeps its earlier value.
                mDate = Utils.formatDateTime(mProjectModel.getOptOut().getRequestedAt(), "MM/dd/yyyy h:mm:ss:SSS", "MMM d, yyyy");
            } catch (ParseException e) {
                ViveLog.e(TAG, "DateParseException" + e);
            }

            mTurnOffRequestedDate.setText(Html.fromHtml(Utils.getBoldString(getString(R.string.A_1771)) + " "+ mDate));
        }

        if(mProjectModel.getOptOut().getRequestedBy() != null) {
            mRequestedBy.setText(Html.fromHtml(Utils.getBoldString(getString(R.string.A_1722)) + " " + mProjectModel.getOptOut().getRequestedBy()));
        }
    }

    private void readProject() {

        mProjectModel = mPresenter.retrieveProjectModel();
    }

    private void setupUI(View view) {

        mRequestedBy = view.findViewById(R.id.requestedBy);
        mTurnOffRequestedDate = view.findViewById(R.id.turnOffRequestedDate);

        // The two conditions exclude each other on sync status, so at most one of them runs. A
        // null model leaves both views as inflated.
        if(mProjectModel != null && mProjectModel.getSyncStatus() == SyncStatus.CREATED){
            setTurnOffDate();
        }

        if(mProjectModel!=null && mProjectModel.getId() == null && mProjectModel.getSyncStatus() != SyncStatus.CREATED) {
            handleTurnOffDateView();
        }
    }
}
