/*
 * Declares account network operations for sign-up, login, verification, passwords and location
 * lookups. Nearly every call is asynchronous: it takes an INetworkProviderCallback typed with its
 * own response model and ErrorModel, so results and failures arrive through the callback rather
 * than as a return value. The one exception is refreshAuthTokenSynchronous, which hands its String
 * result back directly and reports failure by throwing IOException. Several calls also need an
 * auth token or uuid string from the caller, passed separately from the request model.
 */
package com.dradalor.vive.core.interfaces.myDradalor;

import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserForHandOffRequestModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserForHandOffResponseModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserResponseModel;
import com.dradalor.vive.core.models.myDradalor.EmailStatusResponseModel;
import com.dradalor.vive.core.models.myDradalor.ForgotPasswordRequestModel;
import com.dradalor.vive.core.models.myDradalor.ForgotPasswordResponseModel;
import com.dradalor.vive.core.models.myDradalor.LocationModel;
import com.dradalor.vive.core.models.myDradalor.LoginModel;
import com.dradalor.vive.core.models.myDradalor.LoginRequestModel;
import com.dradalor.vive.core.models.myDradalor.LoginResponseModel;
import com.dradalor.vive.core.models.myDradalor.PasswordPolicyModel;
import com.dradalor.vive.core.models.myDradalor.ProfessionResponseModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailRequestModel;
import com.dradalor.vive.core.models.myDradalor.ResendEmailResponseModel;
import com.dradalor.vive.core.models.myDradalor.ResetPasswordRequestModel;
import com.dradalor.vive.core.models.myDradalor.ResetPasswordResponseModel;
import com.dradalor.vive.core.models.myDradalor.UMAPIVersionResponseModel;
import com.dradalor.vive.core.models.myDradalor.VerificationCodeRequestModel;
import com.dradalor.vive.core.models.myDradalor.VerificationStatusModel;
import com.dradalor.vive.core.models.myDradalor.VerifyUserResponseModel;

import java.io.IOException;
import java.util.List;

public interface IAccountNetworkProvider {

    /**
     * Takes only a callback, so the caller sends no request data; the result arrives as a
     * UMAPIVersionResponseModel.
     */
    void getUMAPIVersion(final INetworkProviderCallback<UMAPIVersionResponseModel, ErrorModel> callback);

    /**
     * The email goes as a bare string with no request model, and the answer comes back as an
     * EmailStatusResponseModel.
     */
    void isEmailRegisteredAsync(final String email, final INetworkProviderCallback<EmailStatusResponseModel, ErrorModel> callback);

    void doLoginRequest(final LoginRequestModel loginRequestModel,
                        final INetworkProviderCallback<LoginResponseModel, ErrorModel> callback);

    /**
     * Asynchronous counterpart of the token refresh below; it yields a LoginModel rather than the
     * plain String that the synchronous variant returns.
     */
    void refreshAuthTokenAsync(final String refreshToken, final INetworkProviderCallback<LoginModel, ErrorModel> callback);

    /**
     * Blocking variant: it returns its String directly, and transport failures surface as a thrown
     * IOException instead of an ErrorModel on a callback.
     */
    String refreshAuthTokenSynchronous(String refreshToken) throws IOException;

    /**
     * Takes the same VerificationCodeRequestModel type as verifyUser but reports a
     * VerificationStatusModel, so one request shape feeds two different result types.
     */
    void checkVerificationCode(final VerificationCodeRequestModel emailVerificationRequestModel,
                               final INetworkProviderCallback<VerificationStatusModel, ErrorModel> callback);

    /**
     * Both password policy calls report a PasswordPolicyModel; this one sends no input, while
     * getPasswordStrength sends the candidate password as a raw string.
     */
    void getPasswordPolicy(final INetworkProviderCallback<PasswordPolicyModel, ErrorModel> callback);

    void getPasswordStrength(final String password, final INetworkProviderCallback<PasswordPolicyModel, ErrorModel> callback);

    void verifyUser(final VerificationCodeRequestModel verifyUserRequestModel,
                    final INetworkProviderCallback<VerifyUserResponseModel, ErrorModel> callback);

    /**
     * The profession, country and state lists all take the caller's auth token as a separate
     * string argument.
     */
    void getProfessionList(final String authToken,
                           final INetworkProviderCallback<ProfessionResponseModel, ErrorModel> callback);

    void getCountryList(final String authToken,
                        final INetworkProviderCallback<List<LocationModel>, ErrorModel> callback);

    /**
     * Countries and states share the LocationModel list type; the state lookup is narrowed by a
     * boxed Integer countryId.
     */
    void getStatesList(final Integer countryId, final String authToken,
                       final INetworkProviderCallback<List<LocationModel>, ErrorModel> callback);

    /**
     * The hand-off and regular creation calls differ only in their request and response model
     * types; both take a uuid string outside the request model.
     */
    void createNewUserForHandOff(final CreateUserForHandOffRequestModel createUserForHandOffRequestModel, String uuid,
                                 final INetworkProviderCallback<CreateUserForHandOffResponseModel, ErrorModel> callback);

    void createNewUser(final CreateUserRequestModel createUserRequestModel,
                       String uuid, final INetworkProviderCallback<CreateUserResponseModel, ErrorModel> callback);

    /**
     * Both email-driven calls here pass the address as a separate string next to their request
     * model.
     */
    void forgotPassword(String userEmailId, ForgotPasswordRequestModel forgotPasswordRequestModel,
                        final INetworkProviderCallback<ForgotPasswordResponseModel, ErrorModel> callback);

    void resendVerificationEmail(String emailId,
                                 final ResendEmailRequestModel resendEmailRequestModel,
                                 final INetworkProviderCallback<ResendEmailResponseModel, ErrorModel> callback);

    /**
     * Unlike forgotPassword, this call takes no separate email string; everything it sends travels
     * inside the ResetPasswordRequestModel.
     */
    void requestForPasswordReset(final ResetPasswordRequestModel resetPasswordRequestModel,
                                 final INetworkProviderCallback<ResetPasswordResponseModel, ErrorModel> callback);
}
