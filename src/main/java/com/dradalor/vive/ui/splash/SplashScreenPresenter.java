/*
 * Runs the launch sequence behind the splash screen and sends the user to the right next screen.
 * setUi chooses between first-time setup and the normal flow. handleAccountStatus removes stale
 * accounts, refreshes the auth token and continues the launch. verifyCode and getServiceInfo
 * handle verification codes and invitation links. Both routes converge on
 * checkInternetConnectivityForLaunchOperations, which matches the local usage-data and
 * crash-reporting choices against the remote consent state before opening the projects screen.
 * mVerificationCode and mUserEmail are written by the early steps and read by later callbacks, so
 * those steps must run in the order shown. When a signed-in user is offline, the presenter opens
 * the projects screen directly.
 */
package com.dradalor.vive.ui.splash;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.IAppInteractor;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConnectionPointStatusContentResponseModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConnectionPointStatusResponseModel;
import com.dradalor.vive.core.models.myDradalor.PurposesModel;
import com.dradalor.vive.core.models.myDradalor.UserBasicProfileModel;
import com.dradalor.vive.core.models.myDradalor.UserInfoRequestModel;
import com.dradalor.vive.core.models.myDradalor.UserInfoResponseModel;
import com.dradalor.vive.core.models.myDradalor.UserProfileResponseModel;
import com.dradalor.vive.core.models.myDradalor.VerificationCodeRequestModel;
import com.dradalor.vive.core.models.myDradalor.VerificationStatusDataModel;
import com.dradalor.vive.core.models.myDradalor.VerificationStatusModel;
import com.dradalor.vive.core.models.myDradalor.VerifyUserDataModel;
import com.dradalor.vive.core.models.myDradalor.VerifyUserResponseModel;
import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.data.network.vive.providers.OneTrustConsentAsyncTask;
import com.dradalor.vive.data.network.vive.providers.OneTrustConsentWithdrawnAsyncTask;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.data.prefs.CellularDataApprovalUserPref;
import com.dradalor.vive.data.prefs.OneTrustUserPrefInfo;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.ui.verificationStatus.VerificationDataModel;
import com.dradalor.vive.utils.AuthUtils;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.TitleUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Every navigation goes through the generic view contract, and most hand-offs call destroy on the
 * view right after starting the next screen.
 */
