/*
 * Shows one recipient contact passed in through the launching Intent, filling a toolbar title and
 * four text views from it and making the email and phone views tappable. onCreate injects and
 * binds the presenter, finds the views, reads the contact under the "contact" key and only then
 * calls setupUI, which depends on that contact. Taps on email or phone go through onClick to
 * redirectToEmailApp or redirectToDialer. Back navigation, from the toolbar arrow or the system,
 * ends with a slide-out-right transition.
 */
package com.dradalor.vive.ui.projects.projectDetails.recipientDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.vive.R;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

/**
 * Activity to display Recipient contact details
 */
public class RecipientDetailsActivity extends BaseActivity implements RecipientDetailsContract.View, View
        .OnClickListener {

    /**
     * Extra key for the contact; it must match the key RecipientListActivity uses when it puts the
     * contact into the Intent.
     */
    private static final String CONTACT_ITEM_KEY = "contact";

    @Inject
    RecipientDetailsContract.Presenter<RecipientDetailsContract.View> mPresenter;

    private Toolbar mToolbar;
    private TextView mTitle;
    private TextView mRecipientNameTextView;
    private TextView mRecipientTitleTextView;
    private TextView mRecipientEmailTextview;
    private TextView mRecipientPhoneTextView;

    private ContactModel mContactModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient_details);
        // Injection fills mPresenter, so it has to run before setView on the next line.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        mToolbar = findViewById(R.id.toolbar);
        mTitle = findViewById(R.id.title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        mRecipientNameTextView = findViewById(R.id.nameTxtView);
        mRecipientTitleTextView = findViewById(R.id.titleTextView);
        mRecipientEmailTextview = findViewById(R.id.emailTxtView);
        mRecipientPhoneTextView = findViewById(R.id.phoneTxtView);

        Intent intent = getIntent();
        // The rest of the activity dereferences this contact with no null check, so whatever
        // starts this screen must always supply the extra.
        mContactModel = (ContactModel) intent.getSerializableExtra(CONTACT_ITEM_KEY);

        mToolbar.setNavigationIcon(R.drawable.back_navigation_arrow);
        // Sends the toolbar arrow through onBackPressed so it gets the same exit animation as the
        // system back button.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The activity itself is the listener for both views, and onClick tells them apart by view
        // id.
        mRecipientEmailTextview.setOnClickListener(this);
        mRecipientPhoneTextView.setOnClickListener(this);

        setupUI();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide-out-right animation replaces the default close transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * The title and the name view both join first and last name with one space, so "Ana" and
     * "Ruiz" give "Ana Ruiz". The phone view is filled and recolored only when a phone is present;
     * otherwise it keeps its layout text and color.
     */
    private void setupUI() {
        mTitle.setText(mContactModel.getFirstName() + " " + mContactModel.getLastName());
        mRecipientNameTextView.setText(mContactModel.getFirstName() + " " + mContactModel.getLastName());
        mRecipientEmailTextview.setText(mContactModel.getEmail());
        mRecipientTitleTextView.setText(mContactModel.getRole());
        if (!Utils.isNullOrEmpty(mContactModel.getPhone())) {
            mRecipientPhoneTextView.setText(Utils.getUSFormattedNumber(mContactModel.getPhone()));
            mRecipientPhoneTextView.setTextColor(getResources().getColor(R.color.textBlueColor));
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.phoneTxtView:
                // Uses the same empty check as setupUI, so a tap on an empty phone view does
                // nothing.
                if (!Utils.isNullOrEmpty(mContactModel.getPhone())) {
                    redirectToDialer(mContactModel.getPhone());
                }
                break;
            case R.id.emailTxtView:
                // The email is passed on without a check, so a null or empty address still reaches
                // redirectToEmailApp.
                redirectToEmailApp(mContactModel.getEmail());
                break;
        }
    }
}
