/*
 * Displays the signed-in user's basic profile as text and hands edit, cancel and reconnection
 * events to an injected presenter. onCreate injects the presenter, registers this activity as its
 * view and looks up every widget, and only then calls the presenter's onCreate, so data pushed
 * into populateViewFromModel finds the fields set. The presenter drives navigation back through
 * this view: it can open login in a fresh task, close the screen, or return to user settings.
 */
package com.dradalor.vive.ui.myProfile;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.myDradalor.UserBasicProfileModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.common.ArrayAdapterWithHint;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.settings.UserSettingsActivity;
import com.dradalor.vive.utils.PostLoginRedirection;

import java.util.List;

import javax.inject.Inject;

public class UserProfileDetailActivity extends BaseActivity implements UserProfileDetailContract.View, View.OnClickListener {
    @Inject
    UserProfileDetailContract.Presenter<UserProfileDetailContract.View> mPresenter;

    private RelativeLayout mAddressLayout;
    private RelativeLayout mCityLayout;
    private RelativeLayout mStateLayout;

    private TextView mFirstNameTv;
    private TextView mLastNameTv;
    private TextView mOrganizationTv;
    private TextView mAddressTv;
    private TextView mPhoneTv;
    private TextView mCityTv;
    private TextView mActionEdit;
    private TextView mActionCancel;
    private TextView mCountryTv;
    private TextView mStateTv;
    private TextView mEmailTextView;
    private TextView mTitleTv;
    private TextView mStateTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Injection has to come before setView, because mPresenter stays null until the component
        // fills it.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("App Settings >My Profile");
    }

    private void setupUI() {
        mFirstNameTv = findViewById(R.id.firstNameTv);
        mActionEdit = findViewById(R.id.actionEdit);
        mLastNameTv = findViewById(R.id.lastNameTv);
        mPhoneTv = findViewById(R.id.phoneTv);
        // The watcher reformats the text as a phone number whenever this field changes, on top of
        // the formatting done in getFormatNumber.
        mPhoneTv.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        mActionCancel = findViewById(R.id.actionCancel);
        mOrganizationTv = findViewById(R.id.organizationTv);
        mAddressTv = findViewById(R.id.addressTv);
        mEmailTextView = findViewById(R.id.emailTextView);
        mStateLayout = findViewById(R.id.state_layout);
        mAddressLayout = findViewById(R.id.rlAddressLayout);
        mCityLayout = findViewById(R.id.rlCityLayout);
        mStateTextView = findViewById(R.id.stateTextView);
        mCountryTv = findViewById(R.id.countryNameTv);
        mTitleTv = findViewById(R.id.titleTv);
        mStateTv = findViewById(R.id.stateNameTv);
        mActionCancel.setOnClickListener(this);
        mCityTv = findViewById(R.id.cityTv);
        mActionEdit.setOnClickListener(this);
        hideKeyboardOnTappingOutside(findViewById(R.id.parentLayout));
        // Called last so that any view update the presenter triggers finds every field and click
        // listener already in place.
        mPresenter.onCreate();
    }

    @Override
    public void populateViewFromModel(UserBasicProfileModel basicProfileModel) {
        // A null model leaves the screen unchanged; a profile may have no location at all.
        if (basicProfileModel == null) {
            return;
        }
        // When there is no location, an empty location model stands in, so the getState and
        // getCountry calls below need no separate null checks.
        UserBasicProfileModel.ProfileLocationModel location = basicProfileModel.getLocation() != null
                ? basicProfileModel.getLocation() : new UserBasicProfileModel.ProfileLocationModel();
        // The address, city and state rows are shown together only when the state is non-null; a
        // location whose state is null hides all three.
        if (location.getState() != null) {
            setAddressLayout(true);
        } else {
            setAddressLayout(false);
        }
        // A null phone leaves whatever text the field already holds.
        if (basicProfileModel.getPhone() != null) {
            mPhoneTv.setText(getFormatNumber(basicProfileModel.getPhone()));
        }
        mFirstNameTv.setText(basicProfileModel.getFirstName());
        mLastNameTv.setText(basicProfileModel.getLastName());
        mOrganizationTv.setText(basicProfileModel.getCompany());
        mEmailTextView.setText(basicProfileModel.getWorkEmail());
        mAddressTv.setText(basicProfileModel.getAddress());
        mCityTv.setText(basicProfileModel.getCity());
        mCountryTv.setText(location.getCountry());
        mStateTv.setText(location.getState());
        mTitleTv.setText(basicProfileModel.getProfession());
    }

    String getFormatNumber(String phoneNo) {
        // A number without a country code is formatted by US convention, for example 6505551234
        // becomes (650) 555-1234, and the result is null when the number cannot be formatted.
        return PhoneNumberUtils.formatNumber(phoneNo, "US");
    }

    void setAdapter(List<String> list, Spinner spinner, int position) {
        ArrayAdapter<String> adapter = new ArrayAdapterWithHint(UserProfileDetailActivity.this,
                R.layout.spinner_item,
                list.toArray(new String[0]),
                getString(R.string.A_1106));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // A position of -1 selects the index equal to the adapter's count, which the trailing note
        // marks as the hint; if the adapter reports a count of 3, setSelection(3) is used.
        spinner.setSelection(position == -1 ? adapter.getCount() : position); //Hint selection
    }

    @Override
    public void onClick(View view) {
        // Only the two action views register this listener, and any other id passes through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.actionEdit:
               mPresenter.handleClickOnActionEdit();
                break;
            case R.id.actionCancel:
                mPresenter.onCancelActionClick();
                break;
        }
    }



    @Override
    public void startLoginActivity() {
        Intent intent = new Intent(this, ChromeCustomTabLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("login_for_user_profile_flow", PostLoginRedirection.FromProfileDetails.name());
        intent.putExtras(bundle);
        // NEW_TASK combined with CLEAR_TASK removes this activity and the rest of its task, so the
        // login screen starts alone and back cannot return here. The bundled enum name marks the
        // profile details flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    @Override
    public void finishActivity() {
        finish();
        overridePendingTransition(R.anim.none, R.anim.slide_out_down);
    }

    @Override
    public void navigateToPrevScreen() {
        // Instead of relying on the back stack, this closes the screen and opens a new
        // UserSettingsActivity.
        finish();
        Intent intent = new Intent(UserProfileDetailActivity.this, UserSettingsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
        overridePendingTransition(R.anim.none, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        // navigateToPrevScreen still runs after the default back handling, so back always lands on
        // a freshly started settings screen.
        super.onBackPressed();
        navigateToPrevScreen();
    }

    /**
     * A single visibility value governs all three rows so they never disagree: true gives VISIBLE,
     * and false gives GONE, which also frees their space.
     */
    private void setAddressLayout(boolean locationLayoutVisibility) {
        int layoutVisibility = View.GONE;
        if (locationLayoutVisibility) {
            layoutVisibility = View.VISIBLE;
        }
        mStateLayout.setVisibility(layoutVisibility);
        mAddressLayout.setVisibility(layoutVisibility);
        mCityLayout.setVisibility(layoutVisibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two codes reach the presenter; the returned Intent is not used.
        mPresenter.handleNetworkReconnection(requestCode, resultCode);
    }

}
