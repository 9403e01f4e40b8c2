/*
 * Declares the account operations: login, forgot and reset password, password policy, user
 * creation (including handoff), saving a user locally, and token refresh. Every method except
 * refreshAuthTokenSync returns void and reports its result through an InteractorCallback typed to
 * the response model. A caller therefore gets results only inside that callback.
 */
package com.dradalor.vive.core;

import com.dradalor.vive.core.models.myDradalor.CreateUserForHandOffRequestModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserForHandOffResponseModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserStatusModel;
import com.dradalor.vive.core.models.myDradalor.ForgotPasswordRequestModel;
import com.dradalor.vive.core.models.myDradalor.ForgotPasswordResponseModel;
import com.dradalor.vive.core.models.myDradalor.LoginRequestModel;
import com.dradalor.vive.core.models.myDradalor.LoginResponseModel;
import com.dradalor.vive.core.models.myDradalor.ResetPasswordRequestModel;
import com.dradalor.vive.core.models.myDradalor.ResetPasswordResponseModel;
import com.dradalor.vive.core.models.vive.UserModel;

import java.io.IOException;

public interface IAccountInteractor {

    void doLoginRequest(LoginRequestModel loginRequestModel, InteractorCallback<LoginResponseModel> loginRequestCallback);

    /**
     * The email is passed separately from the request model, so implementations receive both.
     */
    void doForgotPasswordRequest(String email, ForgotPasswordRequestModel forgotPasswordRequestModel, InteractorCallback<ForgotPasswordResponseModel> forgotPasswordRequestCallback);

    void doResetPasswordRequest(ResetPasswordRequestModel resetPasswordRequestModel, InteractorCallback<ResetPasswordResponseModel> resetPasswordRequestCallback);

    /**
     * The policy arrives as an Integer through the callback, not as a model object.
     */
    void getPasswordPolicy(InteractorCallback<Integer> callback);

    /**
     * Takes the email as its own argument beside the request model, as in createNewUserForHandOff.
     */
    void createNewUser(CreateUserRequestModel createUserRequestModel, String email, InteractorCallback<CreateUserStatusModel> createUserCallback);

    /**
     * Saves the user locally and reports a Long through the callback.
     */
    void addUserInDB(UserModel userModel, InteractorCallback<Long> addUserCallback);

    void createNewUserForHandOff(CreateUserForHandOffRequestModel request, String email, InteractorCallback<CreateUserForHandOffResponseModel> callback);

    /**
     * Unlike the other methods this returns directly, so a caller waits for the refreshed token:
     * null when the sign-in service refused the refresh token, IOException when it gave no answer.
     */
    String refreshAuthTokenSync(String userHref) throws IOException;


}