public class SplashScreenPresenter<V extends SplashScreenContract.View> extends BasePresenter<V>
        implements SplashScreenContract.Presenter<V> {

    /**
     * Passed to showInternetNotAvailDialog so the view can tell that verifyCode found no
     * connection, as distinct from GET_SERVICE_INFO, which marks the same case in getServiceInfo.
     */
    public static final int VERIFICATION_CODE = 2;
    public static final int GET_SERVICE_INFO = 4;

    private static final String TAG = SplashScreenPresenter.class.getSimpleName();
    /**
     * handleVerificationCodeResponse compares these with the request type of a code check: 0 leads
     * to verifyUser, while 1, 3 and any other value go to showSignInOrProjectsActivity.
     */
    private static final int REQUEST_TYPE_VERIFY_ACCOUNT = 0;
    private static final int REQUEST_TYPE_RESET_PASSWORD = 1;
    private static final int REQUEST_TYPE_INVITATION = 3;

    /**
     * Holds the application context, which is used for account lookups, string resources, toasts
     * and the ConnectionUtils checks. handleAccountStatus also casts it to the application class
     * to clear the local database.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private Context mContext;

    @SuppressWarnings("FieldCanBeLocal")
    private IAppInteractor mAppInteractor;

    @SuppressWarnings("FieldCanBeLocal")
    private IAccountVerificationInteractor mAccountVerificationInteractor;

    @SuppressWarnings("FieldCanBeLocal")
    private IVsfInteractor mVsfInteractor;

    @SuppressWarnings("FieldCanBeLocal")
    private IUserInfoInteractor mUserInfoInteractor;

    @SuppressWarnings("FieldCanBeLocal")
    private ILocationInteractor mLocationInteractor;

    /**
     * The hosting activity, used by the inherited connectivity check and for removing a stale
     * account. onDestroy sets it to null.
     */
    private Activity mActivity;

    /**
     * OnAuthTokenAcquired uses this to store a refreshed token on the signed-in account.
     */
    private AccountManager mAccountManager;

    /**
     * Holds the signed-in email and bearer token. That email keys the per-user consent record and
     * goes with every consent request.
     */
    private AuthPreferences mAuthPreferences;
    private AppPreferences mAppPreferences;
    /**
     * Saved by verifyCode so that verifyUser can send the same code again after the status check
     * succeeds.
     */
    private String mVerificationCode;
    /**
     * Set from the invitation's user info or from a verify-account code result.
     * initiateLoginFlowForUser compares it with the stored email, and an expired-link result shows
     * it.
     */
    private String mUserEmail;

    /**
     * The last user info received for an invitation link.
     */
    private UserInfoResponseModel mEmailInfoResponseModel;
    /**
     * The last code check result. Its email and request type feed the logout confirmation when
     * someone is already signed in.
     */
    private VerificationStatusDataModel mVerificationStatusDataModel;

    @Inject
    public SplashScreenPresenter(@ApplicationContext Context context, Activity activity, IUserInfoInteractor iUserInfoInteractor,
                                 IAppInteractor appInteractor, IAccountVerificationInteractor
                                         accountVerificationInteractor, IVsfInteractor iVsfInteractor,ILocationInteractor iLocationInteractor) {
        mContext = context;
        mActivity = activity;
        mAppInteractor = appInteractor;
        mAccountVerificationInteractor = accountVerificationInteractor;
        mVsfInteractor = iVsfInteractor;
        // The account manager and both preference stores are built from the application context
        // here rather than injected.
        mAccountManager = AccountManager.get(context);
        mAuthPreferences = new AuthPreferences(context);
        mAppPreferences = new AppPreferences(context);
        mLocationInteractor = iLocationInteractor;
        mUserInfoInteractor = iUserInfoInteractor;
    }

    @Override
    public void setUi() {
        // Setup comes first whenever the EULA is still pending; otherwise the normal launch flow
        // runs.
        if (isInitialSetupPending()) {
            getView().startInitialSetupFlow();
        }else {
            getView().startNormalExecutionFlow();
        }
    }

    @Override
    public boolean isInitialSetupPending() {
        // True if the EULA pop-up was never shown, or if the accepted version differs from the
        // build's EULA version. A newer EULA therefore sends an earlier acceptor through setup
        // again.
        return !mAppPreferences.isEulaPopUpIsAlreadyShown() || !UiUtils.isVersionMatchingBuildEulaVersion(mAppPreferences.getAcceptedEulaVersion());
    }


    @Override
    public void checkInternetConnectivityForLaunchOperations() {
        // When connected, the user role is fetched only if none is stored, the per-user consent
        // record is refreshed, and consent reconciliation runs, which ends on the projects screen.
        // When offline, the projects screen opens at once.
        checkInternetConnection(mActivity, new ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isConnected) {
                if (isConnected) {
                    if (mAppPreferences.getUserRole() == null) {
                        // fetchProfileInfo is not waited for: the steps below start right after
                        // its request is issued, and the role is stored only when that callback
                        // succeeds.
                        fetchProfileInfo();
                    }
                    setDataForLoggedInUser();
                    getUserInfo(mAuthPreferences.getUserEmail());
                }else {
                    getView().startMyProjectsActivity();
                    getView().destroy();
                }
            }
        });
    }


    /**
     * Picks the consent record to reconcile: the stored per-user entry if there is one, otherwise
     * a record built from the global flags. The built record has null change times, so
     * isConsentTransactionTimeLatest returns true for every purpose and the server state wins.
     */
    private void getUserInfo(String userEmail){
        OneTrustUserPrefInfo oneTrustUserPrefInfo;
        if (mAppPreferences.getUserDetails(userEmail) != null){
            oneTrustUserPrefInfo = mAppPreferences.getUserDetails(userEmail);
        }else {
            oneTrustUserPrefInfo = new OneTrustUserPrefInfo();
            oneTrustUserPrefInfo.setDataSendApprovalShown(mAppPreferences.isDataSendingApprovalShown());
            oneTrustUserPrefInfo.setCrashReportingAllowed(mAppPreferences.isCrashReportingAllowed());
            oneTrustUserPrefInfo.setUsageDataAllowed(mAppPreferences.isUsageDataSendingAllowed());
            // A null time stamp means no local change is known. The server state then takes
            // precedence for that purpose.
            oneTrustUserPrefInfo.setChangedCrashReportTimeStamp(null);
            oneTrustUserPrefInfo.setChangedUsageDataTimeStamp(null);
        }


        checkOneTrustCollectionPointStatus(oneTrustUserPrefInfo);
    }

    @Override
    public void handleAccountStatus() {
        // Three cases: app data was cleared, no account exists, or an account exists and the
        // session is refreshed.
        Account account = AuthUtils.getAccount(mContext);

        if (mAppPreferences.isAppDataCleared()) {
            if (account != null) {
                //In case app data is deleted, remove previous account from system
                AccountManager.get(mActivity).removeAccountExplicitly(account);
            }
            // The flag is reset before navigating, so the stale account is removed only once after
            // each clear.
            mAppPreferences.setAppDataCleared(false);
            navigateToSignInActivityViaPrivacyCheck();
        } else if (account == null) {
            ((ViveApp)mContext).clearDataBase();
            navigateToSignInActivityViaPrivacyCheck();
        } else {

            // new Handler() binds to the calling thread's looper, so this branch needs a looper
            // thread. The result listener then decides between refreshing the token and an offline
            // launch.
            ConnectionUtils.checkInternetConnection(mContext, new Handler(), new ConnectionUtils.ConnectionCheckResultListener() {
                @Override
                public void onConnectionCheckResult(boolean isConnected) {
                    if (isConnected) {
                        //New login or session, should update AppToken and AppData
                        mAppInteractor.updateAppTokenAndAppData();
                        // The new token arrives in OnAuthTokenAcquired, which stores it and
                        // continues the launch flow.
                        AuthUtils.invalidateCurrAccAndGetNewToken(mContext, new OnAuthTokenAcquired());
                    } else if (isViewAttached()) {
                        getView().startMyProjectsActivity();
                        getView().destroy();
                    }
                }
            });


        }
    }

    @Override
    public void verifyCode(String verificationCode) {
        // Stored in a field because verifyUser sends this same code again once the check succeeds.
        mVerificationCode = verificationCode;
        VerificationCodeRequestModel verificationCodeRequestModel = new VerificationCodeRequestModel();
        verificationCodeRequestModel.setVerificationCode(mVerificationCode);

        ConnectionUtils.checkInternetConnection(mContext, new Handler(), new ConnectionUtils.ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isConnected) {
                if (isConnected) {
                    // A successful result goes to processVerificationCodeResponse. Any error falls
                    // back to sign-in or projects, depending on whether an account exists.
                    mAccountVerificationInteractor.checkVerificationCode(
                            verificationCodeRequestModel, createInteractorCallbackImpl(new InteractorCallback<VerificationStatusModel>() {
                                @Override
                                public void onSuccess(VerificationStatusModel model) {
                                    ViveLog.d(TAG, "onSuccess: " + model.toString());
                                    processVerificationCodeResponse(model);
                                }

                                @Override
                                public void onError(@NonNull ErrorModel errorModel) {
                                    ViveLog.e(TAG, "onError: " + errorModel.getErrorMessage());
                                    showSignInOrProjectsActivity();
                                }
                            }));
                } else {
                    // Nothing continues from here; the dialog receives VERIFICATION_CODE and any
                    // further action is up to the view.
                    getView().showInternetNotAvailDialog(VERIFICATION_CODE);
                }
            }
        });
    }

    @Override
    public void getServiceInfo(String verificationcode) {

        ConnectionUtils.checkInternetConnection(mContext, new Handler(), new ConnectionUtils.ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isConnected) {
                if (isConnected) {
                    mVsfInteractor.getServiceInfo(
                            createInteractorCallbackImpl(new InteractorCallback<ServiceInfoVSFModel>() {
                                @Override
                                public void onSuccess(ServiceInfoVSFModel model) {
                                    ViveLog.d(TAG, "onSuccess: "+model.toString());
                                    getUserInfo(model.getUser(), verificationcode);
                                }

                                @Override
                                public void onError(@NonNull ErrorModel model) {
                                    ViveLog.e(TAG, "onError: " + model);
                                    showSignInOrProjectsActivity();
                                }
                            }));

                }else {
                    getView().showInternetNotAvailDialog(GET_SERVICE_INFO);
                }
            }
        });
    }



    @Override
    public void onLogoutConfirm() {
        // Shows progress and asks the view to sync the current user's data. A failed sync shows
        // the sync-failed dialog through onSyncFailed.
        getView().showProgressDialog();
        getView().syncCurrentUserData();
    }

    @Override
    public void onLogoutCancel() {
        //user does not want to logout. He decided to cancel this operation so we will open MyProject activity
        getView().startMyProjectsActivity();
        getView().destroy();
    }

    @Override
    public void onSyncFailed() {
        // Cancelling this dialog goes through onSyncFailedCancel and ends on the projects screen.
        getView().showSyncFailedDialog();
    }


    @Override
    public void onSyncFailedCancel() {
        //user does not want to logout. He decided to cancel this operation so we will open MyProject activity
        onLogoutCancel();
    }

    /**
     * The user id comes from the service info response, and the link is sent inside the request
     * model. The response is routed by processUserInfoResponse.
     */
    private void getUserInfo(String userId, String verificationLink) {
        UserInfoRequestModel userInfoRequestModel = new UserInfoRequestModel();
        userInfoRequestModel.setLink(verificationLink);
        mVsfInteractor.getUserInfo(userId, userInfoRequestModel, createInteractorCallbackImpl(new InteractorCallback<UserInfoResponseModel>() {
            @Override
            public void onSuccess(UserInfoResponseModel model) {
                ViveLog.d(TAG, "onSuccess: " + model.toString());
                processUserInfoResponse(model);
            }

            @Override
            public void onError(@NonNull ErrorModel model) {
                ViveLog.e(TAG, "onError: " + model);
                showSignInOrProjectsActivity();
            }
        }));
    }

    private void processUserInfoResponse(UserInfoResponseModel userInfoResponseModel) {
        mEmailInfoResponseModel = userInfoResponseModel;
        //save the user email for later use.
        mUserEmail = mEmailInfoResponseModel.getEmail();

        //If a user is already logged in, check whether the email of the link belongs to the logged user.
        Account account = AuthUtils.getAccount(mContext);

        // The comparison ignores letter case, so emails that differ only in case count as the same
        // user. A real mismatch asks for logout confirmation with REQUEST_TYPE_INVITATION instead
        // of routing.
        if (account != null && !account.name.equalsIgnoreCase(mEmailInfoResponseModel.getEmail())) {
            //If email of link is not same user which is logged, asking logged out confirmation from user.
            getView().showLogoutConfirmDialog(mEmailInfoResponseModel.getEmail(), REQUEST_TYPE_INVITATION);
        } else {
            handleUserInfoResponse(mEmailInfoResponseModel);
        }

    }

    // Route the user as per userStatus.
    private void handleUserInfoResponse(UserInfoResponseModel mEmailInfoResponseModel) {
        int userStatus = mEmailInfoResponseModel.getUserStatus();
        // Statuses 0 and 1, and any unlisted value, go through showSignInOrProjectsActivity.
        // Status 2 opens the deactivated-account screen and destroys the view. Status 3 starts
        // initiateLoginFlowForUser. Status 4 opens initial selection without destroying the view.
        switch (userStatus) {
            case 0:
            case 1:
                showSignInOrProjectsActivity();
                break;
            case 2:
                getView().showAccountDeactivatedActivity();
                getView().destroy();
                break;
            case 4:
                startSignInActivityWithClearStack();
                break;
            case 3:
                initiateLoginFlowForUser();
                break;
            default:
                showSignInOrProjectsActivity();
                break;
        }
    }

    @Override
    public void showSignInOrProjectsActivity() {
        // With no account, opens initial selection. With an account, runs the connected launch
        // steps, which fall back to projects when offline.
        if (AuthUtils.getAccount(mContext) == null) {
            startSignInActivityWithClearStack();
        } else {
            checkInternetConnectivityForLaunchOperations();
        }
    }

    private void initiateLoginFlowForUser() {
        // No account: initial selection opens and the view is destroyed. For example, status 3 on
        // a fresh install ends here.
        if (AuthUtils.getAccount(mContext) == null) {
            getView().startInitialSelectionActivity();
            getView().destroy();
        } else if (mUserEmail.equals(mAuthPreferences.getUserEmail())) {
            // The launch steps run only while the view is attached. Otherwise the splash just
            // stops here.
            if (isViewAttached()) {
                checkInternetConnectivityForLaunchOperations();
            }
        } else {
            // A different signed-in user: the view syncs that user's data, as after a logout
            // confirmation but without a progress dialog.
            getView().syncCurrentUserData();
        }
    }


    private void startSignInActivityWithClearStack() {
        // Only starts initial selection. Unlike navigateToSignInActivityViaPrivacyCheck, it leaves
        // the view alive.
        getView().startInitialSelectionActivity();
    }

    private void processVerificationCodeResponse(VerificationStatusModel model) {
        // Stored before the account check so that both the logout dialog and the normal handling
        // see the same data.
        mVerificationStatusDataModel = model.getData();
        // If any user is already logged in we do not process the email verification
        if (AuthUtils.getAccount(mContext) != null) {
            // While any account is signed in, the code is not handled now; the user is asked to
            // confirm logout for the link's email and request type.
            getView().showLogoutConfirmDialog(mVerificationStatusDataModel.getEmail(),
                    mVerificationStatusDataModel.getRequestType());
            return;
        }

        handleVerificationCodeResponse(mVerificationStatusDataModel);
    }

    private void handleVerificationCodeResponse(VerificationStatusDataModel verificationStatusDataModel) {
        switch (verificationStatusDataModel.getRequestType()) {
            case REQUEST_TYPE_VERIFY_ACCOUNT:
                // Stored so that a status 5 result from verifyUser can show this email. verifyUser
                // itself sends the saved mVerificationCode.
                mUserEmail = verificationStatusDataModel.getEmail();
                verifyUser();
                break;

            // default is listed before the explicit cases, so any unknown request type is routed
            // the same way as reset-password and invitation.
            default:
            case REQUEST_TYPE_RESET_PASSWORD:
            case REQUEST_TYPE_INVITATION:
                showSignInOrProjectsActivity();
        }
    }

    private void onResetPasswordLinkExpired(String userEmail) {
        // Builds a failed reset-password result for the given email, with the expired-link
        // message. It then opens the status screen with a cleared stack and does not destroy the
        // view.
        VerificationDataModel verificationDataModel = new VerificationDataModel();
        verificationDataModel.setMessage(mContext.getString(R.string.A_1283));
        verificationDataModel.setRequestType(REQUEST_TYPE_RESET_PASSWORD);
        verificationDataModel.setSuccess(false);
        verificationDataModel.setEmail(userEmail);

        getView().startVerificationStatusActivityWithClearStack(verificationDataModel);
    }

    @Override
    public void onDestroy() {
        // Drops the activity reference before the base presenter's own cleanup.
        mActivity = null;
        super.onDestroy();
    }

    private void verifyUser() {
        // Sends the code saved by verifyCode, this time to verify the user. Any error sends the
        // user to initial selection.
        VerificationCodeRequestModel verificationCodeRequestModel = new VerificationCodeRequestModel();
        verificationCodeRequestModel.setVerificationCode(mVerificationCode);
        mAccountVerificationInteractor.verifyUser(
                verificationCodeRequestModel, createInteractorCallbackImpl(new InteractorCallback<VerifyUserResponseModel>() {
                    @Override
                    public void onSuccess(VerifyUserResponseModel model) {
                        processVerifyUserResponse(model);
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        ViveLog.e(TAG, "onError: " + errorModel.getErrorMessage());
                        startSignInActivityWithClearStack();
                    }
                }));
    }

    private void processVerifyUserResponse(VerifyUserResponseModel model) {
        VerifyUserDataModel verifyUserDataModel = model.getData();

        // A response with no data is handled like approval status 0.
        if (verifyUserDataModel == null) {
            startSignInActivityWithClearStack();
            return;
        }

        // Statuses 1 and 2 show a success screen, each with its own message and the email from the
        // response. Statuses 3 and 4 show a toast, then open initial selection. Status 5 shows an
        // expired-link failure. Any other value does nothing, so the splash stays as it is.
        switch (verifyUserDataModel.getUserApprovalStatus()) {
            case 0:
                startSignInActivityWithClearStack();
                break;
            case 1:
                startVerificationActivity(mContext.getString(R.string.A_1270), verifyUserDataModel.getUserEmail(), true);
                break;
            case 2:
                startVerificationActivity(mContext.getString(R.string.A_1279), verifyUserDataModel.getUserEmail(), true);
                break;
            case 3:
                String message = mContext.getString(R.string.user_not_exist);
                UiUtils.showToastShort(mContext, message);
                startSignInActivityWithClearStack();
                break;
            case 4:
                String failureMessage = mContext.getString(R.string.A_1500);
                UiUtils.showToastShort(mContext, failureMessage);
                startSignInActivityWithClearStack();
                break;
            case 5:
                // This uses mUserEmail from the code check, not the email in this response.
                startVerificationActivity(mContext.getString(R.string.link_expired), mUserEmail, false);
                break;
            default :
                break;
        }

    }


    private void startVerificationActivity(String message, String userEmail, boolean success) {
        // Always marks the request type as account verification, then destroys the view after
        // starting the status screen.
        VerificationDataModel verificationStatusModel = new VerificationDataModel();
        verificationStatusModel.setMessage(message);
        verificationStatusModel.setEmail(userEmail);
        verificationStatusModel.setSuccess(success);
        verificationStatusModel.setRequestType(REQUEST_TYPE_VERIFY_ACCOUNT);
        getView().startVerificationStatusActivityWithClearStack(verificationStatusModel);
        getView().destroy();
    }

    private void navigateToSignInActivityViaPrivacyCheck() {
        // Opens initial selection and destroys the view. handleAccountStatus uses it after a data
        // clear or when no account exists.
        getView().startInitialSelectionActivity();
        getView().destroy();
    }

    private void checkOneTrustCollectionPointStatus(OneTrustUserPrefInfo oneTrustUserPrefInfo){
        // Fetches the remote consent state for the signed-in email. An error opens projects
        // without changing any flag.
        mUserInfoInteractor.oneTrustCollectionPointStatus(mAuthPreferences.getUserEmail(), createInteractorCallbackImpl(new InteractorCallback<OneTrustConnectionPointStatusContentResponseModel>() {
            @Override
            public void onSuccess(OneTrustConnectionPointStatusContentResponseModel response) {
                // Only a response with exactly one content entry is reconciled. A null content
                // array, or any other count, takes the else branch further down.
                if (response.getContent() != null && response.getContent().length == 1) {
                    OneTrustConnectionPointStatusResponseModel responseModel = response.getContent()[0];
                    // When the purposes list is null, nothing is reconciled and the launch goes
                    // straight on to the projects screen.
                    if (responseModel.getPurposes() != null) {
                        // Set when a locally kept consent has to be sent again
                        boolean isConsentUpdateRequired = false;
                        // For each purpose, the remote status and time are weighed against the
                        // local flag and change time. If the remote time is later, or no local
                        // change is known, the remote status is applied and copied into the
                        // record. Otherwise the local choice stands: a local "off" is withdrawn
                        // remotely, and a local "on" is queued for resending.
                        for (int position = 0; position < responseModel.getPurposes().size(); position++) {
                            // This id is the one performOneTrustConsent sends for usage data.
                            // Every other purpose id in the list is handled by the crash-reporting
                            // branch below.
                            if ("69e119eb-fc2d-4f18-b992-3fe91743462f".equals(responseModel.getPurposes().get(position).getId())) {
                                if("ACTIVE".equalsIgnoreCase(responseModel.getPurposes().get(position).getStatus())){

                                    // Trace: remote ACTIVE with a local change older than the
                                    // remote transaction gives true, so usage data sending is
                                    // turned on and the record is marked as allowed.
                                    if (isConsentTransactionTimeLatest(responseModel.getPurposes().get(position).getLastTransactionDate(),oneTrustUserPrefInfo.getChangedUsageDataTimeStamp()) ){
                                        getView().setAppDataSending(true);
                                        oneTrustUserPrefInfo.setUsageDataAllowed(true);

                                    }else if (!oneTrustUserPrefInfo.isUsageDataAllowed()){
                                        getView().setAppDataSending(false);
                                        performOneTrustConsentWithdrawal("69e119eb-fc2d-4f18-b992-3fe91743462f");
                                    }else {
                                        getView().setAppDataSending(true);
                                        isConsentUpdateRequired = true;
                                    }
                                }else {
                                    // For an inactive remote purpose the same checks run mirrored:
                                    // a newer remote time turns sending off, and otherwise the
                                    // local choice decides between resending and withdrawing.
                                    if (isConsentTransactionTimeLatest(responseModel.getPurposes().get(position).getLastTransactionDate(),oneTrustUserPrefInfo.getChangedUsageDataTimeStamp()) ){
                                        getView().setAppDataSending(false);
                                        oneTrustUserPrefInfo.setUsageDataAllowed(false);
                                    }else if (oneTrustUserPrefInfo.isUsageDataAllowed()){
                                        getView().setAppDataSending(true);
                                        isConsentUpdateRequired = true;
                                    }else {
                                        getView().setAppDataSending(false);
                                        performOneTrustConsentWithdrawal("69e119eb-fc2d-4f18-b992-3fe91743462f");
                                    }
                                }
                            } else {
                                if ("ACTIVE".equalsIgnoreCase(responseModel.getPurposes()
                                        .get(position).getStatus())) {

                                    // The crash-reporting branch follows the same three outcomes,
                                    // using the crash-report change time instead of the usage-data
                                    // one.
                                    if (isConsentTransactionTimeLatest(responseModel.getPurposes().get(position).getLastTransactionDate(),oneTrustUserPrefInfo.getChangedCrashReportTimeStamp()) ) {
                                        getView().setCrashReporting(true);
                                        oneTrustUserPrefInfo.setCrashReportingAllowed(true);
                                    }else if (!oneTrustUserPrefInfo.isCrashReportingAllowed()){
                                        getView().setCrashReporting(false);
                                        performOneTrustConsentWithdrawal("992ad713-143e-4c36-861b-510e1bd8287f");
                                    }else {
                                        getView().setCrashReporting(true);
                                        isConsentUpdateRequired = true;
                                    }

                                } else {
                                    // Remote inactive: a newer remote time turns crash reporting
                                    // off. Otherwise a local "off" is withdrawn again and a local
                                    // "on" is kept and queued for resending.
                                    if (isConsentTransactionTimeLatest(responseModel.getPurposes().get(position).getLastTransactionDate(),oneTrustUserPrefInfo.getChangedCrashReportTimeStamp()) ) {
                                        getView().setCrashReporting(false);
                                        oneTrustUserPrefInfo.setCrashReportingAllowed(false);
                                    }else if (!oneTrustUserPrefInfo.isCrashReportingAllowed()){
                                        getView().setCrashReporting(false);
                                        performOneTrustConsentWithdrawal("992ad713-143e-4c36-861b-510e1bd8287f");
                                    }else {
                                        getView().setCrashReporting(true);
                                        isConsentUpdateRequired = true;
                                    }

                                }
                            }
                        }
                        // A single consent request after the loop covers every purpose flagged for
                        // resending. Navigation then continues without waiting for that task.
                        if (isConsentUpdateRequired)
                        performOneTrustConsent();
                        getView().startMyProjectsActivity();
                        getView().destroy();
                    } else {
                        getView().startMyProjectsActivity();
                        getView().destroy();
                    }
                }else {
                    // Without a single status entry, consent is sent only if at least one global
                    // flag is on.
                    if (mAppPreferences.isUsageDataSendingAllowed() || mAppPreferences.isCrashReportingAllowed())
                    performOneTrustConsent();
                    getView().startMyProjectsActivity();
                    getView().destroy();
                }
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                getView().startMyProjectsActivity();
                getView().destroy();
            }
        }));
    }

    private void performOneTrustConsentWithdrawal(@NonNull String purposeId){
        // Starts one background task per withdrawn purpose, carrying the signed-in email. Its
        // outcome is not awaited or checked here.
        new OneTrustConsentWithdrawnAsyncTask(mAuthPreferences.getUserEmail(),mUserInfoInteractor,purposeId).execute();
    }

    /**
     * The list is built from the global preference flags, not from the reconciled record. For
     * example, usage data on and crash reporting off gives a one-item list with the usage-data id.
     */
    public void performOneTrustConsent(){
        // Prepare request model for one trust API.
        List<PurposesModel> purposesModelList = new ArrayList<>();
        if (mAppPreferences.isUsageDataSendingAllowed()){
            PurposesModel usageDataAllowed = new PurposesModel();
            usageDataAllowed.setId("69e119eb-fc2d-4f18-b992-3fe91743462f");
            purposesModelList.add(usageDataAllowed);
        }
        if (mAppPreferences.isCrashReportingAllowed()){
            PurposesModel crashReportingAllowed = new PurposesModel();
            crashReportingAllowed.setId("992ad713-143e-4c36-861b-510e1bd8287f");
            purposesModelList.add(crashReportingAllowed);
        }
        new OneTrustConsentAsyncTask(mAuthPreferences.getUserEmail(), mUserInfoInteractor, purposesModelList).execute();
    }

    /**
     * Returns true when no local change time is known, or when the local change predates the
     * remote transaction. For example, a local change at t=5 and a remote transaction at t=8 give
     * true, so the remote state wins; a local change at t=9 gives false.
     */
    private boolean isConsentTransactionTimeLatest(@NonNull String consentTransactionTime, String userChangedTimeStamp) {
        boolean isLatest = false;
        if (userChangedTimeStamp != null){
            try {
                // The remote time is parsed as ISO 8601, while the local stamp goes through
                // convertStringToUTCDate.
                Date consentTransDate = Utils.parseISO8601Date(consentTransactionTime);
                Date userLocalTimeStamp = Utils.convertStringToUTCDate(userChangedTimeStamp);
                // before is strict, so equal times give false and the local choice is kept.
                isLatest = userLocalTimeStamp.before(consentTransDate);
            } catch (ParseException e) {
                ViveLog.e(TAG, e.getMessage());
                // If either time cannot be parsed, the result is false and the local choice
                // stands.
                isLatest = false;
            }
            return isLatest;
        }else {
            return true;
        }

    }

    /**
     * This overwrites the per-user consent entry with the global flags, keeping its change times.
     * It runs before getUserInfo in the connected launch path, so the lookup there finds this
     * entry.
     */
    private void setDataForLoggedInUser(){
        OneTrustUserPrefInfo oneOneTrustUserPrefInfo = mAppPreferences.getUserDetails(mAuthPreferences.getUserEmail());
        oneOneTrustUserPrefInfo.setDataSendApprovalShown(mAppPreferences.isDataSendingApprovalShown());
        oneOneTrustUserPrefInfo.setCrashReportingAllowed(mAppPreferences.isCrashReportingAllowed());
        oneOneTrustUserPrefInfo.setUsageDataAllowed(mAppPreferences.isUsageDataSendingAllowed());
        mAppPreferences.saveUserDetail(mAuthPreferences.getUserEmail(),oneOneTrustUserPrefInfo);

        // Save default preferences for Cellular Data collection
        CellularDataApprovalUserPref cellularDataApprovalUserPref = Utils.getUserInfoForCellularDataPopUp(mAuthPreferences.getUserEmail(), mAppPreferences);
        mAppPreferences.saveCellularDataApprovalUserDetails(mAuthPreferences.getUserEmail(), cellularDataApprovalUserPref);

    }

    private void fetchProfileInfo(){
        // Progress is shown here and dismissed in both callbacks. On error, nothing is stored and
        // the role stays unset.
        getView().showProgressDialog();
        mUserInfoInteractor.getUserProfileInfo(LangUtils.getCurrentLanguageCode(mContext), createInteractorCallbackImpl(new InteractorCallback<UserProfileResponseModel>() {
            @Override
            public void onSuccess(UserProfileResponseModel response) {
                ViveLog.d(TAG, "" + response);
                getView().dismissProgressDialog();
                // Stores the profession in its English title form, and only when the profile
                // names one and the conversion gives a non-null value.
                UserBasicProfileModel profile = response.getUserBasicProfile();
                String profession = profile == null || profile.getProfession() == null ? null
                        : TitleUtils.getTitleInEnglish(mContext, profile.getProfession());
                if (profession!= null)
                mAppPreferences.setUserRole(profession);
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                getView().dismissProgressDialog();
                ViveLog.d(TAG, "" + errorModel);
            }
        }));
    }

    /**
     * Stores the new token in both the account manager and the auth preferences, as a bearer
     * string in the preferences. A returned intent means the authenticator needs user interaction,
     * so it is launched instead of continuing the launch flow. A sign-in service out of reach, or
     * an authenticator that fails, continues as an offline launch does.
     */
    private class OnAuthTokenAcquired implements AccountManagerCallback<Bundle> {

        @Override
        public void run(AccountManagerFuture<Bundle> future) {
            try {
                // The callback runs once the account operation has finished, so getResult returns
                // the finished bundle or throws the failure.
                Bundle result = future.getResult();

                String token = result.getString(AccountManager.KEY_AUTHTOKEN);
                // This literal key has the same value as AccountManager.KEY_ACCOUNT_NAME.
                String email = result.getString("authAccount");
                Account account = AuthUtils.getAccount(mContext);

                // Token and email are stored only if an account still exists. Without one the old
                // values remain, but the flow below still continues.
                if (account != null) {
                    mAccountManager.setAuthToken(account, "oauth2", token);
                    mAuthPreferences.setUserToken(AuthUtils.createBearerToken(token));
                    mAuthPreferences.setUserEmail(email);
                }

                if (isViewAttached()) {
                    Intent launch = (Intent) result.get(AccountManager.KEY_INTENT);

                    if (launch != null) {
                        getView().startNewActivity(launch);
                    } else {
                        // With no interaction needed, the connected launch steps run with the
                        // fresh token.
                        checkInternetConnectivityForLaunchOperations();
                    }
                }
            } catch (OperationCanceledException e) {
                // A cancelled request is only logged; no navigation follows, so the splash stays
                // on screen.
                ViveLog.e(TAG, "Error from OnAuthTokenAcquired implementation", e);
            } catch (Exception e) {
                // The sign-in service is out of reach (IOException) or the authenticator failed:
                // the session was not refused, so the user stays signed in, as offline.
                ViveLog.e(TAG, "Error from OnAuthTokenAcquired implementation", e);
                if (isViewAttached()) {
                    getView().startMyProjectsActivity();
                    getView().destroy();
                }
            }
        }
    }
}
