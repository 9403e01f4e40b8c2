/*
 * Resends the account verification email for the verification status screen.
 * handleRequestToResendEmail stores the address and checks connectivity. When online it sends the
 * request through the interactor; otherwise it asks the view to open a network screen with
 * REQUEST_EMAIL_VERIFICATION. When that screen returns RESULT_OK, handleNetworkReconnection
 * retries with the stored address, so mEmailAddress links the first attempt to the retry. Results
 * reach the view through handleEmailSentSuccess or through a toast.
 */
package com.dradalor.vive.ui.verificationStatus;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.EmailTemplateDataModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailRequestModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailStatusModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.UiUtils;

import javax.inject.Inject;

public class VerificationStatusPresenter<V extends VerificationStatusContract.View> extends BasePresenter<V> implements VerificationStatusContract.Presenter<V> {

    private final static String TAG = "VerificationStatusPresenter";

    /**
     * Value written into the email template's validation field on each resend.
     */
    private final static String EMAIL_TEMPLATE_VALIDATION = "template";

    private Context mContext;
    private Activity mActivity;
    private IAccountVerificationInteractor mAccountVerificationInteractor;
    private ResendEmailRequestModel mResendEmailRequestModel;
    /**
     * Kept between the first attempt and a retry after reconnection; each new resend request
     * overwrites it.
     */
    private String mEmailAddress;
    /**
     * Request code passed to the view for the network screen and matched again in
     * handleNetworkReconnection.
     */
    private static final int REQUEST_EMAIL_VERIFICATION = 1;

    @Inject
    public VerificationStatusPresenter(@ApplicationContext Context context,
                                       Activity activity,
                                       IAccountVerificationInteractor accountVerificationInteractor) {
        mContext = context;
        mActivity = activity;
        mAccountVerificationInteractor = accountVerificationInteractor;
        // One request model is created here and refilled on every send rather than being built
        // anew per request.
        mResendEmailRequestModel = new ResendEmailRequestModel();
    }

    @Override
    public void handleRequestToResendEmail(String emailAddress) {
        mEmailAddress = emailAddress;

        checkInternetConnection(mContext, new ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isConnected) {

                if (isConnected) {
                    requestToResendEmail(mEmailAddress);
                } else {
                    mView.startNetworkDisconnectionActivityForResult(REQUEST_EMAIL_VERIFICATION, mActivity.getString(R.string.A_1503), null);
                }
            }
        });
    }

    private void requestToResendEmail(final String emailAddress) {
        // The progress dialog opened here is closed in both onSuccess and onError, so it is hidden
        // whichever way the request ends.
        mView.showProgressDialog();
        mResendEmailRequestModel.setEmail(emailAddress);

        mResendEmailRequestModel.setSendEmail(true);
        EmailTemplateDataModel emailTemplate = new EmailTemplateDataModel();
        emailTemplate.setValidation(EMAIL_TEMPLATE_VALIDATION);

        mResendEmailRequestModel.setEmailTemplateData(emailTemplate);

        mAccountVerificationInteractor.resendVerificationEmail(LangUtils.getCurrentLanguageCode(mContext), mResendEmailRequestModel,
                createInteractorCallbackImpl(new InteractorCallback<ResendEmailStatusModel>() {
                    @Override
                    public void onSuccess(ResendEmailStatusModel resendStatus) {
                        mView.dismissProgressDialog();

                        // Only a user status of exactly 1 counts as sent and updates the view; any
                        // other value shows a toast and leaves the screen as it was.
                        if (resendStatus.getUserStatus() != 1) {
                            UiUtils.showToastLong(mActivity, mActivity.getString(R.string.A_1500));
                        } else {
                            mView.handleEmailSentSuccess(emailAddress);
                        }
                    }

                    @Override
                    public void onError(@NonNull ErrorModel error) {
                        mView.dismissProgressDialog();
                        ViveLog.e(TAG, "" + error);

                        // The null check comes before intValue so a missing code does not throw;
                        // code 601 gets its own message, and every other or missing code gets the
                        // general one.
                        if (error.getErrorCode() != null && error.getErrorCode().intValue() == 601) {
                            UiUtils.showToastLong(mActivity, mActivity.getString(R.string.A_1309));
                        } else {
                            UiUtils.showToastLong(mActivity, mActivity.getString(R.string.A_1305));
                        }
                    }
                }));
    }

    @Override
    public void handleNetworkReconnection(int requestCode, int resultCode) {
        // A cancelled or failed network screen returns something other than RESULT_OK and is
        // ignored, and so is any unknown request code.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case REQUEST_EMAIL_VERIFICATION:
                    requestToResendEmail(mEmailAddress);
                    break;
            }
        }
    }

}
