/*
 * Checks the password and its confirmation as the user types, and pushes each result to the view:
 * a flag for quote characters, a coloured strength label, whether the confirm field is enabled, a
 * match result for validation and a mismatch error flag. The two text-change handlers are the
 * entry points. Every check reads the current field values back from mView, so setView must have
 * run before any handler is called. Only the strength score uses the text handed in by the
 * handler.
 */
package com.dradalor.vive.ui.createAccount.passwordInfo;

import android.content.Context;
import android.text.Editable;

import androidx.core.content.ContextCompat;

import com.dradalor.vive.R;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.PasswordUtils;

import javax.inject.Inject;

public class PasswordInfoPresenter<V extends PasswordInfoContract.View> extends BasePresenter<V> implements PasswordInfoContract.Presenter<V> {
    private Context mContext;

    @Inject
    public PasswordInfoPresenter(@ApplicationContext Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Passes true to the view when the password holds a single or double quote, and false
     * otherwise.
     */
    public void checkInvalidPassword() {
        mView.showErrorMsgOnInvalidCharacterInPwd(isPwdContainsInvalidCharacters());
    }

    public void checkStrengthOfPwd(String s) {
        // An empty password shows the grey A_1141 label and leaves the confirm layout's enabled
        // state as it was.
        if (mView.getPassword().isEmpty()) {
            mView.showVisibilityOfStrengthTextView(mContext.getResources().getString(R.string.A_1141),
                    ContextCompat.getColor(mContext, R.color.textGrayColor));
        } else {
            int mPasswordStrength = PasswordUtils.getPasswordStrength(s);
            // A quote character forces the red label and a disabled confirm layout, whatever the
            // score. A score outside 0 to 4 matches no branch, so the label stays as it was.
            if (isPwdContainsInvalidCharacters() || mPasswordStrength == 0 || mPasswordStrength == 1) {
                mView.enableConfirmPasswordLayout(false);
                mView.showVisibilityOfStrengthTextView(mContext.getResources().getString(R.string.A_1125),
                        ContextCompat.getColor(mContext, android.R.color.holo_red_dark));
            } else if (mPasswordStrength == 2) {
                mView.enableConfirmPasswordLayout(true);
                mView.showVisibilityOfStrengthTextView(mContext.getResources().getString(R.string.A_1124),
                        ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
            } else if (mPasswordStrength == 3
                    || mPasswordStrength == 4) {
                mView.enableConfirmPasswordLayout(true);
                mView.showVisibilityOfStrengthTextView(mContext.getResources().getString(R.string.A_1126),
                        ContextCompat.getColor(mContext, android.R.color.holo_green_dark));
            }
        }
    }

    public void checkPasswordMatched() {
        boolean isMatched = false;
        // An empty confirmation never counts as a match, even when the password is also empty.
        if (!mView.getConfirmPassword().isEmpty() &&
                mView.getConfirmPassword().equals(mView.getPassword())) {
            isMatched = true;
        }
        mView.raisePasswordInfoValidationMessage(mView.getPassword(), isMatched);
    }

    public void handleErrorMsgOfConfirmPassword() {
        // There are three outcomes. A match gives (true, true), and isError stays true in that
        // case. An empty confirmation, or one that is a prefix of the password, gives (false,
        // false). Anything else gives (false, true). For example, with password "abc1", the
        // confirmation "ab" shows no error, while "ax" shows one.
        boolean isMatched = false, isError = true;
        if (!mView.getPassword().isEmpty()
                && mView.getConfirmPassword().equals(mView.getPassword())) {
            isMatched = true;
        } else if (mView.getConfirmPassword().isEmpty()
                || isConfirmPasswordInitialMatching(mView.getPassword(),
                mView.getConfirmPassword())) {
            isError = false;
        }

        mView.showPasswordNotMatchedError(isMatched, isError);
    }

    @Override
    public void handleTextChangePassword(Editable editable) {
        // A change to the password also re-runs both confirmation checks, because whether the two
        // fields match depends on both of them.
        checkInvalidPassword();
        checkStrengthOfPwd(editable.toString());
        checkPasswordMatched();
        handleErrorMsgOfConfirmPassword();
    }

    @Override
    public void handleTextChangeConfirmPassword(Editable editable) {
        checkPasswordMatched();
        handleErrorMsgOfConfirmPassword();
    }

    private boolean isPwdContainsInvalidCharacters() {
        return mView.getPassword().contains("'")
                || mView.getPassword().contains("\"");
    }

    /**
     * This is a prefix test. Source "secret" with target "sec" gives true, and an empty or longer
     * target gives false. The length check runs before substring, so substring never gets an end
     * index past the source.
     */
    public static boolean isConfirmPasswordInitialMatching(String mSourceString, String mTargetString) {
        return !mTargetString.isEmpty() && mTargetString.length() <= mSourceString.length()
                && mSourceString.substring(0, mTargetString.length()).equals(mTargetString);
    }
}
