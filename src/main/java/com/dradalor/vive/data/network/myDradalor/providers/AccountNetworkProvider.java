package com.dradalor.vive.data.network.myDradalor.providers;

import androidx.annotation.NonNull;

import com.dradalor.authentication_framework.interfacesAndCallback.AuthRequestCallback;
import com.dradalor.authentication_framework.responses.LoginError;
import com.dradalor.authentication_framework.responses.LoginResponse;
import com.dradalor.authentication_framework.sharedAuthModels.SharedAuthManager;
import com.dradalor.authentication_framework.sharedAuthModels.SharedOAuthRefreshTokenModel;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.HttpMethod;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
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
import com.dradalor.vive.data.network.BaseNetworkProvider;
import com.dradalor.vive.data.network.NetworkRequest;
import com.dradalor.vive.data.network.myDradalor.contracts.CountryResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.CreateUserForHandOffRequestContract;
import com.dradalor.vive.data.network.myDradalor.contracts.CreateUserForHandOffResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.CreateUserRequestContract;
import com.dradalor.vive.data.network.myDradalor.contracts.CreateUserResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.EmailStatusResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.ForgotPasswordRequestContract;
import com.dradalor.vive.data.network.myDradalor.contracts.ForgotPasswordResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.LoginContract;
import com.dradalor.vive.data.network.myDradalor.contracts.LoginRequestContract;
import com.dradalor.vive.data.network.myDradalor.contracts.LoginResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.MyDradalorErrorContract;
import com.dradalor.vive.data.network.myDradalor.contracts.PasswordPolicyContract;
import com.dradalor.vive.data.network.myDradalor.contracts.ProfessionResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.ResendEmailRequestContract;
import com.dradalor.vive.data.network.myDradalor.contracts.ResendEmailResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.ResetPasswordRequestContract;
import com.dradalor.vive.data.network.myDradalor.contracts.ResetPasswordResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.StatesResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.UMAPIVersionResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.VerificationCodeRequestContract;
import com.dradalor.vive.data.network.myDradalor.contracts.VerificationStatusContract;
import com.dradalor.vive.data.network.myDradalor.contracts.VerifyUserResponseContract;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

/**
 * Each public method builds a fresh ConnectionParams and HttpRequestParams and hands them to
 * sendNetworkRequest, so no request state is shared between calls. Only login and the async
 * refresh send no authorization. Every other request uses the app token.
 */
public class AccountNetworkProvider extends MyDradalorBaseProvider implements IAccountNetworkProvider {
    private static final String TAG = "AccountNetworkProvider";

    private static final String HREF_CONSOLIDATE_LOGIN_QA = "/api/oauth/login";
    private static final String HREF_TOKEN = "/identity/connect/token";

    //Account
    private static final String HREF_LOGIN = "/identity/account/login";
    /**
     * This check is a POST even though it only reads status, because the email is sent in the body
     * and not in the URL.
     */
    private static final String HREF_EMAIL_REGISTRATION = "/api/users/status";
    private static final String HREF_CREATE_USER = "/api/users";
    private static final String HREF_CREATE_USER_HANDOFF = "/api/users/handoff";
    private static final String HREF_FORGOT_PASSWORD = "/api/users/password/reset";
    /**
     * This path is the same as HREF_FORGOT_PASSWORD. The two calls are told apart only by method:
     * POST asks for a reset and PUT completes it.
     */
    private static final String HREF_RESET_PASSWORD = "/api/users/password/reset";
    private static final String HREF_RESEND_VERIFICATION_MAIL = "/api/users/resend/verification";
    private static final String HREF_CHECK_VERIFICATION_CODE = "/api/users/request/status";
    private static final String HREF_VERIFY_USER_REGISTRATION = "/api/users/verify";
    private static final String HREF_GET_COUNTRIES = "/api/v2/app/countries";
    private static final String HREF_GET_STATES = "/api/v1/app/countries/%1$s/states";

    //Password Policy
    private static final String HREF_GET_PASSWORD_POLICY = "/api/password/policy";
    /**
     * The strength check uses POST with the password in the body, so it stays out of the URL.
     */
    private static final String HREF_GET_PASSWORD_STRENGTH = "/api/password/strength";

    //API Version
    private static final String HREF_GET_API_VERSION = "/api/version";

    //MyDradalor Lookup
    private static final String HREF_GET_LOOKUP_VALUE = "/api/app/lookup/%1$s/values";
    /**
     * This is the lookup key sent for the profession list. It is kept as a string because it is
     * formatted directly into the lookup URL.
     */
    private static final String LOOKUP_VALUE_PROFESSION = "1";

