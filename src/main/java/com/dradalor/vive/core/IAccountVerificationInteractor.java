package com.dradalor.vive.core;

import com.dradalor.vive.core.models.myDradalor.ResendEmailRequestModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailStatusModel;
import com.dradalor.vive.core.models.myDradalor.VerificationCodeRequestModel;
import com.dradalor.vive.core.models.myDradalor.VerificationStatusModel;
import com.dradalor.vive.core.models.myDradalor.VerifyUserResponseModel;

/**
 * Declares the account verification calls: checking a code, resending the verification email, and
 * verifying a user. Each reports its result through an InteractorCallback.
 */
public interface IAccountVerificationInteractor {

    void checkVerificationCode(VerificationCodeRequestModel requestModel, InteractorCallback<VerificationStatusModel> verificationCodeRequestCallback);

    /**
     * The only call here that takes an auth token, so the caller must already hold one.
     */
    void resendVerificationEmail(String authToken, ResendEmailRequestModel requestModel, InteractorCallback<ResendEmailStatusModel> resendVerificationEmailCallback);

    void verifyUser(VerificationCodeRequestModel requestModel, InteractorCallback<VerifyUserResponseModel> callback);

}
