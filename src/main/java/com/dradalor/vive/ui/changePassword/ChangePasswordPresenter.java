/*
 * Drives a change-password screen: it checks the current password with the user-info interactor,
 * then checks the new password's characters, strength and confirmation as the user types, and
 * finally submits the change request. Each server call runs only after an internet check. When
 * offline, it opens a disconnection screen with a request code, and handleNetworkReconnection
 * repeats the matching call once that screen returns RESULT_OK. mIsValid records whether the
 * current password has been accepted, and mChangePasswordRequestModel keeps the last save request
 * so it can be sent again.
 */
package com.dradalor.vive.ui.changePassword;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.ChangePasswordRequestModel;
import com.dradalor.vive.core.models.myDradalor.ChangePasswordResponseModel;
import com.dradalor.vive.core.models.myDradalor.ValidatePasswordDataModel;
import com.dradalor.vive.core.models.myDradalor.ValidatePasswordResponseModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.PasswordUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

public class ChangePasswordPresenter<V extends ChangePasswordContract.View> extends BasePresenter<V> implements ChangePasswordContract.Presenter<V> {

    private static final String TAG = "ChangePasswordPresenter";
    /**
     * Request codes handed to the disconnection screen and matched again in
     * handleNetworkReconnection to pick which call to repeat.
     */
    private static final int REQUEST_VALIDATE_PASSWORD = 0;
    private static final int REQUEST_CHANGE_PASSWORD = 1;
    private Context mContext;
    private IUserInfoInteractor mUserInfoInteractor;
    private Activity mActivity;
    /**
     * Becomes true once the server accepts the current password. A failed validation leaves it as
     * it was, and only needToValidateCurrentPassword can set it back to false.
     */
    private boolean mIsValid = false;
    /**
     * Last request given to onSaveActionClick, kept so a reconnection can resend it; null until
     * the first save.
     */
    private ChangePasswordRequestModel mChangePasswordRequestModel;

    @Inject
    public ChangePasswordPresenter(@ApplicationContext Context context, Activity activity, IUserInfoInteractor userInfoInteractor) {
        mContext = context;
        mActivity = activity;
        mUserInfoInteractor = userInfoInteractor;
    }

    //region Validation Rules
    // True when the non-empty string2 is a prefix of string1.
    public static boolean isConfirmPasswordInitialMatching(String string1, String string2) {
        // The length check runs first so substring never reads past string1. With string1
        // "abc123", string2 "abc" gives true, "abd" gives false and "" gives false.
        return !string2.isEmpty() && string2.length() <= string1.length() && string1.substring(0, string2.length()).equals(string2);
    }