    /**
     * This redirect uri is sent by both login and the async refresh. The two values have to stay
     * the same for both flows.
     */
    private static final String REDIRECT_URI = "https://app.example/";
    private static final String DEFAULT_SCOPE = "all_um_claims";
    private static final String REFRESH_TOKEN_KEY = "refresh_token";
    private static final String GRANTTYPE_KEY = "grant_type";
    private static final String REDIRECT_URI_KEY = "redirect_uri";
    private static final String SCOPE_KEY = "scope";
    private static final String GRANTTYPE_PASSWORD = "password";
    private static final String GRANTTYPE_REFRESH_TOKEN = "refresh_token";
    private static final String GRANTTYPE_CLIENT_CREDENTIALS = "client_credentials";

    /**
     * The constructor is empty so that dependency injection can build the provider. All request
     * setup happens in each call.
     */
    @Inject
    public AccountNetworkProvider() {
    }

    /**
     * Sends the login request, adding the client credentials and redirect uri to the model.
     * @param loginRequestModel - login data of the user
     */
    @Override
    public void doLoginRequest(LoginRequestModel loginRequestModel, INetworkProviderCallback<LoginResponseModel, ErrorModel> iNetworkProviderCallback) {
        ConnectionParams connectionParams = new ConnectionParams();
        // Login posts to the consolidated OAuth login path on the SSO host, not to HREF_LOGIN.
        connectionParams.setUrl("https://sso-service.example" + HREF_CONSOLIDATE_LOGIN_QA);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");
        // The client id, secret and redirect uri are written into the caller's model before
        // serialization. This mutates the model that was passed in, and any later reuse of it
        // carries these values.
        loginRequestModel.setClientId("<CLIENT_ID>");
        loginRequestModel.setClientSecret("<CLIENT_SECRET>");
        loginRequestModel.setRedirectUri(REDIRECT_URI);
        // The request is serialized in upper camel case, but the response below is parsed with the
        // default naming policy. Request and response field naming are set independently.
        httpRequestParams.setMessage(BaseNetworkProvider.modelToJsonWhenUpperCamelCase(new LoginRequestContract(loginRequestModel)));

        // No authorization is attached, since logging in is what produces the user's tokens.
        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, LoginResponseContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.NONE, NetworkRequest.FieldNamingPolicy.DEFAULT));
    }

    /**
     * Requests a new token from the token endpoint using the refresh token grant.
     * The refresh token and client credentials are sent as form inputs.
     */
    @Override
    public void refreshAuthTokenAsync(String refreshToken, INetworkProviderCallback<LoginModel, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://login-service.example" + HREF_TOKEN);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        // The body is form-encoded, so the inputs added below are sent as key=value pairs rather
        // than JSON. The content type has to match that encoding.
        httpRequestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // The value sent for grant_type is REFRESH_TOKEN_KEY. Its text, refresh_token, is the same
        // as GRANTTYPE_REFRESH_TOKEN, so the wire form is the refresh-token grant. Changing either
        // constant alone would change the grant.
        httpRequestParams.addQueryInputs(GRANTTYPE_KEY,REFRESH_TOKEN_KEY);
        httpRequestParams.addQueryInputs("client_id", "<CLIENT_ID>");
        httpRequestParams.addQueryInputs("client_secret", "<CLIENT_SECRET>");
        httpRequestParams.addQueryInputs(REDIRECT_URI_KEY, REDIRECT_URI);
        httpRequestParams.addQueryInputs(REFRESH_TOKEN_KEY, refreshToken);

        // No authorization is attached, because this request exists to obtain a token. The
        // response is parsed as LoginContract with the default naming policy, not upper camel
        // case.
        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, LoginContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.NONE, NetworkRequest.FieldNamingPolicy.DEFAULT));
    }

    /**
     * Refreshes the access token through the shared auth manager.
     * Returns null when the sign-in service refused the refresh token (its 400 answer), and
     * throws IOException when the refresh got no token for another reason (no answer, an error).
     */
    @Override
    public String refreshAuthTokenSynchronous(String refreshToken) throws IOException {
        // A one-element array holds the result because the anonymous callback can only write to
        // effectively final locals. The token is read back right after refreshAccessToken returns,
        // so a value comes back only if onSuccess has already run by then. A response delivered
        // later is ignored and this method throws, as for no answer.
        final LoginResponse[] loginResponse = new LoginResponse[1];
        final LoginError[] loginError = new LoginError[1];
        // The token path and the base host are passed separately, so the auth manager builds the
        // URL itself. The redirect value here differs from REDIRECT_URI, which the async refresh
        // sends.
        SharedOAuthRefreshTokenModel sharedOAuthRefreshTokenModel = new SharedOAuthRefreshTokenModel(
                HREF_TOKEN,
                "<CLIENT_ID>",
                "<CLIENT_SECRET>",
                GRANTTYPE_REFRESH_TOKEN,
                "https://login-service.example",
                "appauth://oauth",
                refreshToken
        );
        // A new manager is created on every call, so no state is kept between refreshes.
        SharedAuthManager sharedAuthManager = new SharedAuthManager();
        sharedAuthManager.refreshAccessToken(sharedOAuthRefreshTokenModel, new AuthRequestCallback() {
            @Override
            public void onSuccess(LoginResponse response) {
                  loginResponse[0] = response;
            }

            @Override
            public void onError(LoginError error) {
                // The error decides below between a refused token (null) and IOException.
                ViveLog.e(TAG, "refreshAuthTokenSynchronous response : " + error.name());
                loginError[0] = error;
            }
        });
        // Only the sign-in service's 400 answer (RFC 6749 5.2, e.g. invalid_grant) refuses the
        // refresh token, as AccountInteractor's asynchronous refresh rules; anything else, a
        // service out of reach included, leaves the token for a later refresh.
        if(loginResponse[0] != null)
            return loginResponse[0].getAccess_token();
        else
            ViveLog.e(TAG, "refreshAuthTokenSynchronous response : " + null);
        if (loginError[0] != LoginError.BadParameters) {
            throw new IOException("The user token could not be refreshed: " + loginError[0]);
        }
        return null;
    }

    /**
     * Email Registration API
     * Checks if email is in use
     * This uses the APP TOKEN for authorization
     * Returns Email/Status
     */
    @Override
    public void isEmailRegisteredAsync(String emailAddress, INetworkProviderCallback<EmailStatusResponseModel, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://sso-service.example" + HREF_EMAIL_REGISTRATION);
        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");

        //attach the email string to the body
        httpRequestParams.setMessage(stringToBody(emailAddress));

        // The app token is used because the user is not signed in yet. The response expects upper
        // camel case field names.
        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, EmailStatusResponseContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Create New User in MyDradalor API Endpoint
     * @param createUserRequestModel - Request Model with the data of the new user
     * @param userLocation - used for the Accept-Language header
     */
    @Override
    public void createNewUser(CreateUserRequestModel createUserRequestModel, String userLocation, INetworkProviderCallback<CreateUserResponseModel, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://sso-service.example" + HREF_CREATE_USER);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");
        // userLocation is passed as is into Accept-Language, so it must already be in a form the
        // server accepts as a language tag.
        httpRequestParams.addHeader("Accept-Language", userLocation);

        httpRequestParams.setMessage(BaseNetworkProvider.modelToJsonWhenUpperCamelCase(new CreateUserRequestContract(createUserRequestModel)));

        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, CreateUserResponseContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Get country list API Endpoint of MyDradalor
     * NOTE: This End Point uses the APP TOKEN for network calls
     * @param userLocation - used for the Accept-Language header
     */
    @Override
    public void getCountryList(String userLocation, INetworkProviderCallback<List<LocationModel>, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        // Countries come from the v2 path, while states use v1. Each version is fixed in its own
        // constant.
        connectionParams.setUrl("https://userinfo-service.example" + HREF_GET_COUNTRIES);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.GET);
        httpRequestParams.addHeader("Accept-Language", userLocation);

        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, CountryResponseContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Get state list API Endpoint of MyDradalor
     * NOTE: This End Point uses the APP TOKEN for network calls
     * @param countryId    - used for the Request Url
     * @param userLocation - used for the Accept-Language header
     */
    @Override
    public void getStatesList(Integer countryId, String userLocation, INetworkProviderCallback<List<LocationModel>, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        // The country id becomes a path segment. For example, 38 produces
        // /api/v1/app/countries/38/states on the userinfo host.
        connectionParams.setUrl("https://userinfo-service.example" + getStatesUrl(countryId));

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.GET);
        httpRequestParams.addHeader("Accept-Language", userLocation);

        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, StatesResponseContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Get password policy API Endpoint of MyDradalor
     * NOTE: This End Point uses the APP TOKEN for network calls
     */
    @Override
    public void getPasswordPolicy(INetworkProviderCallback<PasswordPolicyModel, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        // The policy is fetched with a plain GET and no body, using the app token.
        connectionParams.setUrl("https://sso-service.example" + HREF_GET_PASSWORD_POLICY);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.GET);

        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, PasswordPolicyContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Get password strength API Endpoint of MyDradalor
     * NOTE: This End Point uses the APP TOKEN for network calls
     * @param password - password.
     */
    @Override
    public void getPasswordStrength(String password, INetworkProviderCallback<PasswordPolicyModel, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://sso-service.example" + HREF_GET_PASSWORD_STRENGTH);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        // The password is sent as a JSON string literal. Unlike the email check, no Content-Type
        // header is added here.
        httpRequestParams.setMessage(stringToBody(password));

        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, PasswordPolicyContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Get professionList API Endpoint of MyDradalor
     * NOTE: This End Point uses the APP TOKEN for network calls
     * @param userLocation - language of the user
     */
    @Override
    public void getProfessionList(String userLocation, INetworkProviderCallback<ProfessionResponseModel, ErrorModel> iNetworkProviderCallback) {
        // Professions are fetched through the generic lookup endpoint. The response contract and
        // the callback types must match here, because the helper takes raw types.
        getLookUpValues(LOOKUP_VALUE_PROFESSION, userLocation,
                ProfessionResponseContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback);

    }

    /**
     * Get lookup values API Endpoint of MyDradalor
     * NOTE: This End Point uses the APP TOKEN for network calls
     * @param lookUpKeyName - look up key for which look up values are needed
     */
    private void getLookUpValues(String lookUpKeyName, String userLocation, Class responseContract,
                                 Class error, INetworkProviderCallback callback) {
        // The class parameters and the callback are raw types, so the compiler does not check that
        // the response contract matches the callback's model type. Every caller has to keep them
        // consistent.
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://userinfo-service.example" + getLookUpValueUrl(lookUpKeyName));

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.GET);
        httpRequestParams.addHeader("Accept-Language", userLocation);

        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, responseContract,
                error, callback, NetworkRequest.AuthorizationType.APP_TOKEN,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Forgot Password API
     * Sends the forgot password request of the user
     * This uses the APP TOKEN for authorization
     * @param forgotPasswordRequestModel - data of the forgot password request
     */
    @Override
    public void forgotPassword(@NonNull String userLocation, ForgotPasswordRequestModel forgotPasswordRequestModel,
                               INetworkProviderCallback<ForgotPasswordResponseModel, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://sso-service.example" + HREF_FORGOT_PASSWORD);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");
        httpRequestParams.addHeader("Accept-Language", userLocation);
        // The Accept-Language header is marked non-null on this method, and its value goes into
        // the header unchanged.
        httpRequestParams.setMessage(BaseNetworkProvider.modelToJsonWhenUpperCamelCase(new ForgotPasswordRequestContract(forgotPasswordRequestModel)));

        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, ForgotPasswordResponseContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Resend verification e-mail API
     * This will send a new verification mail to the user's email
     * This uses the APP TOKEN for authorization
     */
    @Override
    public void resendVerificationEmail(@NonNull String userLocation, ResendEmailRequestModel resendEmailRequestModel, INetworkProviderCallback<ResendEmailResponseModel, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://sso-service.example" + HREF_RESEND_VERIFICATION_MAIL);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");
        httpRequestParams.addHeader("Accept-Language", userLocation);
        httpRequestParams.setMessage(BaseNetworkProvider.modelToJsonWhenUpperCamelCase(new ResendEmailRequestContract(resendEmailRequestModel)));
        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, ResendEmailResponseContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Common API to check the verification code request validity API Endpoint of MyDradalor
     * This End Point uses the APP TOKEN for network calls
     */
    @Override
    public void checkVerificationCode(VerificationCodeRequestModel verificationCodeRequestModel, INetworkProviderCallback<VerificationStatusModel, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://sso-service.example" + HREF_CHECK_VERIFICATION_CODE);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");
        // The same request contract is reused by verifyUser. Changing its fields affects both
        // calls.
        httpRequestParams.setMessage(BaseNetworkProvider.modelToJsonWhenUpperCamelCase(new VerificationCodeRequestContract(verificationCodeRequestModel)));

        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, VerificationStatusContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Common API to verify user using verification code API Endpoint of MyDradalor
     * This End Point uses the APP TOKEN for network calls
     * @param verificationCodeRequestModel - contains the code which needs to be verified
     */
    @Override
    public void verifyUser(VerificationCodeRequestModel verificationCodeRequestModel, INetworkProviderCallback<VerifyUserResponseModel, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://sso-service.example" + HREF_VERIFY_USER_REGISTRATION);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        // The body has the same contract as checkVerificationCode. Only the path and the PUT
        // method make this a verification rather than a status check.
        httpRequestParams.setHttpMethod(HttpMethod.PUT);
        httpRequestParams.addHeader("Content-Type", "application/json");
        httpRequestParams.setMessage(BaseNetworkProvider.modelToJsonWhenUpperCamelCase(new VerificationCodeRequestContract(verificationCodeRequestModel)));

        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, VerifyUserResponseContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Common API to change password using verification code API Endpoint of MyDradalor
     * This End Point uses the APP TOKEN for network calls
     * @param resetRequestModel - data of the password reset request
     */
    @Override
    public void requestForPasswordReset(ResetPasswordRequestModel resetRequestModel, INetworkProviderCallback<ResetPasswordResponseModel, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://sso-service.example" + HREF_RESET_PASSWORD);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        // PUT is what separates completing a reset from the forgot-password POST on the same path.
        httpRequestParams.setHttpMethod(HttpMethod.PUT);
        httpRequestParams.addHeader("Content-Type", "application/json");
        httpRequestParams.setMessage(BaseNetworkProvider.modelToJsonWhenUpperCamelCase(new ResetPasswordRequestContract(resetRequestModel)));

        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, ResetPasswordResponseContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Create New User HandOff in MyDradalor API Endpoint
     * @param createUserForHandOffRequestModel - Request Model with the hand off data of the user
     *
     */
    @Override
    public void createNewUserForHandOff(CreateUserForHandOffRequestModel createUserForHandOffRequestModel, String userLocation,
                                        INetworkProviderCallback<CreateUserForHandOffResponseModel, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        // The hand-off user has its own path next to plain user creation, with a different request
        // contract.
        connectionParams.setUrl("https://sso-service.example" + HREF_CREATE_USER_HANDOFF);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");
        httpRequestParams.addHeader("Accept-Language", userLocation);

        httpRequestParams.setMessage(BaseNetworkProvider.modelToJsonWhenUpperCamelCase(new CreateUserForHandOffRequestContract(createUserForHandOffRequestModel)));

        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, CreateUserForHandOffResponseContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * To get UM API version
     */
    @Override
    public void getUMAPIVersion(INetworkProviderCallback<UMAPIVersionResponseModel, ErrorModel> iNetworkProviderCallback) {

        ConnectionParams connectionParams = new ConnectionParams();
        // The version is read from the userinfo host, not the SSO host.
        connectionParams.setUrl("https://userinfo-service.example" + HREF_GET_API_VERSION);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.GET);
        // A Content-Type header is set on a GET even though no body is attached.
        httpRequestParams.addHeader("Content-Type", "application/json");

        sendNetworkRequest(new NetworkRequest<>(httpRequestParams, connectionParams, UMAPIVersionResponseContract.class, MyDradalorErrorContract.class, iNetworkProviderCallback, NetworkRequest.AuthorizationType.APP_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE));
    }

    /**
     * Private Methods to form the url for called API's
      * @param lookUpValueName - look up name for which url needs to be generated
     */
    private String getLookUpValueUrl(String lookUpValueName) {
        // The key replaces the %1$s placeholder. For example, "1" produces
        // /api/app/lookup/1/values.
        return String.format(HREF_GET_LOOKUP_VALUE, lookUpValueName);
    }

    private String getStatesUrl(Integer countryId) {
        // A null countryId throws NullPointerException at toString before any request is sent.
        return String.format(HREF_GET_STATES, countryId.toString());
    }

    /**
     * Private Method to turn a string into a string literal as defined in JSON
     */
    private String stringToBody(String jsonString) {
        // A null input is not turned into JSON null. Java string concatenation turns it into the
        // text null, so the body becomes the quoted string "null", which the server receives as a
        // four-letter string.
        if (jsonString == null) {
            return "\"" + jsonString + "\"";
        }
        // Backslashes are escaped before quotes. If quotes went first, the backslashes added in
        // front of them would be doubled again. For example, the input a"b\ becomes "a\"b\\" with
        // its surrounding quotes. Only these two characters are escaped.
        return "\"" + jsonString.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
