/*
 * Drives browser sign-in as a small state machine across activity callbacks. A launch without a
 * code checks the server or opens the login page. The redirect arrives through onCreate or
 * onNewIntent and hands the code to the presenter, which later calls back afterLogin,
 * shouldStartSeviceApproval or one of the start methods. The flags mIsWaitingForRedirect,
 * mIsCodeReceived and mIsWaitingForResult let onStop and onResume tell a closed login page apart
 * from this activity's own child screens. Every exit either clears the task or goes through
 * leaveLogin.
 */
package com.dradalor.vive.ui.myDradalor.AkamaiLogin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.data.prefs.OneTrustUserPrefInfo;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.initialSetup.InitialSetupActivity;
import com.dradalor.vive.ui.myDradalor.serviceApproval.DradalorServiceApprovalActivity;
import com.dradalor.vive.ui.myProfile.EditProfileWebActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity;
import com.dradalor.vive.utils.AuthUtils;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.PostLoginRedirection;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

/**
 * Signs the user in through the login page in a Custom Tab. The page redirects to
 * appauth://oauth.example?code=..., which reaches this single-task activity again through its
 * intent filter; the code is then exchanged for the user's tokens.
 */
public class ChromeCustomTabLoginActivity extends BaseActivity implements ChromeCustomTabLoginContract.View {

    /**
     * Extra naming the screen (a PostLoginRedirection name) to open once signed in.
     */
    public static final String LOGIN_FLOW_KEY = "login_for_user_profile_flow";
    /**
     * Boolean extra telling MyProjectsActivity the user has just signed in.
     */
    private static final String FRESH_LOGIN_KEY = "fresh login";
    private static final String CODE_PARAM = "code";

    /**
     * DradalorServiceApprovalActivity sets this result code only when the user continues.
     */
    private static final int REQUEST_SERVICE_APPROVAL = 1;
    private static final int RESULT_SERVICE_APPROVED = 199;

    @Inject
    ChromeCustomTabLoginContract.Presenter<ChromeCustomTabLoginContract.View> loginPresenter;

    @Inject
    AppPreferences appPreferences;

    @Inject
    AuthPreferences authPreferences;

    @Inject
    ILocationInteractor locationInteractor;

    /**
     * Comes from LOGIN_FLOW_KEY; null or any name other than FromProfileDetails sends afterLogin
     * to the projects screen.
     */
    private String mPostLoginRedirection;
    /**
     * Held from shouldStartSeviceApproval until the approval screen returns, when
     * saveConsentAndFinishLogin uses them.
     */
    private String mApprovalEmail;
    private OneTrustUserPrefInfo mApprovalUserInfo;

    /**
     * Set when this screen stops while the login page is open, so a return without a code means
     * the user closed the page.
     */
    private boolean mIsWaitingForRedirect;
    /**
     * Once set, onStop no longer arms the redirect wait, so leaving while the code is exchanged
     * does not end the sign-in on return.
     */
    private boolean mIsCodeReceived;
    /**
     * True while this activity's own approval or disconnection screen is open, so the stop that
     * screen causes is not mistaken for the login page.
     */
    private boolean mIsWaitingForResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        loginPresenter.setView(this);
        loginPresenter.onCreate();

