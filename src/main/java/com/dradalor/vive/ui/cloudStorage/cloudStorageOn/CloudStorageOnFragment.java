/*
 * Shows the screen for cloud storage being on. It injects the presenter and attaches itself, then
 * writes a status line whose trailing phrase is marked as a link through the base class's
 * makeLinks. Its handleSpannableViewClick override opens the data privacy dialog. A show more/less
 * toggle flips seven explanation views between visible and gone, with the current state kept in
 * mIsShownDetailView. Tapping the turn-off text records an analytics attribute and swaps this
 * fragment for the off screen. Injection has to come before setView, because mPresenter is empty
 * until getComponent().inject runs.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageOn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.cloudStorage.DataPrivacyAlertDialog;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffFragment;

import javax.inject.Inject;

public class CloudStorageOnFragment extends BaseFragment implements View.OnClickListener, CloudStorageOnContract.View {

    @Inject
    CloudStorageOnContract.Presenter<CloudStorageOnContract.View> mPresenter;

    private TextView mShowMoreTextView, mInviteOthersExplanationTextView, mExtendedWarrantyExplanationTextView, mAccessProjectExplanationTextView,
            mSyncExplanationTextView, mStorageExplanationTextView, mCloudBackUpExplanationTextView, mProjectBuiltReportExplanationTextView,
    mTurnOffCloudStorageTextView;

    /**
     * Starts false, so the first tap on show more reveals the details. Each later tap flips it.
     */
    private boolean mIsShownDetailView = false;

    /**
     * Takes no arguments, so this screen carries no per-project state in its arguments.
     */
    public static CloudStorageOnFragment newInstance() {
        CloudStorageOnFragment cloudStorageOnFragment = new CloudStorageOnFragment();
        return cloudStorageOnFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cloud_storage_on, container, false);

        // Must run before the next line, since only this call fills mPresenter.
        getComponent().inject(this);
        mPresenter.setView(this);

        TextView cloudStorageStatusTextView = view.findViewById(R.id.cloudStorageStatus);
        mInviteOthersExplanationTextView = view.findViewById(R.id.inviteOthersExplanation);
        mTurnOffCloudStorageTextView = view.findViewById(R.id.turnOffCloudStorageTextView);
        mExtendedWarrantyExplanationTextView = view.findViewById(R.id.extendedWarrantyExplanation);
        mAccessProjectExplanationTextView = view.findViewById(R.id.accessProjectExplanation);
        mSyncExplanationTextView = view.findViewById(R.id.syncExplanation);
        mStorageExplanationTextView = view.findViewById(R.id.storageExplanation);
        mShowMoreTextView = view.findViewById(R.id.showMoreTextView);
        mCloudBackUpExplanationTextView = view.findViewById(R.id.cloudBackUpExplanation);
        mProjectBuiltReportExplanationTextView = view.findViewById(R.id.projectBuiltReportExplanation);

        // The status text is two resource strings joined by one space. Only the second string,
        // A_1708, later becomes the link.
        cloudStorageStatusTextView.setText(getResources().getString(R.string.A_1740) + " " + getResources().getString(R.string.A_1708));
        makeCloudStorageStatusTextSpannable(cloudStorageStatusTextView);

        // Only these two views get this listener, and onClick tells them apart by view id.
        mShowMoreTextView.setOnClickListener(this);
        mTurnOffCloudStorageTextView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showMoreTextView:
                // Passes the field's value from before the tap. The method then writes the flipped
                // value back through this.
                handleShowMoreOrLessText(mIsShownDetailView);
                break;
            case R.id.turnOffCloudStorageTextView:
                // The analytics attribute is recorded before navigating, so it is logged even
                // though this fragment is replaced right after.
                DradalorAnalytics.addAttributeValues("CloudStorageStatus", "OFF");
                loadCloudStorageOffFragment();
                break;
        }
    }

    private void loadCloudStorageOffFragment() {
        CloudStorageOffFragment cloudStorageOffFragment = CloudStorageOffFragment.newInstance();
        // Uses the hosting activity's fragment manager, so R.id.container is looked up in the
        // activity layout, not in a child container of this fragment.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, cloudStorageOffFragment).commit();
    }

    /**
     * The parameter shadows the field. For example, false sets the field to true, labels the
     * toggle A_1741 and makes all seven explanations VISIBLE. True reverses this with A_1742 and
     * GONE.
     */
    private void handleShowMoreOrLessText(boolean mIsShownDetailView) {
        if(!mIsShownDetailView){
            this.mIsShownDetailView = true;
            mShowMoreTextView.setText(getString(R.string.A_1741));

            mInviteOthersExplanationTextView.setVisibility(View.VISIBLE);
            mExtendedWarrantyExplanationTextView.setVisibility(View.VISIBLE);
            mAccessProjectExplanationTextView.setVisibility(View.VISIBLE);
            mSyncExplanationTextView.setVisibility(View.VISIBLE);
            mStorageExplanationTextView.setVisibility(View.VISIBLE);
            mCloudBackUpExplanationTextView.setVisibility(View.VISIBLE);
            mProjectBuiltReportExplanationTextView.setVisibility(View.VISIBLE);
        }else {
            this.mIsShownDetailView = false;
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
     * Sets the same text again before linking. The phrase and span arrays are parallel, so the
     * phrase at index 0 gets the span at index 0.
     */
    private void makeCloudStorageStatusTextSpannable(TextView cloudStorageStatusTextView) {
        cloudStorageStatusTextView.setText(getResources().getString(R.string.A_1740) + " " + getResources().getString(R.string.A_1708));

        MyClickableSpan link = new MyClickableSpan(getContext());
        makeLinks(cloudStorageStatusTextView, new String[]{getResources().getString(R.string.A_1708)}, new MyClickableSpan[]{link});
    }
    /**
     * The description is an intro paragraph followed by three pairs, each a bold heading and its
     * body text, separated by blank lines. Everything is wrapped in one font colour, and the title
     * is wrapped the same way.
     */
    @Override
    protected void handleSpannableViewClick() {
        String title = "<font color='#4C4C4C'>" + getString(R.string.A_1708) + "</font>";
        String description = "<font color='#4C4C4C'>" + getString(R.string.A_1764) + "<br/><br/><b>" + getString(R.string.A_1762) +
                "</b><br/><br/>" + getString(R.string.A_1765) + "<br/><br/><b>" + getString(R.string.A_1785) +
                "</b><br/><br/>" + getString(R.string.A_1786) + "<br/><br/><b>" + getString(R.string.A_1763) +
                "</b><br/><br/>" + getString(R.string.A_1766) + "</font>";
        DataPrivacyAlertDialog.showAlertDialog(getContext(), title, description, getString(R.string.A_1018));
    }
}
