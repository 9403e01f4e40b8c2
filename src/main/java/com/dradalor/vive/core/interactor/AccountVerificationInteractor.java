package com.dradalor.vive.core.interactor;

import android.content.Context;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
import com.dradalor.vive.core.models.myDradalor.ResendEmailRequestModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailResponseModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailStatusModel;
import com.dradalor.vive.core.models.myDradalor.VerificationCodeRequestModel;
import com.dradalor.vive.core.models.myDradalor.VerificationStatusModel;
import com.dradalor.vive.core.models.myDradalor.VerifyUserResponseModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Interactor for Account verification with the myDradalorCloud.
 */
public class AccountVerificationInteractor extends BaseInteractor implements
        IAccountVerificationInteractor {

    /**
     * The tag is taken from AccountInteractor, so log lines from this class show that name.
     */
    private static final String TAG = AccountInteractor.class.getSimpleName();

    private Context mContext;

    private IAccountNetworkProvider mAccountNetworkProvider;

    @Inject
    public AccountVerificationInteractor(@ApplicationContext Context context,
            IAccountNetworkProvider accountNetworkProvider) {
        mContext = context;
        mAccountNetworkProvider = accountNetworkProvider;
    }

    /**
     * Verify user request to myDradalor cloud with the given credentials,
     *
     * @param requestModel Model containing the auth token
     * @param callback  callback for the result
     */
    @Override
    public void verifyUser(VerificationCodeRequestModel requestModel,
            final InteractorCallback<VerifyUserResponseModel> callback) {

        ViveLog.i(TAG, "Executing AccountVerificationInteractor:verifyUser");
        // The default wrapper passes the verification response to the caller unchanged.
        mAccountNetworkProvider.verifyUser(requestModel,
                new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    /**
     * Verify user request to myDradalor cloud with the given credentials,
     *
     * @param requestModel Model containing the auth code
     * @param callback  callback for the result
     */
    @Override
    public void checkVerificationCode(final VerificationCodeRequestModel requestModel,
            final InteractorCallback<VerificationStatusModel> callback) {

        ViveLog.i(TAG, "Executing AccountVerificationInteractor:checkVerificationCode");
        // Success and failure both reach the caller through the default wrapper, with no changes.
        mAccountNetworkProvider.checkVerificationCode(requestModel,
                new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    /**
     *
     * @param email   email id of the user which is passed as path params
     * @param requestModel   resend verification email model.
     * @param callback  callback for the result
     */
    @Override
    public void resendVerificationEmail(final String email,
            final ResendEmailRequestModel requestModel,
            final InteractorCallback<ResendEmailStatusModel> callback) {

        ViveLog.i(TAG, "Executing AccountVerificationInteractor:resendVerificationEmail");
        // Only onSuccess is overridden, so errors still follow the default handling.
        mAccountNetworkProvider.resendVerificationEmail(email, requestModel,
                new DefaultNetworkProviderCallbackImpl<ResendEmailResponseModel>(callback) {
                    @Override
                    public void onSuccess(ResendEmailResponseModel result) {
                        ViveLog.d(TAG, "onSuccess: " + result.toString());
                        // The caller gets only the resend status, not the full response model.
                        callback.onSuccess(result.getResendEmailStatus());
                    }
                });
    }

}
