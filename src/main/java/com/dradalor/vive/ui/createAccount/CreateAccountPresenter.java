/*
 * Runs a multi-step sign-up flow. One CreateUserRequestModel is filled in across the email,
 * profile, organization and password screens, and each Next press either moves to the next screen
 * or sends a server request. Next presses wait for a connectivity check. When offline, the view
 * opens a disconnection screen with a request code, and handleNetworkReconnection replays the
 * matching request once that screen returns RESULT_OK. The email-status, create, hand-off create
 * and resend calls each show a progress dialog, call an interactor, and dismiss the dialog on both
 * success and error before routing the view or showing a toast.
 */
package com.dradalor.vive.ui.createAccount;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.IAppInteractor;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserForHandOffRequestModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserForHandOffResponseModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserStatusModel;
import com.dradalor.vive.core.models.myDradalor.EmailStatusResponseModel;
import com.dradalor.vive.core.models.myDradalor.EmailTemplateDataModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailRequestModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailStatusModel;
import com.dradalor.vive.core.models.myDradalor.UserInfoResponseModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoFragment;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoFragment;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoFragment;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoFragment;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

public class CreateAccountPresenter<V extends CreateAccountContract.View> extends BasePresenter<V> implements CreateAccountContract.Presenter<V> {

    private static final String TAG = "CreateAccountPresenter";

    /**
     * Sent as the application ID by both create paths; the hand-off path reads it back out of
     * mUserInfo, so it must be set there before the copy.
     */
    private static final String APP_ID = "Vive";
    /**
     * Validation value put into the email template data for both the plain create request and the
     * resend request.
     */
    private static final String EMAIL_TEMPLATE_VALIDATION = "template";

    private Context mContext;
    private Activity mActivity;
    /**
     * The one request model shared by every step, created in the constructor so it is never null.
     * loadInitialFragment, updateEmailAddress and updatePasswordInfo write into it, and
     * getUserInfoModelForHandOff copies from it.
     */
    private CreateUserRequestModel mUserInfo;
    /**
     * Set only by updateEmailAddress and read by the email-status and resend calls. In the
     * invitation flow, loadInitialFragment sets the email on mUserInfo but not here, so the two
     * can differ.
     */
    private String mEnteredEmail;
    private IAppInteractor mAppInteractor;
    private IAccountInteractor mAccountInteractor;
    private IAccountVerificationInteractor mAccountVerificationInteractor;
    private ILocationInteractor mLocationInteractor;
    /**
     * Null until a location fetch succeeds; failures leave it unchanged.
     */
    private GeoLocationDataModel mCurrentLocation;

    /**
     * Request codes passed to the disconnection screen and handed back to
     * handleNetworkReconnection; REQUEST_NEXT_ACTION is the one code that replays nothing.
     */
    private static final int REQUEST_NEXT_ACTION = 0;
    private static final int REQUEST_CREATE_USER = 1;
    private static final int REQUEST_EMAIL_VERIFICATION = 2;
    private static final int REQUEST_RESEND_EMAIL = 3;
    private static final int REQUEST_UPDATE_APP_TOKEN = 4;

    /**
     * When non-null, the password step sends the hand-off create request instead of the plain one,
     * and its email is used to open sign-in afterwards.
     */
    private UserInfoResponseModel mEmailResponseModel;
    /**
     * Action value that loadInitialFragment must see to start at the profile screen with
     * pre-filled data.
     */
    private static final String CREATE_ACCOUNT_BY_INVITATION = "create_account_by_invitation";

    @Inject
    public CreateAccountPresenter(@ApplicationContext Context context, Activity activity,
                                  IAccountInteractor accountInteractor, IAccountVerificationInteractor accountVerificationInteractor,
                                  ILocationInteractor locationInteractor, IAppInteractor appInteractor) {
        mContext = context;
        mActivity = activity;
        mUserInfo = new CreateUserRequestModel();
        mAppInteractor = appInteractor;
        mAccountInteractor = accountInteractor;
        mAccountVerificationInteractor = accountVerificationInteractor;
        mLocationInteractor = locationInteractor;
    }

