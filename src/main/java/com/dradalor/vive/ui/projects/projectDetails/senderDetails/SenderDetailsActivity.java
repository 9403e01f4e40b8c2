/*
 * Shows the installer contact from the current project's first hand-off: name, organization, email
 * and a formatted phone number, plus either the reply-to person's name or a primary-contact note.
 * onCreate binds the toolbar, has Dagger inject the presenter and registers this activity as the
 * presenter's view. It then pulls the project model from the presenter before setupUI fills the
 * views from it. Taps on the email and phone text views come back to onClick, which passes the
 * installer's address to the email app or the raw phone number to the dialer.
 */
package com.dradalor.vive.ui.projects.projectDetails.senderDetails;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.ReplyToModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

public class SenderDetailsActivity extends BaseActivity implements SenderDetailsContact.View, View.OnClickListener {

    /**
     * Supplied by the activity component in onCreate and null until inject runs, so nothing may
     * use it before that.
     */
    @Inject
    SenderDetailsContact.Presenter<SenderDetailsContact.View> mPresenter;
    private TextView mTitle;
    private ProjectModel mProjectModel;
    /**
     * Installer contact of the first hand-off, kept after setupUI so onClick can reach its email
     * and phone.
     */
    private ContactModel mContactModel;
    private TextView mSenderNameTextView;
    private TextView mSenderOrgTextView;
    private TextView mSenderEmailTextView;
    private TextView mSenderPhoneTextView;
    private TextView mProgrammerTextView;
    private LinearLayout mProgrammerLayout;
    private TextView mPrimaryContactTextView;

    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender_details);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Injection must come before setView and readProject, because both dereference mPresenter.
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        mSenderOrgTextView = findViewById(R.id.orgNameTextView);
        mPrimaryContactTextView = findViewById(R.id.primaryContactTextView);
        mSenderNameTextView = findViewById(R.id.sendertNameTextView);
        mSenderEmailTextView = findViewById(R.id.senderEmailTextView);
        mSenderPhoneTextView = findViewById(R.id.senderPhoneTextView);
        mProgrammerTextView = findViewById(R.id.programmerTextView);
        mProgrammerLayout = findViewById(R.id.programmerLayout);
        // Must run before setupUI, which reads mProjectModel without a null check.
        readProject();

        mToolbar.setNavigationIcon(R.drawable.back_navigation_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both listeners point at this activity; onClick tells them apart by view id.
        mSenderEmailTextView.setOnClickListener(this);
        mSenderPhoneTextView.setOnClickListener(this);
        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the email app or the dialer tags the screen
        // again.
        DradalorAnalytics.tagScreenFlow("Project Details ");
    }

    private void readProject() {
        // Takes whatever value the presenter returns synchronously.
        mProjectModel = mPresenter.retrieveProjectModel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so this exit animation replaces the default one for the finishing
        // activity.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    private void setupUI() {
        // Only the first hand-off detail is read; an empty list throws IndexOutOfBoundsException
        // here.
        HandOffDetailModel mHandOffDetailModel = mProjectModel.getHandOffDetailModelList().get(0);
        mContactModel = mHandOffDetailModel.getInstaller();
        // Joins first and last name with one space, e.g. "Ann" and "Lee" give "Ann Lee".
        mSenderNameTextView.setText(mContactModel.getFirstName() + " " + mContactModel.getLastName());
        mSenderEmailTextView.setText(mContactModel.getEmail());
        // Only a non-null, non-empty phone is formatted and tinted blue as a tappable link;
        // otherwise the view keeps its layout text.
        if (!Utils.isNullOrEmpty(mContactModel.getPhone())) {
            mSenderPhoneTextView.setText(Utils.getUSFormattedNumber(mContactModel.getPhone()));
            mSenderPhoneTextView.setTextColor(getResources().getColor(R.color.textBlueColor));
        }
        mSenderOrgTextView.setText(mContactModel.getOrganization());

        ReplyToModel mReplyToModel = mHandOffDetailModel.getReplyTo();
        // When the reply-to email equals the installer's email, the programmer row is hidden and a
        // fixed string resource fills the primary-contact field; otherwise the reply-to's full
        // name fills the programmer row.
        if (mReplyToModel.getEmail().equals(mContactModel.getEmail())) {
            mProgrammerLayout.setVisibility(View.GONE);
            mPrimaryContactTextView.setText(getResources().getString(R.string.A_1414));
        } else {
            mProgrammerTextView.setText(mReplyToModel.getFirstName() + " " + mReplyToModel.getLastName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.senderEmailTextView:
                redirectToEmailApp(mContactModel.getEmail());
                break;
            case R.id.senderPhoneTextView:
                // Repeats setupUI's emptiness check, so a contact with no phone never opens the
                // dialer and the tap does nothing.
                if (!Utils.isNullOrEmpty(mContactModel.getPhone())) {
                    redirectToDialer(mContactModel.getPhone());
                    break;
                }
        }

    }

}