    public void checkStrengthOfPwd(String password) {
        // Emptiness is tested on the view's new password, while the strength below is computed
        // from the argument.
        if (mView.getNewPassword().isEmpty()) {
            mView.showVisibilityOfStrengthTextView(mContext.getResources().getString(R.string.A_1141),
                    ContextCompat.getColor(mContext, R.color.textGrayColor));
        } else {
            int passwordStrength = PasswordUtils.getPasswordStrength(password);
            // Strength 0 or 1, or a quote anywhere in the password, disables the confirm field.
            // Strength 2 and strength 3–4 enable it with different labels and colours, and any
            // other value leaves the view unchanged.
            if (isPwdContainsInvalidCharacters() || passwordStrength == 0 || passwordStrength == 1) {
                mView.enableReEnterNewPasswordLayout(false);
                mView.showVisibilityOfStrengthTextView(mContext.getResources().getString(R.string.A_1125),
                        ContextCompat.getColor(mContext, android.R.color.holo_red_dark));
            } else if (passwordStrength == 2) {
                mView.enableReEnterNewPasswordLayout(true);
                mView.showVisibilityOfStrengthTextView(mContext.getResources().getString(R.string.A_1124),
                        ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));

            } else if (passwordStrength == 3 || passwordStrength == 4) {
                mView.enableReEnterNewPasswordLayout(true);
                mView.showVisibilityOfStrengthTextView(mContext.getResources().getString(R.string.A_1126),
                        ContextCompat.getColor(mContext, android.R.color.holo_green_dark));
            }
        }
    }

    public void checkPasswordMatched() {
        // An empty confirm field never enables save, so two empty fields do not count as a match.
        boolean enableSaveBtn = !mView.getReEnterNewPassword().isEmpty()
                && mView.getReEnterNewPassword().equals(mView.getNewPassword());
        mView.enableSaveButton(enableSaveBtn);
    }
    //endregion

    //region Validate Current Password API Call

    public void requestToValidateCurrentPassword(String currentPwdString) {
        // The progress dialog opened here is dismissed in both callbacks.
        mView.showProgressDialog();
        mUserInfoInteractor.validateCurrentPassword(currentPwdString, createInteractorCallbackImpl(new InteractorCallback<ValidatePasswordResponseModel>() {
            @Override
            public void onSuccess(ValidatePasswordResponseModel validatePasswordResponseModel) {
                mView.dismissProgressDialog();
                ValidatePasswordDataModel response = validatePasswordResponseModel.getData();
                // The valid flag drives the result image; when it is false, the attempts text is
                // shown with the used and allowed counts.
                mView.showValidatePasswordImage(response.getValid());
                mView.handleVisibilityOfInvalidAttemptsTextView(!response.getValid(), response.getInvalidPasswordAttempts(),
                        response.getAllowedPasswordAttempts());
                // Only a valid answer unlocks the new-password field and sets mIsValid; an invalid
                // one leaves both alone.
                if (response.getValid()) {
                    mView.enableNewPasswordLayout(response.getValid());
                    mIsValid = response.getValid();
                }
                // Locked is checked separately from valid, so the locked screen opens after the
                // other view updates have run.
                if (response.getLocked()) {
                    mView.startAccountLockedActivity();
                }
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                mView.dismissProgressDialog();
                ViveLog.e(TAG, errorModel.toString());
                // The null check comes first because unboxing a null error code would throw. Code
                // 601 gets its own message and every other error gets the second one.
                if (errorModel.getErrorCode() != null && errorModel.getErrorCode() == 601) {
                    UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1309));
                } else {
                    UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1305));
                }
            }
        }));
    }

    //endregion

    //region Change Password API Call

    public void requestToChangePassword(ChangePasswordRequestModel changePasswordRequestModel) {
        mView.showProgressDialog();
        // The current language code is sent along with the request.
        mUserInfoInteractor.changePassword(LangUtils.getCurrentLanguageCode(mContext), changePasswordRequestModel,
                createInteractorCallbackImpl(new InteractorCallback<ChangePasswordResponseModel>() {
                    @Override
                    public void onSuccess(ChangePasswordResponseModel changePasswordResponseModel) {
                        mView.dismissProgressDialog();
                        ViveLog.d(TAG, "" + changePasswordResponseModel.getData().getPasswordMessage());
                        // Only a confirmed change leaves the screen; otherwise the server message
                        // is just logged and the user stays.
                        if (changePasswordResponseModel.getData().isPasswordChanged()) {
                            mView.navigateToPrevScreen();
                        }
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        mView.dismissProgressDialog();
                        ViveLog.e(TAG, errorModel.toString());
                        if (errorModel.getErrorCode() != null && errorModel.getErrorCode() == 601) {
                            UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1309));
                        } else {
                            UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1305));
                        }
                    }
                }));
    }
    //endregion

    //region handleNetworkReconnection
    @Override
    public void handleNetworkReconnection(int requestCode, int resultCode) {
        // Any result other than RESULT_OK drops the retry.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_VALIDATE_PASSWORD:
                    // A validation retry reads the current password from the view again and skips
                    // the call when it is null or empty.
                    if (!Utils.isNullOrEmpty(mView.getCurrentPassword())) {
                        requestToValidateCurrentPassword(mView.getCurrentPassword());
                    }
                    break;
                case REQUEST_CHANGE_PASSWORD:
                    // Null means no save was attempted yet, so there is nothing to resend.
                    if (mChangePasswordRequestModel != null) {
                        requestToChangePassword(mChangePasswordRequestModel);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    //endregion

    //region Button Click
    @Override
    public void onSaveActionClick(ChangePasswordRequestModel changePasswordRequestModel) {
        // Stored before the connection check so the reconnection path can reuse it if the device
        // is offline.
        mChangePasswordRequestModel = changePasswordRequestModel;
        checkInternetConnection(mContext, new ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isConnected) {
                if (isConnected) {
                    requestToChangePassword(mChangePasswordRequestModel);
                } else {
                    mView.startNetworkDisconnectionActivityForResult(REQUEST_CHANGE_PASSWORD, mActivity.getString(R.string.A_1503), mActivity.getString(R.string.A_1119));
                }
            }
        });
    }

    @Override
    public void handleKeyboardDoneButtonClick(final String currentPassword) {
        // Same flow as the focus-out handler; both use REQUEST_VALIDATE_PASSWORD, so a
        // reconnection retries with whatever the view holds then, not with this argument.
        checkInternetConnection(mContext, new ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isConnected) {
                if (isConnected) {
                    requestToValidateCurrentPassword(currentPassword);
                } else {
                    mView.startNetworkDisconnectionActivityForResult(REQUEST_VALIDATE_PASSWORD, mActivity.getString(R.string.A_1503), mActivity.getString(R.string.A_1119));
                }
            }
        });
    }
    //endregion


    @Override
    public void handleOnFocusedOutCurrentPasswordEdtTxt(final String currentPassword) {
        checkInternetConnection(mContext, new ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isConnected) {
                if (isConnected) {
                    requestToValidateCurrentPassword(currentPassword);
                } else {
                    mView.startNetworkDisconnectionActivityForResult(REQUEST_VALIDATE_PASSWORD, mActivity.getString(R.string.A_1503), mActivity.getString(R.string.A_1119));
                }
            }
        });
    }

    @Override
    public boolean isCurrentPasswordAlreadyValidated() {
        return mIsValid;
    }

    @Override
    public void needToValidateCurrentPassword(boolean isValid) {
        mIsValid = isValid;
    }

    public void checkInvalidPassword() {
        mView.showErrorMsgOnInvalidCharacterInPwd(isPwdContainsInvalidCharacters());
    }

    @Override
    public void handleTextChangePassword(Editable s) {
        // Runs every new-password check on each edit: invalid characters, strength, whether save
        // is enabled, and the confirm-field error.
        checkInvalidPassword();
        checkStrengthOfPwd(s.toString());
        checkPasswordMatched();
        handleErrorMsgOfConfirmPassword();
    }

    boolean isPwdContainsInvalidCharacters() {
        // Single and double quotes are the only characters rejected.
        return mView.getNewPassword().contains("'") || mView.getNewPassword().contains("\"");
    }

    public void handleErrorMsgOfConfirmPassword() {
        // By default the state is not matched with the error visible; the branches below relax one
        // or the other.
        boolean pwdMatched = false;
        boolean visibilityOfErrorMsg = true;
        // With new "abc123", a confirm of "abc" hides the error because it is still a prefix,
        // while "abx" shows it. Equal non-empty strings show the matched state.
        if (!mView.getNewPassword().isEmpty() && mView.getReEnterNewPassword().equals(mView.getNewPassword())) {
            pwdMatched = true;
        } else if (mView.getReEnterNewPassword().isEmpty()
                || isConfirmPasswordInitialMatching(mView.getNewPassword(), mView.getReEnterNewPassword())) {
            visibilityOfErrorMsg = false;
        }
        mView.showPasswordNotMatchedError(pwdMatched, visibilityOfErrorMsg);
    }

    @Override
    public void handleTextChangeReEnterNewPassword(Editable s) {
        // Editing only the confirm field skips the strength and character checks, which depend
        // only on the new password.
        checkPasswordMatched();
        handleErrorMsgOfConfirmPassword();
    }
}