        mPostLoginRedirection = getIntent().getStringExtra(LOGIN_FLOW_KEY);
        // A fresh instance can be the redirect target itself; in that case the code is handled
        // here and nothing is loaded.
        if (!handleRedirect(getIntent())) {
            // Without a network the login page path opens the disconnection screen, which retries
            // the page on return; the service check alone would do nothing offline.
            if (ConnectionUtils.isNetworkConnected(this)) {
                loginPresenter.checkUMServerStatus();
            } else {
                loginPresenter.loadUrlOnChromeCustomTab();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest redirect.
        setIntent(intent);
        handleRedirect(intent);
    }

    /**
     * Returns true when the intent is the login page's redirect with an authorization code.
     */
    private boolean handleRedirect(Intent intent) {
        Uri data = intent.getData();
        // A missing URI and a URI without the parameter both give null, and so false.
        String code = data != null ? data.getQueryParameter(CODE_PARAM) : null;
        if (code == null) {
            return false;
        }
        mIsCodeReceived = true;
        mIsWaitingForRedirect = false;
        loginPresenter.signIn(code);
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Opening the login page stops this activity; the flag is set only when the stop is not
        // caused by finishing, a received code or a child screen.
        if (!isFinishing() && !mIsCodeReceived && !mIsWaitingForResult) {
            mIsWaitingForRedirect = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back with the flag still set means the page closed without a redirect, since
        // onNewIntent, which runs before onResume, would have cleared it.
        if (mIsWaitingForRedirect) {
            mIsWaitingForRedirect = false;
            leaveLogin();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down.
        loginPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first, since every result means the child screen has closed.
        mIsWaitingForResult = false;
        if (requestCode == REQUEST_SERVICE_APPROVAL) {
            onServiceApprovalResult(resultCode == RESULT_SERVICE_APPROVED);
        } else if (resultCode == RESULT_OK) {
            loginPresenter.handleNetworkReconnection(requestCode, resultCode);
        } else {
            // The user left the disconnection screen without a connection.
            leaveLogin();
        }
    }

    @Override
    public void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title) {
        // Set before launching so the onStop that follows does not arm the redirect wait.
        mIsWaitingForResult = true;
        super.startNetworkDisconnectionActivityForResult(requestCode, disconnectionText, title);
    }

    /**
     * Goes back to where a signed-out user starts, or to the projects of a user who is still
     * signed in (the profile flow).
     */
    private void leaveLogin() {
        // When another activity lies below, finishing alone reveals it; only a task root has to
        // open a destination first.
        if (isTaskRoot()) {
            if (AuthUtils.getAccount(this) != null) {
                startActivity(new Intent(this, MyProjectsActivity.class));
            } else {
                showInitialSelectionActivity();
            }
        }
        finish();
    }

    @Override
    public void startInitialSetUpActivity() {
        Intent intent = new Intent(this, InitialSetupActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Opened without an email, so the screen shows the inactive-user text.
     */
    @Override
    public void startVerificationEmailActivity() {
        Intent intent = new Intent(this, VerificationEmailActivity.class);
        // The cast picks the String overload of putExtra, which a bare null would leave ambiguous.
        intent.putExtra(VerificationEmailActivity.LABEL_KEY, (String) null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void afterLogin() {
        Intent intent;
        if (PostLoginRedirection.FromProfileDetails.name().equals(mPostLoginRedirection)) {
            intent = new Intent(this, EditProfileWebActivity.class);
        } else {
            intent = new Intent(this, MyProjectsActivity.class);
            intent.putExtra(FRESH_LOGIN_KEY, true);
        }
        // Clearing the task removes the login screens, so Back from the destination leaves the
        // app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Outside the Americas region (or without a known country) the user is asked for consent
     * first; inside it the current choices stand and can be changed in advanced settings.
     */
    @Override
    public void shouldStartSeviceApproval(String countryCode, String email, OneTrustUserPrefInfo userInfo) {
        mApprovalEmail = email;
        mApprovalUserInfo = userInfo;
        // A null country code always goes to the approval screen.
        if (countryCode == null || LocationUtils.isServiceApprovalRequired(countryCode)) {
            mIsWaitingForResult = true;
            startActivityForResult(new Intent(this, DradalorServiceApprovalActivity.class), REQUEST_SERVICE_APPROVAL);
        } else {
            saveConsentAndFinishLogin(false);
        }
    }

    /**
     * Going back from the approval screen abandons the sign-in, so the new session is dropped.
     */
    private void onServiceApprovalResult(boolean isApproved) {
        if (isApproved) {
            saveConsentAndFinishLogin(true);
        } else {
            AuthUtils.performLogout(getApplicationContext());
            leaveLogin();
        }
    }

    /**
     * Stores the user's consent record with the choices now in the preferences (the approval
     * screen writes them there) and sends the allowed purposes to the consent service.
     */
    private void saveConsentAndFinishLogin(boolean isApprovalShown) {
        // Without a stored record, an empty one is filled in.
        OneTrustUserPrefInfo userInfo = mApprovalUserInfo != null ? mApprovalUserInfo : new OneTrustUserPrefInfo();
        userInfo.setDataSendApprovalShown(isApprovalShown);
        userInfo.setUsageDataAllowed(appPreferences.isUsageDataSendingAllowed());
        userInfo.setCrashReportingAllowed(appPreferences.isCrashReportingAllowed());
        userInfo.setChangedUsageDataTimeStamp(Utils.currentTimeStamp());
        userInfo.setChangedCrashReportTimeStamp(Utils.currentTimeStamp());
        if (isApprovalShown) {
            // Raised only when the approval screen was shown, so the path without approval leaves
            // the stored flag as it was.
            appPreferences.setDataSendingApprovalShown(true);
        }
        appPreferences.saveUserDetail(mApprovalEmail, userInfo);
        // With both kinds of data sending off, nothing is sent to the consent service, though the
        // record is still saved.
        if (appPreferences.isUsageDataSendingAllowed() || appPreferences.isCrashReportingAllowed()) {
            loginPresenter.performOneTrustConsent();
        }
        // afterLogin runs whether or not the consent call was made.
        afterLogin();
    }
}
