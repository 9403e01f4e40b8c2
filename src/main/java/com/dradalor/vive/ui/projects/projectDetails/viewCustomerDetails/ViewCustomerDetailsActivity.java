/*
 * Shows one customer contact of the current project, chosen by an index in the launching intent,
 * and lets the user email it, dial it or edit it. onCreate sets up the toolbar with an Edit
 * action, then injects and attaches the presenter. It reads the project, picks the contact by
 * index and fills the views in setupUI. Edit opens EditCustomerDetailsActivity with the same
 * index, and on RESULT_OK the project is read again and setupUI reruns. Leaving with back reports
 * RESULT_OK to the caller.
 */
package com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsActivity;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

public class ViewCustomerDetailsActivity extends BaseActivity implements ViewCustomerDetailsContract.View, View.OnClickListener {
    @Inject
    ViewCustomerDetailsContract.Presenter<ViewCustomerDetailsContract.View> mPresenter;
    private static final String TAG = ProjectDetailsActivity.class.getSimpleName();
    private static final int MY_PERMISSIONS_REQUEST_CALL = 1;

    private TextView mCustNameTextView;
    private TextView mCustTitleTextView;
    private TextView mCustEmailTextview;
    private TextView mCustPhoneTextView;
    private TextView mTitle;
    private TextView mActionEdit;
    private TextView mActionCancel;
    private Activity mActivity;
    private ProjectModel mProjectModel;
    private ContactInfoModel mContactModel;
    /**
     * Request code that onActivityResult matches to recognise the edit screen's result.
     */
    private static final int REQUEST_EDIT_CUSTOMER_DETAILS = 6;
    /**
     * Intent extra key for the contact index; read here and passed on unchanged to the edit
     * screen.
     */
    private static final String CONTACT_ITEM_COUNT_KEY = "contact_count";
    /**
     * Index into the project's contact list, e.g. 2 picks the third contact; defaults to 0 when
     * the extra is absent.
     */
    private int mContactModelCount;
    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_customer_details);

        mToolbar = findViewById(R.id.toolbar);
        mActionCancel = findViewById(R.id.action_cancel);
        // The toolbar's next action is reused as Edit, enabled and tinted blue, while the cancel
        // action is hidden.
        mActionEdit = findViewById(R.id.action_next);
        mActionEdit.setText(getResources().getString(R.string.edit));
        mActionEdit.setEnabled(true);
        mActionEdit.setOnClickListener(ViewCustomerDetailsActivity.this);
        mActionEdit.setTextColor(getResources().getColor(R.color.textBlueColor));

        mTitle = findViewById(R.id.toolbar_title);
        mActionCancel.setVisibility(View.GONE);

        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // Injection must come before setView and readHref, because both dereference mPresenter.
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        mCustNameTextView = findViewById(R.id.nameTxtView);
        mCustTitleTextView = findViewById(R.id.titleTextView);
        mCustEmailTextview = findViewById(R.id.emailTxtView);
        mCustPhoneTextView = findViewById(R.id.phoneTxtView);
        readHref();
        mContactModelCount = getIntent().getIntExtra(CONTACT_ITEM_COUNT_KEY, 0);
        // The project must already be loaded here, and an index past the end of the contact list
        // throws IndexOutOfBoundsException.
        mContactModel = mProjectModel.getContactInfoList().get(mContactModelCount);

        mToolbar.setNavigationIcon(R.drawable.back_navigation_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupUI();
    }

    private void readHref() {
        mProjectModel = mPresenter.retrieveProjectModel();
    }

    private void setupUI() {
        // For example, "Ann" and "Lee" give "Ann Lee", which is used both as the toolbar title and
        // in the name field.
        String name = mContactModel.getFirstName() + " " +mContactModel.getLastName();
        mTitle.setText(name);
        mCustNameTextView.setText(name);
        mCustEmailTextview.setText(mContactModel.getEmail());
        mCustTitleTextView.setText(mContactModel.getRole());
        mCustEmailTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiateEmail();
            }
        });

        if (!Utils.isNullOrEmpty(mContactModel.getPhone())) {
            mCustPhoneTextView.setText(Utils.getUSFormattedNumber(mContactModel.getPhone()));
            // On a device without the telephony feature, the number is shown but stays untinted
            // and not tappable.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                // device can make calls, so hook up the phone number text view
                mCustPhoneTextView.setTextColor(getResources().getColor(R.color.textBlueColor));
                mCustPhoneTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dials the formatted text as it is displayed, not the raw phone field.
                        redirectToDialer(mCustPhoneTextView.getText().toString());
                    }
                });
            }
        } else {
            // Clearing the text and the listener matters because setupUI reruns after an edit;
            // without this, a removed number would keep its old text and click handler.
            mCustPhoneTextView.setText("");
            mCustPhoneTextView.setOnClickListener(null);
        }

    }

    @Override
    public void onBackPressed() {
        // setResult must happen before super finishes the activity, or the caller would not
        // receive RESULT_OK.
        saveState();
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    private void saveState() {
        Intent iResult = new Intent();
        // The result intent carries no extras, so the caller only learns that the screen closed
        // with RESULT_OK.
        setResult(RESULT_OK, iResult);
    }

    private void initiateEmail()
    {
        Intent emailIntent = UiUtils.getEmailIntent(mContactModel.getEmail());
        startActivity(emailIntent);
    }

    @Override
    public void onClick(View v) {
        // Only the Edit action is handled here; other ids fall through and are ignored.
        switch (v.getId()) {
            case R.id.action_next:
                showEditCustomerDetailsActivity();
                break;
        }
    }

    private void showEditCustomerDetailsActivity() {
        Intent iEditCustDetails = new Intent(ViewCustomerDetailsActivity.this,EditCustomerDetailsActivity.class);
        // Passes the same index so the edit screen works on this same contact.
        iEditCustDetails.putExtra(CONTACT_ITEM_COUNT_KEY, mContactModelCount);
        startActivityForResult(iEditCustDetails, REQUEST_EDIT_CUSTOMER_DETAILS);
        // The edit screen slides up over this one, which stays in place.
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and results other than RESULT_OK leave the screen unchanged.
        if (REQUEST_EDIT_CUSTOMER_DETAILS == requestCode) {
            if (RESULT_OK == resultCode) {

                // Reads the project again, since the edit may have changed this contact, then
                // picks the contact again by the same index before redrawing.
                mProjectModel = mPresenter.retrieveProjectModel();
                mContactModel = mProjectModel.getContactInfoList().get(mContactModelCount);
                setupUI();
            }
        }
    }

}
