/*
 * Forwards user account, password, account deletion and OneTrust consent requests to the injected
 * IUserInfoNetworkProvider. Each public method logs its name, then passes its arguments on with
 * the caller's InteractorCallback wrapped in a DefaultNetworkProviderCallbackImpl, so the
 * provider's result reaches the caller through that wrapper. The provider reference is the only
 * state the class keeps itself. No call order is needed between the methods.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.interfaces.myDradalor.IUserInfoNetworkProvider;
import com.dradalor.vive.core.models.myDradalor.ChangePasswordRequestModel;
import com.dradalor.vive.core.models.myDradalor.ChangePasswordResponseModel;
import com.dradalor.vive.core.models.myDradalor.EditUserProfileRequestModel;
import com.dradalor.vive.core.models.myDradalor.EditUserProfileResponseModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConnectionPointStatusContentResponseModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConsentReceiptRequestModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConsentReceiptResponseModel;
import com.dradalor.vive.core.models.myDradalor.UserProfileResponseModel;
import com.dradalor.vive.core.models.myDradalor.ValidatePasswordResponseModel;
import com.dradalor.vive.core.models.myDradalor.WithdrawOneTrustConsentResponseModel;

import javax.inject.Inject;

public class UserInfoInteractor extends BaseInteractor implements IUserInfoInteractor {
    private static final String TAG = UserInfoInteractor.class.getSimpleName();

    /**
     * Set once by the constructor and used by every request method; nothing here checks it for
     * null.
     */
    private IUserInfoNetworkProvider mUserInfoNetworkProvider;

    /**
     * Dagger calls this constructor. UserInfoInteractor_Factory and
     * UserInfoInteractor_MembersInjector then fill BaseInteractor's project DB provider field, so
     * that field is still unset while this constructor runs.
     */
    @Inject
    public UserInfoInteractor(IUserInfoNetworkProvider userInfoNetworkProvider) {
        mUserInfoNetworkProvider = userInfoNetworkProvider;
    }

    @Override
    public void getUserProfileInfo(String accessToken, InteractorCallback<UserProfileResponseModel> responseCallback) {
        ViveLog.i(TAG, "Executing UserInfoInteractor:getUserProfileInfo");
        // The access token is passed on unchanged; no token check happens here.
        mUserInfoNetworkProvider.getUserProfileInfo(accessToken, new DefaultNetworkProviderCallbackImpl<UserProfileResponseModel>(responseCallback));
    }

    @Override
    public void editUserProfile(EditUserProfileRequestModel userInfo, String accessToken, InteractorCallback<EditUserProfileResponseModel> responseCallback) {
        ViveLog.i(TAG, "Executing UserInfoInteractor:editUserProfile");
        // Argument order differs between methods: here the request model comes before the token,
        // while changePassword puts the token first.
        mUserInfoNetworkProvider.editUserProfile(userInfo, accessToken, new DefaultNetworkProviderCallbackImpl<EditUserProfileResponseModel>(responseCallback));
    }

    @Override
    public void validateCurrentPassword(String accessToken, InteractorCallback<ValidatePasswordResponseModel> responseCallback) {
        ViveLog.i(TAG, "Executing UserInfoInteractor:validateCurrentPassword");
        // Only the token goes to the provider, so the password being checked is whatever the
        // provider finds for that token.
        mUserInfoNetworkProvider.validateCurrentPassword(accessToken, new DefaultNetworkProviderCallbackImpl<ValidatePasswordResponseModel>(responseCallback));
    }

    @Override
    public void changePassword(String accessToken, ChangePasswordRequestModel passwordRequestModel, InteractorCallback<ChangePasswordResponseModel> responseCallback) {
        ViveLog.i(TAG, "Executing UserInfoInteractor:changePassword");
        // The password request model is passed on without changes; any check on its content
        // happens further down the chain.
        mUserInfoNetworkProvider.changePassword(accessToken, passwordRequestModel, new DefaultNetworkProviderCallbackImpl<ChangePasswordResponseModel>(responseCallback));
    }

    @Override
    public void deleteAccount(String accessToken, InteractorCallback responseCallback) {
        ViveLog.i(TAG, "Executing UserInfoInteractor:deleteAccount");
        mUserInfoNetworkProvider.deleteAccount(accessToken, new DefaultNetworkProviderCallbackImpl<>(responseCallback));
    }

    @Override
    public void getOneTrustConsentReceipt(OneTrustConsentReceiptRequestModel requestBody,
                                          InteractorCallback<OneTrustConsentReceiptResponseModel> responseCallback) {
        ViveLog.i(TAG, "Executing UserInfoInteractor:getOneTrustConsentReceipt");
        // Unlike the other methods, this call takes no access token; only the request body reaches
        // the provider.
        mUserInfoNetworkProvider.getOneTrustConsentReceipt(requestBody, new DefaultNetworkProviderCallbackImpl<>(responseCallback));
    }

    @Override
    public void withdrawOneTrustConsent(String accessToken,
                                        String consentId,
                                        InteractorCallback<WithdrawOneTrustConsentResponseModel> responseCallback) {
        ViveLog.i(TAG, "Executing UserInfoInteractor:withdrawOneTrustConsent");
        // The token and consent id are passed on together, and the wrapper carries the withdrawal
        // response back to the caller.
        mUserInfoNetworkProvider.withdrawOneTrustConsent(accessToken, consentId, new DefaultNetworkProviderCallbackImpl<>(responseCallback));
    }

    @Override
    public void oneTrustCollectionPointStatus(String accessToken,
                                              InteractorCallback<OneTrustConnectionPointStatusContentResponseModel> responseCallback) {
        ViveLog.i(TAG, "Executing UserInfoInteractor:oneTrustCollectionPointStatus");
        // The provider method has the same name, so the interface name and the network call line
        // up one to one.
        mUserInfoNetworkProvider.oneTrustCollectionPointStatus(accessToken, new DefaultNetworkProviderCallbackImpl<>(responseCallback));
    }
}
