/*
 * Sends the verification-resend and forgot-password emails, checking connectivity first. Each
 * public handler stores the address in mEmailAddress. If online it builds and sends the request
 * through its interactor; if offline it asks the view to open the disconnection screen with a
 * request code. handleNetworkReconnection later matches that code and reuses the stored address to
 * retry. Both request models are created once and reused, and every callback dismisses the
 * progress dialog before reporting through analytics, toast or log.
 */
package com.dradalor.vive.ui.verifyAccount;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.EmailTemplateDataModel;
import com.dradalor.vive.core.models.myDradalor.ForgotPasswordRequestModel;
import com.dradalor.vive.core.models.myDradalor.ForgotPasswordResponseModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailRequestModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailStatusModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.UiUtils;

import javax.inject.Inject;

public class VerificationEmailPresenter<V extends VerificationEmailContract.View> extends BasePresenter<V> implements VerificationEmailContract.Presenter<V> {

    /**
     * mActivity serves string lookups and toasts, while mContext serves the connectivity check and
     * the language code.
     */
    private Activity mActivity;
    private Context mContext;
    private ForgotPasswordRequestModel mForgotPasswordRequestModel;
    private ResendEmailRequestModel mResendEmailRequestModel;
    private IAccountInteractor mAccountInteractor;
    private IAccountVerificationInteractor mAccountVerificationInteractor;
    private static final String TAG = "VerificationEmailPresenter";
    /**
     * Request codes handed to the disconnection screen and matched in handleNetworkReconnection,
     * so the two values must stay distinct.
     */
    private static final int REQUEST_FORGOT_PASSWORD = 0;
    private static final int REQUEST_EMAIL_VERIFICATION = 1;

    /**
     * Holds the last address given to either handler and is read by the retry. A later call of the
     * other request type overwrites it.
     */
    private String mEmailAddress;
    /**
     * Validation value placed in the email template payload of both request types.
     */
    private static final String EMAIL_TEMPLATE_VALIDATION = "template";

    @Inject
    public VerificationEmailPresenter(@ApplicationContext Context context, Activity activity,
                                      IAccountInteractor accountInteractor, IAccountVerificationInteractor accountVerificationInteractor) {
        mActivity = activity;
        mContext = context;
        mAccountInteractor = accountInteractor;
        mAccountVerificationInteractor = accountVerificationInteractor;
        mResendEmailRequestModel = new ResendEmailRequestModel();
        mForgotPasswordRequestModel = new ForgotPasswordRequestModel();
    }

