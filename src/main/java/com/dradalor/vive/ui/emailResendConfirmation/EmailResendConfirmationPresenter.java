/*
 * Sends a forgot-password request for the given email once connectivity is confirmed, and routes
 * the view by the user status in the response. handleOnClickOkAction stores the email and checks
 * the connection. It then either calls requestForgetPasswordApi or opens the disconnection screen
 * with REQUEST_RESEND_EMAIL. When that screen returns RESULT_OK, handleNetworkReconnection resends
 * using the stored email. One request model is reused, and its fields are overwritten on each
 * request.
 */
package com.dradalor.vive.ui.emailResendConfirmation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.EmailTemplateDataModel;
import com.dradalor.vive.core.models.myDradalor.ForgotPasswordRequestModel;
import com.dradalor.vive.core.models.myDradalor.ForgotPasswordResponseModel;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.UiUtils;

import javax.inject.Inject;

public class EmailResendConfirmationPresenter<V extends EmailResendConfirmationContract.View>
        extends BasePresenter<V>
        implements EmailResendConfirmationContract.Presenter<V> {

    private static final String TAG = EmailResendConfirmationPresenter.class.getSimpleName();

    private Activity mActivity;
    private IAccountInteractor mAccountInteractor;
    /**
     * Created once in the constructor and filled anew per request; onSuccess reads its email back
     * for the toast.
     */
    private ForgotPasswordRequestModel mForgotPasswordRequestModel;
    private static final String EMAIL_TEMPLATE_VALIDATION = "template";
    private String mEmail;
    /**
     * Must match between the disconnection request and the check in handleNetworkReconnection.
     */
    private static final int REQUEST_RESEND_EMAIL = 1;

    @Inject
    public EmailResendConfirmationPresenter(Activity mActivity,
                                            IAccountInteractor accountInteractor) {

        this.mActivity = mActivity;
        mForgotPasswordRequestModel = new ForgotPasswordRequestModel();
        this.mAccountInteractor = accountInteractor;
    }

    @Override
    public void handleOnClickOkAction(String email) {

        // Stored so the reconnection path can resend without the view passing the email again.
        mEmail=email;
        checkInternetConnection(mActivity.getApplicationContext(), new ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isConnected) {
                if (isConnected)
                    requestForgetPasswordApi(mEmail);
                else {
                    mView.startNetworkDisconnectionActivityForResult(REQUEST_RESEND_EMAIL, mActivity.getString(R.string.A_1503), mActivity.getString(R.string.A_1146));
                }
            }
        });


    }

    private void requestForgetPasswordApi(String email) {
        // The dialog shown here is dismissed first thing in both onSuccess and onError.
        mView.showProgressDialog();
        mForgotPasswordRequestModel.setEmail(email);
        mForgotPasswordRequestModel.setSendEmail(true);
        EmailTemplateDataModel emailTemplateDataModel = new EmailTemplateDataModel();
        emailTemplateDataModel.setValidation(EMAIL_TEMPLATE_VALIDATION);
        mForgotPasswordRequestModel.setEmailTemplateData(emailTemplateDataModel);
        // The request carries the current language code, and the callback is wrapped by the base
        // presenter's createInteractorCallbackImpl.
        mAccountInteractor.doForgotPasswordRequest(LangUtils.getCurrentLanguageCode(mActivity), mForgotPasswordRequestModel, createInteractorCallbackImpl(new InteractorCallback<ForgotPasswordResponseModel>() {
            @Override
            public void onSuccess(ForgotPasswordResponseModel forgotPasswordResponseModel) {
                mView.dismissProgressDialog();

                // navigate according to the user status code returned by the server
                int userStatus = forgotPasswordResponseModel.getData().getUserStatus();
                // 1 opens verification, 2 shows a toast with the email then opens sign-in, 3 opens
                // the locked screen, and 4 shows a toast then opens sign-in. 0 and any other value
                // leave the user on this screen with the dialog closed.
                switch (userStatus) {
                    case 1:
                        mView.startVerificationEmailActivity();
                        break;
                    case 2:
                        UiUtils.showToastLong(mActivity, String.format(mActivity.getString(R.string.A_1168), mForgotPasswordRequestModel.getEmail()));
                        mView.startSignInActivity();
                        break;
                    case 3:
                        mView.startAccountLockedActivity();
                        break;
                    case 4:
                        UiUtils.showToastLong(mActivity, mActivity.getString(R.string.A_1500));
                        mView.startSignInActivity();
                        break;
                    case 0:
                    default:
                        break;
                }
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "getTitlesList#onError " + errorModel);
                mView.dismissProgressDialog();
                // The null check comes first because the code is a boxed value, and comparing null
                // with 601 would throw on unboxing. Error 601 shows one message and returns; any
                // other error shows the general message below.
                if (errorModel.getErrorCode() != null && errorModel.getErrorCode() == 601) {
                    UiUtils.showToastLong(mActivity, mActivity.getString(R.string.A_1309));
                    return;
                }
                UiUtils.showToastLong(mActivity, mActivity.getString(R.string.A_1305));
            }
        }));
    }

    @Override
    public void handleNetworkReconnection(int requestCode, int resultCode) {
        // Both conditions are required: a cancelled result or a different request code does
        // nothing.
        if(resultCode == Activity.RESULT_OK && requestCode==REQUEST_RESEND_EMAIL)
            requestForgetPasswordApi(mEmail);
    }
}
