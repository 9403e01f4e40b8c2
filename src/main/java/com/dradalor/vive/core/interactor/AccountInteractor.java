package com.dradalor.vive.core.interactor;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.networkclient.clients.constants.StatusCode;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.events.UserTokenExpiredEvent;
import com.dradalor.vive.core.events.UserTokenRefreshFailedEvent;
import com.dradalor.vive.core.events.UserTokenRefreshedEvent;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
import com.dradalor.vive.core.interfaces.user.IUserDBProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserForHandOffRequestModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserForHandOffResponseModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserResponseModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserStatusModel;
import com.dradalor.vive.core.models.myDradalor.ForgotPasswordRequestModel;
import com.dradalor.vive.core.models.myDradalor.ForgotPasswordResponseModel;
import com.dradalor.vive.core.models.myDradalor.LoginModel;
import com.dradalor.vive.core.models.myDradalor.LoginRequestModel;
import com.dradalor.vive.core.models.myDradalor.LoginResponseModel;
import com.dradalor.vive.core.models.myDradalor.PasswordPolicyModel;
import com.dradalor.vive.core.models.myDradalor.ResetPasswordRequestModel;
import com.dradalor.vive.core.models.myDradalor.ResetPasswordResponseModel;
import com.dradalor.vive.core.models.vive.UserModel;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.utils.AuthUtils;

import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Forwards account requests to the network provider and turns provider results into interactor
 * callbacks. Most calls pass the callback through unchanged. createNewUser, getPasswordPolicy and
 * addUserInDB unwrap or adapt the result before handing it to the caller.
 */
public class AccountInteractor extends BaseInteractor implements IAccountInteractor {

    private static final String TAG = "AccountInteractor";

    private Context mContext;

    private IAccountNetworkProvider mAccountNetworkProvider;

    private IUserDBProvider mUserDBProvider;

    @Inject
    public AccountInteractor(@ApplicationContext Context context,
            IAccountNetworkProvider accountNetworkProvider,
            IUserDBProvider userDBProvider) {
        mContext = context;
        mAccountNetworkProvider = accountNetworkProvider;
        mUserDBProvider = userDBProvider;
        // As AppInteractor does for the app token, this one stays subscribed for the process's
        // life to refresh the user token when a request is turned down for it.
        EventBus.getDefault().register(this);
    }

