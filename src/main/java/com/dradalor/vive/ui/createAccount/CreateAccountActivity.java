/*
 * Runs the account-creation wizard: the presenter decides which step fragment to show and calls
 * back into the show methods, while the fragments report their validity here to switch Next on or
 * off. Next, Back and the toolbar arrow all defer to the presenter, and Next passes the fragment
 * now in the container so the presenter can act on that step. Injection and presenter setup in
 * onCreate must come before any of these calls. The intent's action, email and user info choose
 * the first step.
 */
package com.dradalor.vive.ui.createAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.core.models.myDradalor.UserInfoResponseModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoFragment;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInFragment;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoFragment;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoFragment;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoFragment;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedActivity;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity;

import javax.inject.Inject;

/**
 * Hosts the create-account steps as fragments in R.id.container. The first step is added without
 * a back stack entry and later steps are pushed onto it; each step reports its validity, which
 * enables Next.
 */
public class CreateAccountActivity extends BaseActivity implements CreateAccountContract.View,
        View.OnClickListener,
        EmailInfoFragment.EmailInfoValidationListener,
        ProfileInfoFragment.ProfileInfoValidationListener,
        OrganizationInfoFragment.OrganizationInfoActionListener,
        PasswordInfoFragment.PasswordInfoValidationListener {

    /**
     * Extras: a prefilled email (forgot-password flow, invitation) and the user info of an
     * invitation; the invitation itself comes as the intent action.
     */
    public static final String EMAIL_KEY = "email";
    public static final String USER_INFO_KEY = "user_info";

    /**
     * Package-private so the injector can assign it; null until inject runs in onCreate.
     */
    @Inject
    CreateAccountContract.Presenter<CreateAccountContract.View> mPresenter;

    private Toolbar mToolbar;
    private TextView mActionNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);

        mToolbar = findViewById(R.id.toolbar);
        mActionNext = findViewById(R.id.action_next);
        mActionNext.setOnClickListener(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        // The listener reads mPresenter only on click, by which time the injection further down
        // has run.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onBackBtnPressed();
            }
        });

        // Injection must come before the presenter is used below.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        // The email status check and account creation need a current app token.
        mPresenter.updateAppTokenAndAppData();
        // The organization step preselects the country from the device location.
        mPresenter.initiateLocationFetch();

        // Null unless the caller passed user info; when present it reaches the presenter before
        // the first step is chosen.
        UserInfoResponseModel userInfo = (UserInfoResponseModel) getIntent().getSerializableExtra(USER_INFO_KEY);
        if (userInfo != null) {
            mPresenter.setEmailResponseModel(userInfo);
        }
        // The action, email and user info may each be null; the presenter picks the first step
        // from them.
        mPresenter.loadInitialFragment(getIntent().getAction(), getIntent().getStringExtra(EMAIL_KEY), userInfo);
        hideKeyboardOnTappingOutside(findViewById(R.id.parentLayout));
    }

    /**
     * Routed to the presenter instead of the default handling, so Back follows the wizard's rules.
     */
    @Override
    public void onBackPressed() {
        mPresenter.onBackBtnPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with its request code, which the presenter uses to tell
        // results apart.
        mPresenter.handleNetworkReconnection(requestCode, resultCode);
    }

    @Override
    public void processLocationPermissionRequestResult(boolean acquired) {
        mPresenter.onLocationPermissionResult(acquired);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_next) {
            // findFragmentById returns the step now in the container, which tells the presenter
            // what Next means at this point.
            mPresenter.onNextActionClick(getSupportFragmentManager().findFragmentById(R.id.container));
        }
    }

    private void enableNext(boolean enabled) {
        mActionNext.setEnabled(enabled);
        mActionNext.setTextColor(getResources().getColor(enabled ? R.color.buttonBlueColor : R.color.buttonDisableColor));
    }

    /**
     * Next stays disabled on each new step until the step reports valid input.
     */
    private void showStep(Fragment fragment, boolean addToBackStack, int nextLabel) {
        enableNext(false);
        mActionNext.setVisibility(View.VISIBLE);
        mActionNext.setText(nextLabel);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A first step is added without a back stack entry, so Back from it finds an empty stack
        // and finishes the activity; pushed steps also get slide animations in both directions.
        if (addToBackStack) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
            fragmentTransaction.addToBackStack(null);
        }
        // Allowing state loss lets a step change that arrives after the state was saved go through
        // instead of throwing IllegalStateException; such a change may not survive a restore.
        fragmentTransaction.replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void showEmailInfoFragment() {
        showStep(EmailInfoFragment.newInstance(getIntent().getStringExtra(EMAIL_KEY)), false, R.string.create_account_next);
    }

    @Override
    public void showProfileInfoFragment(CreateUserRequestModel userInfo, boolean addToBackStack, boolean isFirstStep) {
        // addToBackStack is false when this step opens the flow, so Back from it leaves the
        // activity.
        showStep(ProfileInfoFragment.newInstance(userInfo), addToBackStack, R.string.create_account_next);
    }

    @Override
    public void showOrganizationInfoFragment(CreateUserRequestModel userInfo) {
        showStep(OrganizationInfoFragment.newInstance(userInfo), true, R.string.create_account_next);
    }

    @Override
    public void showPasswordInfoFragment() {
        // The last step relabels Next as the create action.
        showStep(PasswordInfoFragment.newInstance(), true, R.string.create_account_create);
    }

    /**
     * This step has its own sign-in button, so Next is hidden.
     */
    @Override
    public void showExistingUserSignInFragment(String email) {
        showStep(ExistingUserSignInFragment.newInstance(email), true, R.string.create_account_next);
        // Must follow showStep, which makes Next visible again.
        mActionNext.setVisibility(View.GONE);
    }

    @Override
    public void showAccountDeactivatedActivity() {
        startActivity(new Intent(this, AccountDeactivatedActivity.class));
    }

    @Override
    public void navigateToPrevScreen() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // popBackStack runs asynchronously, so the restored step is not yet in the container
            // when Next is reset below.
            getSupportFragmentManager().popBackStack();
            // The restored step reports its validity again once its view is rebuilt.
            enableNext(false);
            mActionNext.setVisibility(View.VISIBLE);
            mActionNext.setText(R.string.create_account_next);
        } else {
            finish();
            // Reverse slide, matching the way InitialSelectionActivity opens this screen.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    @Override
    public void startVerificationEmailActivity(String email) {
        Intent intent = new Intent(this, VerificationEmailActivity.class);
        intent.putExtra(VerificationEmailActivity.EMAIL_KEY, email);
        intent.putExtra(VerificationEmailActivity.LABEL_KEY, getString(R.string.create_account_verify_email_title));
        startActivity(intent);
        // Finishing removes the form from the stack, so Back from the verification screen does not
        // return to it.
        finish();
    }

    /**
     * The login page asks for the account itself, so the email is not passed on.
     */
    @Override
    public void startSignInActivityForSelectedUser(String email) {
        Intent intent = new Intent(this, ChromeCustomTabLoginActivity.class);
        // Clearing the task removes this activity and everything under it, leaving the login
        // screen as the task's only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    @Override
    public void triggerLocalyticsForUSRegion(String countryCode) {
        // Only the code "US" is recorded, as the Country attribute; any other code, or null,
        // records nothing.
        if ("US".equals(countryCode)) {
            DradalorAnalytics.addAttributeValues("Country", countryCode);
        }
    }

    @Override
    public void onEmailValidated(String emailAddress, boolean isValid) {
        // The presenter only ever receives addresses that passed validation; an invalid edit
        // leaves the last valid one in place.
        if (isValid) {
            mPresenter.updateEmailAddress(emailAddress);
        }
        enableNext(isValid);
    }

    @Override
    public void onProfileInfoValidated(boolean isValid) {
        enableNext(isValid);
    }

    @Override
    public void onOrganizationDetailsValidated(boolean isValid) {
        enableNext(isValid);
    }

    @Override
    public GeoLocationDataModel getGeoLocationData() {
        // Lets a step fragment read the presenter's location data through this host.
        return mPresenter.getGeoLocationData();
    }

    @Override
    public void onPasswordValidated(String password, boolean isValid) {
        // As with the email, only a valid password reaches the presenter.
        if (isValid) {
            mPresenter.updatePasswordInfo(password);
        }
        enableNext(isValid);
    }
}