    @Override
    public void handleRequestToResendEmail(String emailAddr) {
        // Stored before the connectivity check so that a retry after reconnection sends to the
        // same address.
        mEmailAddress = emailAddr;
        checkInternetConnection(mContext, new ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isOnline) {
                if (isOnline) {
                    requestToResendEmail(emailAddr);

                } else {
                    // REQUEST_EMAIL_VERIFICATION tells handleNetworkReconnection to resend the
                    // verification email later, and the screen's own title is reused for the
                    // disconnection screen.
                    mView.startNetworkDisconnectionActivityForResult(REQUEST_EMAIL_VERIFICATION, mActivity.getString(R.string.A_1503), mView.getActivityTitle());
                }
            }
        });
    }

    /**
     * Shows progress, then sets three fields on the reused request model before each send: the
     * address, sendEmail true, and a new template object.
     */
    private void requestToResendEmail(String emailAddr) {
        mView.showProgressDialog();
        mResendEmailRequestModel.setEmail(emailAddr);
        mResendEmailRequestModel.setSendEmail(true);
        EmailTemplateDataModel emailTemplateDataModel = new EmailTemplateDataModel();
        emailTemplateDataModel.setValidation(EMAIL_TEMPLATE_VALIDATION);
        mResendEmailRequestModel.setEmailTemplateData(emailTemplateDataModel);
        // The current language code travels with the request, and the callback is wrapped by the
        // inherited createInteractorCallbackImpl before the interactor receives it.
        mAccountVerificationInteractor.resendVerificationEmail(LangUtils.getCurrentLanguageCode(mContext),
                mResendEmailRequestModel, createInteractorCallbackImpl(new InteractorCallback<ResendEmailStatusModel>() {
                    @Override
                    public void onSuccess(ResendEmailStatusModel resendEmailStatusModel) {
                        // EmailResentByUser is set to Yes here and No on error, and the same
                        // AccountVerificationEmail event is tagged in both paths.
                        DradalorAnalytics.addAttributeValues("EmailResentByUser", "Yes");
                        DradalorAnalytics.tagEventWithOptions("AccountVerificationEmail");
                        mView.dismissProgressDialog();
                        resendEmailStatusModel.getUserStatus();
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        DradalorAnalytics.addAttributeValues("EmailResentByUser", "No");
                        DradalorAnalytics.tagEventWithOptions("AccountVerificationEmail");
                        mView.dismissProgressDialog();
                        ViveLog.e(TAG, "" + errorModel);
                        final String userMsg;
                        // getErrorCode returns a boxed value, so the null check must come first,
                        // because == 601 would unbox null and throw. Code 601 shows A_1309, and
                        // any other code or none shows A_1305.
                        if(errorModel.getErrorCode()!=null && errorModel.getErrorCode()==601) {
                            userMsg = mActivity.getString(R.string.A_1309);
                            UiUtils.showToastLong(mActivity,userMsg);
                        }else {
                            userMsg = mActivity.getString(R.string.A_1305);
                            UiUtils.showToastLong(mActivity,userMsg);
                        }
                    }
                }));
    }

    /**
     * Follows the same steps as handleRequestToResendEmail, but with REQUEST_FORGOT_PASSWORD as
     * the retry code.
     */
    @Override
    public void handleRequestToForgetPassword(String emailAddr) {
        mEmailAddress = emailAddr;
        checkInternetConnection(mContext, new ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isOnline) {
                if (isOnline) {
                    requestToForgetPassword(emailAddr);

                } else {
                    mView.startNetworkDisconnectionActivityForResult(REQUEST_FORGOT_PASSWORD, mActivity.getString(R.string.A_1503), mView.getActivityTitle());

                }
            }
        });
    }

    /**
     * Fills the reused forgot-password model the same way as the resend model and sends it through
     * the account interactor instead of the verification interactor.
     */
    private void requestToForgetPassword(String email) {
        mView.showProgressDialog();
        mForgotPasswordRequestModel.setEmail(email);
        mForgotPasswordRequestModel.setSendEmail(true);
        EmailTemplateDataModel emailTemplateDataModel = new EmailTemplateDataModel();
        emailTemplateDataModel.setValidation(EMAIL_TEMPLATE_VALIDATION);
        mForgotPasswordRequestModel.setEmailTemplateData(emailTemplateDataModel);
        mAccountInteractor.doForgotPasswordRequest(LangUtils.getCurrentLanguageCode(mContext), mForgotPasswordRequestModel,
                createInteractorCallbackImpl(new InteractorCallback<ForgotPasswordResponseModel>() {
                    @Override
                    public void onSuccess(ForgotPasswordResponseModel forgotPasswordResponseModel) {
                        mView.dismissProgressDialog();
                        final String status;
                        // The response's user status picks a message. Statuses 0 to 4 each map to
                        // their own string, status 2 formats the address read back from the
                        // request model, and anything else gives an empty string. Only status 1
                        // shows a toast; every status is written to the debug log with the
                        // response.
                        switch (forgotPasswordResponseModel.getData().getUserStatus()) {
                            case 0:
                                status = mActivity.getString(R.string.A_1350);
                                break;
                            case 1:
                                status = mActivity.getString(R.string.A_1169);
                                UiUtils.showToastLong(mActivity, status);
                                break;
                            case 2:
                                status = String.format(mActivity.getString(R.string.A_1168), mForgotPasswordRequestModel.getEmail());
                                break;
                            case 3:
                                status = mActivity.getString(R.string.A_1136);
                                break;
                            case 4:
                                status = mActivity.getString(R.string.A_1500);
                                break;

                            default:
                                status = "";
                        }
                        ViveLog.d(TAG, forgotPasswordResponseModel.toString() +
                                "status = " + status);
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        mView.dismissProgressDialog();
                        ViveLog.e(TAG, "" + errorModel);
                        final String userMsg;
                        // Same mapping as the resend error path: 601 gives A_1309, and any other
                        // or missing code gives A_1305.
                        if(errorModel.getErrorCode()!=null && errorModel.getErrorCode()==601) {
                            userMsg = mActivity.getString(R.string.A_1309);
                            UiUtils.showToastLong(mActivity,userMsg);
                        }else {
                            userMsg = mActivity.getString(R.string.A_1305);
                            UiUtils.showToastLong(mActivity,userMsg);
                        }
                    }
                }));
    }

    @Override
    public void handleNetworkReconnection(int requestId, int resultCode) {
        // Only an OK result from the disconnection screen retries; any other result drops the
        // request. The retry sends directly without rechecking connectivity, and unknown request
        // ids are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestId) {
                case REQUEST_FORGOT_PASSWORD:
                    requestToForgetPassword(mEmailAddress);
                    break;

                case REQUEST_EMAIL_VERIFICATION:
                    requestToResendEmail(mEmailAddress);
                    break;
                default:
                    break;
            }
        }
    }

}
