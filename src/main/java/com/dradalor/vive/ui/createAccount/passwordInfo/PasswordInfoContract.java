/*
 * Defines the password step's view and presenter roles. The presenter receives each edit of the
 * password and confirm fields. The view supplies the entered text, shows strength,
 * invalid-character and match states, enables the confirm field, and passes on validation results.
 */
package com.dradalor.vive.ui.createAccount.passwordInfo;

import android.text.Editable;

import com.dradalor.vive.ui.base.BaseContract;

public interface PasswordInfoContract {
    interface View extends BaseContract.View {

        String getPassword();

        String getConfirmPassword();

        void showErrorMsgOnInvalidCharacterInPwd(boolean visibility);

        void showVisibilityOfStrengthTextView(String strengthAsText, int textColor);

        void enableConfirmPasswordLayout(boolean isEnabled);

        void raisePasswordInfoValidationMessage(String password, boolean isValidPassword);

        void showPasswordNotMatchedError(boolean isPasswordsMatched, boolean validate);

    }

    interface Presenter<V extends PasswordInfoContract.View> extends BaseContract.Presenter<V> {

        void handleTextChangePassword(Editable editable);

        void handleTextChangeConfirmPassword(Editable editable);
    }
}