    @Override
    public void handleNetworkReconnection(int requestCode, int resultCode) {
        // A retry happens only when the result is RESULT_OK and the code is a replayable one. For
        // example, REQUEST_RESEND_EMAIL with RESULT_OK calls requestToResendEmail again, while any
        // other result code is ignored. The token case calls the interactor directly, without a
        // fresh connectivity check.
        if (resultCode == Activity.RESULT_OK && requestCode != REQUEST_NEXT_ACTION) {
            switch (requestCode) {
                case REQUEST_CREATE_USER:
                    sendUserCreateRequest();
                    break;
                case REQUEST_EMAIL_VERIFICATION:
                    handleEmailValidationRequest();
                    break;
                case REQUEST_RESEND_EMAIL:
                    requestToResendEmail();
                    break;
                case REQUEST_UPDATE_APP_TOKEN:
                    mAppInteractor.updateAppTokenAndAppData();
                    break;
            }
        }
    }

    @Override
    public void onNextActionClick(Fragment fragment) {
        checkInternetConnection(mContext, new ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isInternetAvailable) {
                if (isInternetAvailable) {
                    handleNextActionClick(fragment);
                } else {
                    // Uses REQUEST_NEXT_ACTION, which handleNetworkReconnection skips, so coming
                    // back online does not advance the flow by itself.
                    mView.startNetworkDisconnectionActivityForResult(REQUEST_NEXT_ACTION, mActivity.getString(R.string.A_1503), mContext.getString(R.string.A_1191));
                }
            }
        });
    }

    /**
     * Chooses the step by the type of the fragment currently shown. Only the email and password
     * steps reach the server; the profile and organization steps just move on to the next screen.
     */
    private void handleNextActionClick(Fragment fragment) {
        if (fragment instanceof EmailInfoFragment) {
            handleEmailValidationRequest();
        } else if (fragment instanceof ProfileInfoFragment) {
            mView.showOrganizationInfoFragment(mUserInfo);
        } else if (fragment instanceof OrganizationInfoFragment) {
            mView.showPasswordInfoFragment();
        } else if (fragment instanceof PasswordInfoFragment) {
            // Non-null only after setEmailResponseModel, and selects the hand-off request.
            if (mEmailResponseModel != null) {
                sendUserCreateRequestForHandOff();
            } else {
                sendUserCreateRequest();
            }
        } else {
            // need to handle all scenarios where fragment not handled from above condition, else remove the else.
            mView.showInitialSelectionActivity();
        }
    }

    @Override
    public void onBackBtnPressed() {
        mView.navigateToPrevScreen();
    }

    @Override
    public void loadInitialFragment(String action, String email, UserInfoResponseModel userInfoResponseModel) {
        // Needs both action and email to be non-empty. If both are present but action is some
        // other value, no fragment is shown at all.
        if (!Utils.isNullOrEmpty(action) && !Utils.isNullOrEmpty(email)) {
            if (action.equals(CREATE_ACCOUNT_BY_INVITATION)) {
                mUserInfo.setEMail(email);
                if (userInfoResponseModel != null) {
                    mUserInfo.setFirstName(userInfoResponseModel.getFirstName());
                    mUserInfo.setLastName(userInfoResponseModel.getLastName());
                    mUserInfo.setPhone(userInfoResponseModel.getPhone());
                }
                // The invitation path skips the email screen and passes the opposite flag pair
                // from the email-status path, which passes (true, false).
                mView.showProfileInfoFragment(mUserInfo, false, true);
            }
        } else {
            mView.showEmailInfoFragment();
        }
    }

    @Override
    public void initiateLocationFetch() {
        // When permission is missing, the answer comes back through onLocationPermissionResult,
        // which fetches only if it was granted.
        if (mView.haveLocationPermission()) {
            fetchCurrentLocation();
        } else {
            mView.requestLocationPermission();
        }
    }

    @Override
    public void updateAppTokenAndAppData() {
        // This uses ConnectionUtils directly with a new Handler, unlike onNextActionClick.
        // Offline, it reports REQUEST_UPDATE_APP_TOKEN, so the token update is replayed after
        // reconnection.
        ConnectionUtils.checkInternetConnection(mContext, new Handler(), new ConnectionUtils.ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isInternetAvailable) {
                if (isInternetAvailable) {
                    mAppInteractor.updateAppTokenAndAppData();
                } else {
                    mView.startNetworkDisconnectionActivityForResult(REQUEST_UPDATE_APP_TOKEN, mActivity.getString(R.string.A_1503), mContext.getString(R.string.A_1191));
                }
            }
        });
    }

    @Override
    public void onLocationPermissionResult(Boolean wasGranted) {
        if (wasGranted) {
            fetchCurrentLocation();
        }
    }

    /**
     * Stores the result for getGeoLocationData, and notifies the view only when a country code is
     * present. Errors are only logged, so the location stays as it was.
     */
    public void fetchCurrentLocation() {
        mLocationInteractor.getReverseEncodedLocation(createInteractorCallbackImpl(new InteractorCallback<GeoLocationDataModel>() {
            @Override
            public void onSuccess(GeoLocationDataModel locationDataModel) {
                ViveLog.e(TAG, locationDataModel.toString());
                mCurrentLocation = locationDataModel;
                if (locationDataModel.getCountryCode() != null)
                    mView.triggerLocalyticsForUSRegion(locationDataModel.getCountryCode());
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                // fail silently
                ViveLog.e(TAG, errorModel.toString());
            }
        }));
    }

    private void handleEmailValidationRequest() {
        mView.showProgressDialog();

        // Queries mEnteredEmail, so updateEmailAddress must have run before Next is pressed on the
        // email screen.
        mAppInteractor.getEmailRegistrationStatus(mEnteredEmail,
                createInteractorCallbackImpl(new InteractorCallback<EmailStatusResponseModel>() {
                    @Override
                    public void onSuccess(EmailStatusResponseModel emailStatusResponseModel) {
                        mView.dismissProgressDialog();

                        String status = "";
                        boolean isRegistered = emailStatusResponseModel.getEmailStatus().isUserRegistered();
                        int statusCode = emailStatusResponseModel.getEmailStatus().getEmailStatusCode();
                        // Each listed status code leads to exactly one action: the profile screen,
                        // a resend, the deactivated screen, a toast, or existing-user sign-in. Any
                        // other code only logs.
                        switch (statusCode) {
                            case 4:
                                mView.showProfileInfoFragment(mUserInfo, true, false);
                                break;
                            case 5:
                                requestToResendEmail();
                                break;
                            case 2:
                                mView.showAccountDeactivatedActivity();
                                break;
                            case 1:
                                status = mActivity.getResources().getString(R.string.A_1203);
                                UiUtils.showToastShort(mActivity, status);
                                break;
                            case 3:
                                mView.showExistingUserSignInFragment(mEnteredEmail);
                                break;
                        }

                        ViveLog.d(TAG, "handleEmailValidationRequest #onSuccess\n" + "email: " + mUserInfo.getEMail() + emailStatusResponseModel.toString() + "status = " + status);
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        mView.dismissProgressDialog();
                        ViveLog.e(TAG, "handleEmailValidationRequest #onError\n" + "email: " + mUserInfo.getEMail() + "  " + errorModel);
                        // The null check guards the comparison of an error code object that may be
                        // absent. Code 601 gets its own message and returns early; every other
                        // error gets the general message.
                        if (errorModel.getErrorCode() != null && errorModel.getErrorCode() == 601) {
                            UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1309));
                            return;
                        }
                        UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1305));
                    }
                }));
    }

    /**
     * Stamps the language, application ID, template and send-email flag onto mUserInfo itself, so
     * a replay after reconnection overwrites the same values.
     */
    private void sendUserCreateRequest() {
        mView.showProgressDialog();
        mUserInfo.setLanguageCode(LangUtils.getCurrentLanguageCode(mContext));
        mUserInfo.setApplicationID(APP_ID);
        EmailTemplateDataModel model = new EmailTemplateDataModel();
        model.setValidation(EMAIL_TEMPLATE_VALIDATION);
        mUserInfo.setEmailTemplateData(model);
        mUserInfo.setSendEmail(true);

        mAccountInteractor.createNewUser(mUserInfo,
                LangUtils.getCurrentLanguageCode(mContext),
                createInteractorCallbackImpl(new InteractorCallback<CreateUserStatusModel>() {
                    @Override
                    public void onSuccess(CreateUserStatusModel createUserStatusModel) {
                        mView.dismissProgressDialog();
                        String status = "";

                        // Only status 1 navigates; statuses 2 to 7 pick a message. The toast below
                        // runs for every status: 0 shows "None", and status 1 or any unlisted code
                        // shows the empty string.
                        switch (createUserStatusModel.getUserStatus()) {
                            case 0:
                                status = "None";
                                break;
                            case 1:
                                status = "";
                                mView.startVerificationEmailActivity(mUserInfo.getEMail());
                                // Applied right after the view starts the verification screen, so
                                // that screen opens with the slide animation.
                                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                break;
                            case 2:
                                status = mActivity.getString(R.string.A_1151);
                                break;
                            case 3:
                                status = mActivity.getString(R.string.A_1152);
                                break;
                            case 4:
                                status = mActivity.getString(R.string.A_1153);
                                break;
                            case 5:
                                status = mActivity.getString(R.string.A_1154);
                                break;
                            case 6:
                                status = mActivity.getString(R.string.A_1155);
                                break;
                            case 7:
                                status = mActivity.getString(R.string.A_1500);
                                break;
                        }

                        UiUtils.showToastLong(mActivity, status);

                        ViveLog.d(TAG, "sendUserCreateRequest #onSuccess\n" + "UserInfo: " + mUserInfo.toString());
                        ViveLog.d(TAG, createUserStatusModel.toString() + "status = " + status);
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        mView.dismissProgressDialog();
                        ViveLog.e(TAG, "createNewUserRequest #onError\n" + "email: " + mUserInfo.getEMail() + "   " + errorModel);
                        if (errorModel.getErrorCode() != null && errorModel.getErrorCode() == 601) {
                            UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1309));
                            return;
                        }
                        UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1305));
                    }
                }));
    }

    /**
     * Sets language and application ID on mUserInfo before getUserInfoModelForHandOff copies it;
     * otherwise the copy would carry the old values. No email template or send-email flag is set
     * here.
     */
    private void sendUserCreateRequestForHandOff() {
        mView.showProgressDialog();
        mUserInfo.setLanguageCode(LangUtils.getCurrentLanguageCode(mContext));
        mUserInfo.setApplicationID(APP_ID);

        mAccountInteractor.createNewUserForHandOff(getUserInfoModelForHandOff(),
                LangUtils.getCurrentLanguageCode(mContext),
                createInteractorCallbackImpl(new InteractorCallback<CreateUserForHandOffResponseModel>() {
                    @Override
                    public void onSuccess(CreateUserForHandOffResponseModel createUserStatusModel) {
                        mView.dismissProgressDialog();
                        String status = null;

                        // status starts as null, so status 1, like any unlisted code, shows no
                        // toast. Statuses 1 and 2 both open sign-in for the hand-off email.
                        switch (createUserStatusModel.getData().getUserStatus()) {
                            case 0:
                                status = "None";
                                break;
                            case 1:
                                status = null;
                                mView.startSignInActivityForSelectedUser(mEmailResponseModel.getEmail());
                                break;
                            case 2:
                                status = mActivity.getString(R.string.A_1151);
                                mView.startSignInActivityForSelectedUser(mEmailResponseModel.getEmail());
                                break;
                            case 3:
                                status = mActivity.getString(R.string.A_1203);
                                break;
                            case 4:
                                status = mActivity.getString(R.string.A_1153);
                                break;
                            case 5:
                                status = mActivity.getString(R.string.A_1154);
                                break;
                            case 6:
                                status = mActivity.getString(R.string.A_1155);
                                break;
                            case 7:
                                status = mActivity.getString(R.string.A_1500);
                                break;
                        }

                        if (status != null)
                            UiUtils.showToastLong(mActivity, status);

                        ViveLog.d(TAG, "sendUserCreateRequestForHandOff #onSuccess\n");
                        ViveLog.d(TAG, createUserStatusModel.toString() + "status = " + status);
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        mView.dismissProgressDialog();
                        ViveLog.e(TAG, "createNewUserRequestForHandOff #onError\n" + "email: " + mUserInfo.getEMail() + "   " + errorModel);
                        if (errorModel.getErrorCode() != null && errorModel.getErrorCode() == 601) {
                            UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1309));
                            return;
                        }
                        UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1305));
                    }
                }));
    }

    /**
     * Copies mUserInfo field by field into the hand-off request. Email template data and the
     * send-email flag are not part of this copy.
     */
    private CreateUserForHandOffRequestModel getUserInfoModelForHandOff() {
        CreateUserForHandOffRequestModel userForHandOffRequestModel = new CreateUserForHandOffRequestModel();
        userForHandOffRequestModel.setFirstName(mUserInfo.getFirstName());
        userForHandOffRequestModel.setLastName(mUserInfo.getLastName());
        userForHandOffRequestModel.setEmail(mUserInfo.getEMail());
        userForHandOffRequestModel.setPhone(mUserInfo.getPhone());
        userForHandOffRequestModel.setPassword(mUserInfo.getPassword());
        userForHandOffRequestModel.setStateId(mUserInfo.getStateId());
        userForHandOffRequestModel.setProfessionId(mUserInfo.getProfessionId());
        userForHandOffRequestModel.setAddress(mUserInfo.getAddress());
        userForHandOffRequestModel.setApplicationId(mUserInfo.getApplicationID());
        userForHandOffRequestModel.setCity(mUserInfo.getCity());
        userForHandOffRequestModel.setCompany(mUserInfo.getCompany());
        userForHandOffRequestModel.setCountryId(mUserInfo.getCountryId());
        userForHandOffRequestModel.setLanguageCode(mUserInfo.getLanguageCode());
        userForHandOffRequestModel.setPostalCode(mUserInfo.getPostalCode());
        userForHandOffRequestModel.setLanguageCode(mUserInfo.getLanguageCode());

        return userForHandOffRequestModel;
    }

    /**
     * Reached from email-status code 5, from reconnection replay, and from outside, since it is
     * public. It sends mEnteredEmail.
     */
    public void requestToResendEmail() {
        ResendEmailRequestModel model = new ResendEmailRequestModel();
        mView.showProgressDialog();
        model.setEmail(mEnteredEmail);
        model.setSendEmail(true);
        EmailTemplateDataModel templateData = new EmailTemplateDataModel();
        templateData.setValidation(EMAIL_TEMPLATE_VALIDATION);
        model.setEmailTemplateData(templateData);

        mAccountVerificationInteractor.resendVerificationEmail(LangUtils.getCurrentLanguageCode(mContext),
                model, createInteractorCallbackImpl(new InteractorCallback<ResendEmailStatusModel>() {
                    @Override
                    public void onSuccess(ResendEmailStatusModel resendEmailStatusModel) {
                        mView.dismissProgressDialog();
                        // Status 1 opens the verification screen and 6 opens the deactivated
                        // screen; any other status only dismisses the dialog.
                        switch (resendEmailStatusModel.getUserStatus()) {
                            case 1:
                                mView.startVerificationEmailActivity(mEnteredEmail);
                                break;
                            case 6:
                                mView.showAccountDeactivatedActivity();
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        mView.dismissProgressDialog();
                        ViveLog.e(TAG, "requestToResendEmail #onError\n" + "email: " + mUserInfo.getEMail() + "   " + errorModel);
                        if (errorModel.getErrorCode() != null && errorModel.getErrorCode() == 601) {
                            UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1309));
                            return;
                        }
                        UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1305));
                    }
                })
        );
    }

    @Override
    public GeoLocationDataModel getGeoLocationData() {
        return mCurrentLocation;
    }

    @Override
    public void updatePasswordInfo(String password) {
        mUserInfo.setPassword(password);
    }

    @Override
    public void setEmailResponseModel(UserInfoResponseModel emailResponseModel) {
        mEmailResponseModel = emailResponseModel;
    }

    /**
     * Keeps mEnteredEmail and the request model's email in step; the email-status check reads the
     * first and account creation sends the second.
     */
    @Override
    public void updateEmailAddress(String email) {
        mEnteredEmail = email;
        mUserInfo.setEMail(email);
    }
}