    /**
     * Login to myDradalor cloud with the given credentials,
     *
     * @param requestModel Model containing the user credentials
     * @param callback  callback for the result
     */
    @Override
    public void doLoginRequest(final LoginRequestModel requestModel,
            final InteractorCallback<LoginResponseModel> callback) {

        ViveLog.i(TAG, "Executing AccountInteractor:doLoginRequest");
        // The default wrapper passes the provider result to the caller's callback unchanged.
        mAccountNetworkProvider.doLoginRequest(requestModel,
                new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    /**
     * Request for password reset
     * @param requestModel gets updated password and auth code from UI
     * @param callback callback to return back the status
     */
    @Override
    public void doResetPasswordRequest(final ResetPasswordRequestModel requestModel,
            final InteractorCallback<ResetPasswordResponseModel> callback) {

        ViveLog.i(TAG, "Executing AccountInteractor:doResetPasswordRequest");
        mAccountNetworkProvider.requestForPasswordReset(requestModel,
                new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    /**
     * Send request for forgot password
     * @param resetUrl url which contains the email id and params
     * @param forgotPasswordRequestModel object containing the parameter model
     * @param callback callback to return back the status
     */
    @Override
    public void doForgotPasswordRequest(final String resetUrl,
            final ForgotPasswordRequestModel forgotPasswordRequestModel,
            final InteractorCallback<ForgotPasswordResponseModel> callback) {

        ViveLog.i(TAG, "Executing AccountInteractor:doForgotPasswordRequest");
        mAccountNetworkProvider.forgotPassword(resetUrl, forgotPasswordRequestModel,
                new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    /**
     * Model containing the refresh token which will be used for getting new auth token
     * @param refreshModel refresh token model
     * @return return the new auth token, or null when the sign-in service refused the refresh token
     * @throws IOException when the refresh got no answer (the sign-in service out of reach)
     */
    @Override
    public String refreshAuthTokenSync(final String refreshModel) throws IOException {

        ViveLog.i(TAG, "Executing AccountInteractor:refreshAuthTokenSync");
        // Null only when the sign-in service refused the refresh token.
        String authToken = null;
        // Blocking call; do not run it on the main thread.
        try {
            authToken = mAccountNetworkProvider.refreshAuthTokenSynchronous(refreshModel);
        } catch (IOException e) {
            // Logged and handed on, so that the caller keeps the session for a later refresh.
            ViveLog.e(TAG, "Error refreshing auth token: " + e.getMessage());
            throw e;
        }
        return authToken;
    }

    /**
     *
     * @param requestModel   request model to request for new user creation.
     *                       Containing user details.
     * @param queryTokenString token string for creating new user.
     * @param callback  callback for the result
     */
    @Override
    public void createNewUser(final CreateUserRequestModel requestModel,
            final String queryTokenString,
            final InteractorCallback<CreateUserStatusModel> callback) {

        ViveLog.i(TAG, "Executing AccountInteractor:createNewUser");
        // The subclass overrides only onSuccess, so failures still go through the default
        // handling.
        mAccountNetworkProvider.createNewUser(requestModel,
                queryTokenString, new DefaultNetworkProviderCallbackImpl<CreateUserResponseModel>(callback) {
                    @Override
                    public void onSuccess(CreateUserResponseModel result) {
                        // The caller gets only the status part of the response, not the whole
                        // response model.
                        callback.onSuccess(result.getCreateUserStatusModel());
                    }
                });
    }

    /**
     *
     * @param requestModel   request model to request for new user creation.
     *                       Containing user details.
     * @param queryTokenString token string for creating new user.
     * @param callback  callback for the result
     */
    @Override
    public void createNewUserForHandOff(final CreateUserForHandOffRequestModel requestModel,
            final String queryTokenString,
            final InteractorCallback<CreateUserForHandOffResponseModel> callback) {

        ViveLog.i(TAG, "Executing AccountInteractor:createNewUserForHandOff");
        mAccountNetworkProvider.createNewUserForHandOff(requestModel,
                queryTokenString, new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    /**
     * @param callback callback for the password policy result
     */
    @Override
    public void getPasswordPolicy(final InteractorCallback<Integer> callback) {
        ViveLog.i(TAG, "Executing AccountInteractor:getPasswordPolicy");
        // The policy model is reduced to its Integer value before it reaches the caller.
        mAccountNetworkProvider.getPasswordPolicy(new DefaultNetworkProviderCallbackImpl<PasswordPolicyModel>(callback) {
            @Override
            public void onSuccess(PasswordPolicyModel result) {
                ViveLog.d(TAG, "onSuccess: " + result.toString());
                callback.onSuccess(result.getPasswordPolicy());
            }
        });
    }

    /**
     * AuthTokenRefreshHandler posts UserTokenExpiredEvent to have the user token refreshed, once
     * for all the requests turned down meanwhile, with the refresh token the account holds. The
     * new token is stored where the providers read it before the refreshed event sends those
     * requests again.
     */
    @Subscribe
    public void onEvent(UserTokenExpiredEvent event) {
        ViveLog.i(TAG, "Executing AccountInteractor:refreshUserToken");
        final Account account = AuthUtils.getAccount(mContext);
        // Without an account there is no refresh token to send, so the refresh fails at once.
        if (account == null) {
            EventBus.getDefault().post(new UserTokenRefreshFailedEvent());
            return;
        }
        final AccountManager accountManager = AccountManager.get(mContext);
        mAccountNetworkProvider.refreshAuthTokenAsync(accountManager.getPassword(account), new INetworkProviderCallback<LoginModel, ErrorModel>() {
            @Override
            public void onSuccess(LoginModel result) {
                String userToken = AuthUtils.createBearerToken(result.getAccessToken());
                accountManager.setAuthToken(account, "oauth2", result.getAccessToken());
                new AuthPreferences(mContext).setUserToken(userToken);
                EventBus.getDefault().post(new UserTokenRefreshedEvent(userToken));
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "User token refresh failed: " + errorModel);
                EventBus.getDefault().post(new UserTokenRefreshFailedEvent());
                // Only the sign-in service's error answer (400, RFC 6749 5.2, e.g. invalid_grant)
                // refuses the refresh token and ends the session; a service out of reach (601,
                // 5xx) keeps the account and its rows for a later refresh.
                if (Integer.valueOf(StatusCode.BadRequest.getValue()).equals(errorModel.getErrorCode())) {
                    AuthUtils.performLogout(mContext);
                }
            }
        });
    }

    @Override
    public void addUserInDB(UserModel userModel, InteractorCallback<Long> callback) {
        ViveLog.i(TAG, "Executing AccountInteractor:addUser");
        // The callback receives whatever add returns as a Long.
        try {
            callback.onSuccess(mUserDBProvider.add(userModel));
        } catch (Exception e) {
            String errorMessage = "Add User exception " + e.getMessage();
            ViveLog.e(TAG, errorMessage);
            callback.onError(new ErrorModel(errorMessage));
        }
    }
}
