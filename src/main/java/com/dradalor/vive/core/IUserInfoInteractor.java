/*
 * Declares the account operations, each reporting back through an InteractorCallback instead of
 * returning a value. They cover reading and editing the user profile, validating and changing the
 * password, and deleting the account, all with an access token. They also cover consent: fetching
 * a receipt, checking collection-point status and withdrawing consent, which take a request model
 * or consent id but no access token.
 */
package com.dradalor.vive.core;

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

public interface IUserInfoInteractor {

    void getUserProfileInfo(String accessToken, InteractorCallback<UserProfileResponseModel> callback);

    void editUserProfile(EditUserProfileRequestModel editUserProfileRequestModel,
                         String accessToken, InteractorCallback<EditUserProfileResponseModel> callback);

    void validateCurrentPassword(String accessToken, InteractorCallback<ValidatePasswordResponseModel> callback);

    /**
     * The access token comes first here but second in editUserProfile, so each caller must follow
     * its own method's parameter order.
     */
    void changePassword(String accessToken, ChangePasswordRequestModel changePasswordRequestModel,
                        InteractorCallback<ChangePasswordResponseModel> callback);

    /**
     * The callback is raw, so onSuccess has no declared type here and implementers and callers
     * must agree on what it receives.
     */
    void deleteAccount(String accessToken, InteractorCallback callback);

    void getOneTrustConsentReceipt(OneTrustConsentReceiptRequestModel oneTrustConsentReceiptRequestModel, InteractorCallback<OneTrustConsentReceiptResponseModel> callback);

    void oneTrustCollectionPointStatus(String oneTrustConsentId, InteractorCallback<OneTrustConnectionPointStatusContentResponseModel> callback);

    void withdrawOneTrustConsent(String oneTrustConsentId, String reason, InteractorCallback<WithdrawOneTrustConsentResponseModel> callback);
}
