/*
 * Shows a project's cloud-storage details, with an expandable list of explanations and a turn-off
 * link, and acts as the view for the turn-off presenter. On creation it injects itself, binds to
 * the presenter, reads the current project from it and wires the clicks. A tap on the link goes to
 * the presenter, which calls back to ask for a confirmation dialog. Confirming records analytics
 * and asks the presenter to opt out. That ends either with the success fragment taking over the
 * container or with the activity finishing. Results from the network disconnection screen go
 * straight back to the presenter.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.cloudStorage.DataPrivacyAlertDialog;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.ProjectOptedOutSuccessFragment;
import com.dradalor.vive.utils.LocationUtils;

import javax.inject.Inject;

public class CloudStorageTurnOffFragment extends BaseFragment
        implements CloudStorageTurnOffContract.View, View.OnClickListener {

    private TextView mTurnOffCloudStorageTextView;
    private TextView mCloudStorageStatus;
    private TextView mInviteOthersExplanationTextView;
    private TextView mExtendedWarrantyExplanationTextView;
    private TextView mAccessProjectExplanationTextView;
    private TextView mSyncExplanationTextView;
    private TextView mStorageExplanationTextView;
    private TextView mCloudBackUpExplanationTextView;
    private TextView mProjectBuiltReportExplanationTextView;
    private TextView mShowMoreTextView;

    /**
     * Whether the seven explanation views are shown now; it starts collapsed and only
     * handleShowMoreOrLessText changes it.
     */
    private boolean mIsShownDetailView = false;
    /**
     * Project read from the presenter in onCreateView and passed on with the turn-off click; the
     * confirm button also reads it for analytics, and it may be null if the presenter held none.
     */
    private ProjectModel mProjectModel;

    /**
     * Set by the members injector when getComponent().inject(this) runs, so it is null before that
     * call.
     */
    @Inject
    CloudStorageTurnOffContract.Presenter<CloudStorageTurnOffContract.View> mPresenter;

    public static CloudStorageTurnOffFragment newInstance() {
        return new CloudStorageTurnOffFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cloud_storage_project_details, container, false);
        // Injection must come first, because the next lines use mPresenter.
        getComponent().inject(this);
        mPresenter.setView(this);
        // The project is read before setUI wires the listeners, so no click can see the field
        // before it is assigned here.
        readProject();
        setUI(view);
        mCloudStorageStatus.setText(getResources().getString(R.string.A_1740) + " " + getResources().getString(R.string.A_1708));

        // Sets the same status text again and attaches a clickable span to the privacy phrase.
        makeCloudStorageStatusTextSpannable(mCloudStorageStatus);
        return view;
    }

    /**
     * @param view : Initialising views
     */
    private void setUI(View view) {
        mCloudStorageStatus = view.findViewById(R.id.cloudStorageStatus);
        mInviteOthersExplanationTextView = view.findViewById(R.id.inviteOthersExplanation);
        mTurnOffCloudStorageTextView = view.findViewById(R.id.turnOffCloudStorageTextView);
        mExtendedWarrantyExplanationTextView = view.findViewById(R.id.extendedWarrantyExplanation);
        mAccessProjectExplanationTextView = view.findViewById(R.id.accessProjectExplanation);
        mSyncExplanationTextView = view.findViewById(R.id.syncExplanation);
        mStorageExplanationTextView = view.findViewById(R.id.storageExplanation);
        mCloudBackUpExplanationTextView = view.findViewById(R.id.cloudBackUpExplanation);
        mProjectBuiltReportExplanationTextView = view.findViewById(R.id.projectBuiltReportExplanation);
        mShowMoreTextView = view.findViewById(R.id.showMoreTextView);
        // Both clickable views share this fragment's onClick, which tells them apart by view id.
        mShowMoreTextView.setOnClickListener(this);
        mTurnOffCloudStorageTextView.setOnClickListener(this);

    }

    /**
     * used to read project
     */
    private void readProject() {
        mProjectModel = mPresenter.retrieveProjectModel();
    }

    /**
     * @param isDetailView : Handling TextView of turnOffCloudStorage expandable view
     *                     It contains two state one is expended another is non expended state
     */
    private void handleShowMoreOrLessText(boolean isDetailView) {
        // The argument is the current state, so false means collapsed. That case expands the
        // views, records true and shows the A_1741 label; true hides them with GONE and shows the
        // A_1742 label. Example: the first tap passes false and expands.
        if (!isDetailView) {
            mIsShownDetailView = true;
            mShowMoreTextView.setText(getString(R.string.A_1741));
            mInviteOthersExplanationTextView.setVisibility(View.VISIBLE);
            mExtendedWarrantyExplanationTextView.setVisibility(View.VISIBLE);
            mAccessProjectExplanationTextView.setVisibility(View.VISIBLE);
            mSyncExplanationTextView.setVisibility(View.VISIBLE);
            mStorageExplanationTextView.setVisibility(View.VISIBLE);
            mCloudBackUpExplanationTextView.setVisibility(View.VISIBLE);
            mProjectBuiltReportExplanationTextView.setVisibility(View.VISIBLE);
        } else {
            mIsShownDetailView = false;
            mShowMoreTextView.setText(getString(R.string.A_1742));
            mInviteOthersExplanationTextView.setVisibility(View.GONE);
            mExtendedWarrantyExplanationTextView.setVisibility(View.GONE);
            mAccessProjectExplanationTextView.setVisibility(View.GONE);
            mSyncExplanationTextView.setVisibility(View.GONE);
            mStorageExplanationTextView.setVisibility(View.GONE);
            mCloudBackUpExplanationTextView.setVisibility(View.GONE);
            mProjectBuiltReportExplanationTextView.setVisibility(View.GONE);
        }
    }


    /**
     * This method make data privacy statement spannable on textView
     *
     * @param textView         status text whose data privacy statement is made spannable
     */


    private void makeCloudStorageStatusTextSpannable(TextView textView) {
        textView.setText(getResources().getString(R.string.A_1740) + " " + getResources().getString(R.string.A_1708));
        // One span paired with the single A_1708 phrase; arrays of one element each are passed,
        // matched by index.
        MyClickableSpan dataPrivacyStatement = new MyClickableSpan(getContext());
        makeLinks(textView,
                new String[]{
                        getResources().getString(R.string.A_1708)
                },
                new MyClickableSpan[]
                        {
                                dataPrivacyStatement
                        });
    }




    /**
     * @param view : Handling the click event of showMore or less and turnOffCloudStorage TextView
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.showMoreTextView:
                // Passes the current flag, not its negation; the method itself decides which way
                // to toggle.
                handleShowMoreOrLessText(mIsShownDetailView);
                break;

            case R.id.turnOffCloudStorageTextView:
                // Hands over the project read at creation; the presenter logs and ignores a null
                // one.
                mPresenter.handleClickOnTurnOffLink(mProjectModel);
                break;
        }
    }

    /**
     * @param projectModel : Dialog for turnOffCloudStorage warning
     */
    @Override
    public void showConfirmAlertDialog(ProjectModel projectModel) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder((getActivity()));
        // Inflated without a parent, since the dialog builder attaches the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_turnoff_cloud_storage, null);
        final TextView syncInfoTextView = view.findViewById(R.id.syncInfo);
        // The second paragraph is added only when the project has a handoff item and at least one
        // invitation; a null model or invitation list gets only the first.
        if (projectModel != null && projectModel.getHandoffItem() != null && projectModel.getInvitationModelList() != null
                && projectModel.getInvitationModelList().size() > 0) {
            syncInfoTextView.setText(getString(R.string.A_1702) + "\n\n" + getString(R.string.A_1703));
        } else {
            syncInfoTextView.setText(getString(R.string.A_1702));
        }
        dialogBuilder.setView(view);

        dialogBuilder.setPositiveButton(getResources().getString(R.string.A_1701), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Sets building type, country and hub count as attributes, then the user role if
                // one is stored. It tags the event before the opt-out request starts.
                LocationUtils.setBuildingTypeAnalyticAttribute(getActivity(), mProjectModel.getJobType());
                DradalorAnalytics.addAttributeValues("Country", mProjectModel.getCountry());
                // Hub count as text, for example three hubs give "3".
                DradalorAnalytics.addAttributeValues("HubAdded", String.valueOf(mProjectModel.getHubList().size()));
                // A missing role is left out rather than sent as null.
                if (new AppPreferences(getActivity()).getUserRole() != null) {
                    DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(getActivity()).getUserRole());
                }
                DradalorAnalytics.tagEventWithOptions("ExistingProjectTurnOffCloudStorage");
                mPresenter.doRequestProjectOptOut();
            }
        });


        dialogBuilder.setNegativeButton(getResources().getString(R.string.A_1097), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancel only closes the dialog; nothing reaches the presenter.
                dialog.cancel();
            }
        });
        Dialog alertDialog = dialogBuilder.create();
        // Taps outside the dialog don't dismiss it, so it closes through its buttons or a cancel.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * @param date : Loading project opted Out Success Fragment
     */
    @Override
    public void loadOptedOutSuccessFragment(String date) {
        ProjectOptedOutSuccessFragment childFragment = ProjectOptedOutSuccessFragment.newInstance(date);
        // Uses the activity's fragment manager, so the success fragment replaces the content of
        // the activity's R.id.container.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Four animations in order: enter, exit, pop enter, pop exit.
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left,
                R.anim.slide_in_right, R.anim.slide_out_right);
        transaction.replace(R.id.container, childFragment).commit();
    }

    @Override
    public void finishActivity() {
        // Reached after a never-synced project is marked opted out locally; it closes the whole
        // host activity.
        getActivity().finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the presenter acts only on RESULT_OK with one of its two
        // request codes.
        mPresenter.handleNetworkReconnection(requestCode, resultCode);
    }

    /**
     * If data privacy statement textView clicked this alert dialog
     * pops up with data privacy statement
     */
    @Override
    protected void handleSpannableViewClick() {
        super.handleSpannableViewClick();
        // Title and body are HTML strings in one fixed grey. The body joins an intro and three
        // bold headings, each followed by its text, separated by double line breaks.
        String title = "<font color='#4C4C4C'>" + getString(R.string.A_1708) + "</font>";
        String description = "<font color='#4C4C4C'>" + getString(R.string.A_1764) + "<br/><br/>"

                + "<b>" + getString(R.string.A_1762) + "</b><br/><br/>" + getString(R.string.A_1765) + "<br/><br/>"

                + "<b>" + getString(R.string.A_1785) + "</b><br/><br/>" + getString(R.string.A_1786) + "<br/><br/>"

                + "<b>" + getString(R.string.A_1763) + "</b><br/><br/>" + getString(R.string.A_1766) + "</font>";
        DataPrivacyAlertDialog.showAlertDialog(getContext(), title, description, getString(R.string.A_1018));
    }
}
