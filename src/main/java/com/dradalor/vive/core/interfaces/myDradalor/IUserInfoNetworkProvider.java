/*
 * Declares user profile, consent, account deletion and password network operations. Each call is
 * asynchronous, with its result or an ErrorModel failure delivered through an
 * INetworkProviderCallback. Most calls identify the user by a uuid string, the two password calls
 * key on an email address, and the consent receipt call takes only its request model.
 */
package com.dradalor.vive.core.interfaces.myDradalor;

import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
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

public interface IUserInfoNetworkProvider {
    void getUserProfileInfo(String uuid,
                            final INetworkProviderCallback<UserProfileResponseModel, ErrorModel> callback);

    /**
     * Needs both the user uuid and a collection point uuid, so the caller must know which
     * collection point the withdrawal targets.
     */
    void withdrawOneTrustConsent(String uuid, String collectionPointUUID,
                                 final INetworkProviderCallback<WithdrawOneTrustConsentResponseModel, ErrorModel> callback);

    /**
     * Keyed only by the user uuid; the status content comes back as one response model.
     */
    void oneTrustCollectionPointStatus(String uuid,
                                       final INetworkProviderCallback<OneTrustConnectionPointStatusContentResponseModel, ErrorModel> callback);

    void editUserProfile(EditUserProfileRequestModel changePasswordRequestModel, String uuid,
                         final INetworkProviderCallback<EditUserProfileResponseModel, ErrorModel> callback);

    /**
     * The success type is Object, so callers receive no typed payload and should act on which
     * callback branch fires.
     */
    void deleteAccount(String uuid, INetworkProviderCallback<Object, ErrorModel> callback);

    void validateCurrentPassword(String emailId,
                                 final INetworkProviderCallback<ValidatePasswordResponseModel, ErrorModel> callback);

    /**
     * Keyed by email like validateCurrentPassword, with the change details carried in the request
     * model.
     */
    void changePassword(String emailId, ChangePasswordRequestModel changePasswordRequestModel,
                        final INetworkProviderCallback<ChangePasswordResponseModel, ErrorModel> callback);

    /**
     * The only call in this interface keyed by neither uuid nor email; everything it needs travels
     * in the request model.
     */
    void getOneTrustConsentReceipt(OneTrustConsentReceiptRequestModel oneTrustConsentRequestModel,
                                   final INetworkProviderCallback<OneTrustConsentReceiptResponseModel, ErrorModel> callback);
}
