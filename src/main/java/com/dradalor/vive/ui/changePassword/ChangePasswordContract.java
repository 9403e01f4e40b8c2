/*
 * Pairs the two roles of the password-change screen: the view hands over the three typed passwords
 * and offers switches for layouts, messages, strength text and the save button. The presenter
 * receives edits, focus loss, keyboard done, save clicks and reconnection results, and gets the
 * view through setView.
 */
package com.dradalor.vive.ui.changePassword;

import android.text.Editable;
import android.widget.EditText;

import com.dradalor.vive.core.models.myDradalor.ChangePasswordRequestModel;
import com.dradalor.vive.ui.base.BaseContract;

public class ChangePasswordContract implements BaseContract {
    public interface View extends BaseContract.View
    {
        String getNewPassword();
        String getReEnterNewPassword();
        String getCurrentPassword();
        void handleVisibilityOfInvalidAttemptsTextView(boolean isShow, int numberOfAttempts, int maxAttemptsLimit);
        /**
         * With isStartedEditing false the match message is hidden; otherwise isHasFocus picks the
         * message, green when true and red when false.
         */
        void showPasswordNotMatchedError(boolean isHasFocus, boolean isStartedEditing);
        void initCurrentPasswordTextWatcher(EditText editText);
        void initNewPasswordTextWatcher(EditText editText);
        void initReEnterPasswordTextWatcher(EditText editText);
        void showErrorMsgOnInvalidCharacterInPwd(boolean isForValidation);
        void showVisibilityOfStrengthTextView(String string, int color);
        void enableSaveButton(boolean isEnabled);
        void enableReEnterNewPasswordLayout(boolean isEnabled);
        void enableNewPasswordLayout(boolean isEnabled);
        void showValidatePasswordImage(boolean isForValidation);
        void navigateToPrevScreen();
        void startAccountLockedActivity();
        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);
    }

    public interface Presenter<V extends ChangePasswordContract.View> extends BaseContract.Presenter<V>
    {
        void onSaveActionClick(ChangePasswordRequestModel changePasswordRequestModel);
        boolean isCurrentPasswordAlreadyValidated();
        void handleTextChangePassword(Editable editable);
        void handleTextChangeReEnterNewPassword(Editable editable);
        void handleKeyboardDoneButtonClick(String currentPassword);
        void handleNetworkReconnection(int requestCode, int resultCode);
        void handleOnFocusedOutCurrentPasswordEdtTxt(String currentPassword);
        /**
         * The activity passes false on every edit of the current password, so it needs checking
         * again.
         */
        void needToValidateCurrentPassword(boolean needToValidate);

    }
}
