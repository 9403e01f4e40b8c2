package com.dradalor.vive.ui.changePassword;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.myDradalor.ChangePasswordRequestModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.changePassword.accountLocked.AccountLockedActivity;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

/**
 * Screen for changing the account password in three steps: current, new, re-entered. The new and
 * re-enter fields stay disabled until the presenter enables them, and any edit to the current
 * password disables and clears them again.
 */
public class ChangePasswordActivity extends BaseActivity implements ChangePasswordContract.View, View.OnClickListener {
    private static final String TAG = ChangePasswordActivity.class.getSimpleName();
    @Inject
    ChangePasswordContract.Presenter<ChangePasswordContract.View> mPresenter;
    private TextView mActionCancel;
    private TextView mActionSave;
    private TextView mShowHideNewPasswordTextView;
    private TextView mShowHideTextViewCurrentPassword;
    private TextView mPasswordAttemptsTextView;
    private TextView mPasswordMatchStatusTextView;
    private TextView mShowHideReEnterPasswordTextView;
    private EditText mNewPasswordEditText;
    private EditText mReEnterPasswordEditText;
    private TextView mPasswordStrengthTextView;
    private TextView mInvalidPasswordErrorMsg;
    private RelativeLayout mReEnterPasswordRelativeLayout;
    private RelativeLayout mNewPasswordRelativeLayout;
    private EditText mCurrentPasswordEditText;
    private ImageView mValidatePasswordImageView;
    // we are using this member variable to track value of isShowPasswordClicked in onPause().
    private boolean isShowPasswordClicked;
    private View mRootView;

    private void setupUI() {
        mRootView = findViewById(R.id.rootView);
        mActionCancel = findViewById(R.id.actionCancel);
        mActionSave = findViewById(R.id.actionSave);
        mShowHideNewPasswordTextView = findViewById(R.id.showHideTextViewNewPassword);
        mShowHideTextViewCurrentPassword = findViewById(R.id.showHideTextViewCurrentPassword);
        mPasswordAttemptsTextView = findViewById(R.id.passwordAttemptsTextView);
        mShowHideReEnterPasswordTextView = findViewById(R.id.showHideTextViewReEnterPassword);
        mNewPasswordEditText = findViewById(R.id.newPasswordEditText);
        mInvalidPasswordErrorMsg = findViewById(R.id.invalidPwdErrorMsgTextView);
        mReEnterPasswordEditText = findViewById(R.id.reEnterPasswordEditText);
        mPasswordStrengthTextView = findViewById(R.id.passwordStrengthTextView);
        mPasswordMatchStatusTextView = findViewById(R.id.passwordMatchStatusTextView);
        mReEnterPasswordRelativeLayout = findViewById(R.id.reEnterPasswordRelativeLayout);
        mNewPasswordRelativeLayout = findViewById(R.id.newPasswordRelativeLayout);
        mCurrentPasswordEditText = findViewById(R.id.currentPasswordEditText);
        mValidatePasswordImageView = findViewById(R.id.passwordValidImageView);
        mShowHideNewPasswordTextView.setOnClickListener(this);
        mActionSave.setOnClickListener(this);
        mActionCancel.setOnClickListener(this);
        mShowHideReEnterPasswordTextView.setOnClickListener(this);
        mShowHideTextViewCurrentPassword.setOnClickListener(this);
        initCurrentPasswordTextWatcher(mCurrentPasswordEditText);
        initNewPasswordTextWatcher(mNewPasswordEditText);
        initReEnterPasswordTextWatcher(mReEnterPasswordEditText);
        // Injection has to run before mPresenter is used on the next line. The text watchers
        // registered above only call the presenter when text changes, which has not happened yet.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        // Disabling these layouts sets their text to null, which fires the new and re-enter
        // watchers. Those call the presenter, so this must come after setView.
        enableReEnterNewPasswordLayout(false);
        enableNewPasswordLayout(false);

        mCurrentPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Handles both a hardware Enter key event and the soft keyboard Done action. The
                // event is null for IME actions, so it must be null-checked before reading the key
                // code.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    // An empty current password is never sent for validation.
                    if (!mCurrentPasswordEditText.getText().toString().isEmpty()) {
                        mPresenter.handleKeyboardDoneButtonClick(mCurrentPasswordEditText.getText().toString());
                    }
                }
                // Returning false lets the default editor action still run, for example closing
                // the keyboard.
                return false;
            }
        });
        mCurrentPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!mPresenter.isCurrentPasswordAlreadyValidated() && !Utils.isNullOrEmpty(mCurrentPasswordEditText.getText().toString())) {
                        // This re-checks focus at call time, so if the field has already regained
                        // focus when the callback runs, the validation request is skipped.
                        if (!mCurrentPasswordEditText.hasFocus()) {
                            mPresenter.handleOnFocusedOutCurrentPasswordEdtTxt(mCurrentPasswordEditText.getText().toString());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Change Password");
        DradalorAnalytics.addAttributeValues("OnScreen", ChangePasswordActivity.class.getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics for the show/hide toggle is sent on every pause, including when the user never
        // tapped a toggle; in that case it reports "Hide".
        if (isShowPasswordClicked) {
            DradalorAnalytics.addAttributeValues("ToggleTo", "Show");
        } else {
            DradalorAnalytics.addAttributeValues("ToggleTo", "Hide");
        }
        // The user role attribute is added only when a role is stored, so a null value is never
        // passed to analytics.
        if (new AppPreferences(this).getUserRole() != null) {
            DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(this).getUserRole());
        }
        DradalorAnalytics.tagEventWithOptions("PasswordShowHideToggle");

    }

    /**
     * function to listen any changes made in current password edittext view.
     * Any changes in edittext will reset app upto initial stage as in new password edittext and re-enter ppassword
     * layout will initially be blocked.
     * @param editText - EditText object
     */
    @Override
    public void initCurrentPasswordTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                handleValidationOnEditingCurrentPassword();
            }
        });
    }

    /**
     * Resets the screen to its first stage. The validation tick is hidden, the show/hide toggle
     * comes back, the attempts message is hidden, and the later fields are locked and cleared.
     * This runs on every keystroke in the current password.
     */
    private void handleValidationOnEditingCurrentPassword() {
        mValidatePasswordImageView.setVisibility(View.GONE);
        mShowHideTextViewCurrentPassword.setVisibility(View.VISIBLE);
        mPasswordAttemptsTextView.setVisibility(View.INVISIBLE);
        mPresenter.needToValidateCurrentPassword(false);
        enableNewPasswordLayout(false);
        enableReEnterNewPasswordLayout(false);
    }

    /**
     * function to show error if new password and re-enter password doesn't match.
     */
    @Override
    public void showPasswordNotMatchedError(boolean isHasFocus, boolean isStartedEditing) {
        // isStartedEditing false hides the message entirely. INVISIBLE keeps its layout space, so
        // the fields do not shift. When editing has started, isHasFocus picks the green or red
        // message.
        if (isStartedEditing) {
            if (isHasFocus) {
                mPasswordMatchStatusTextView.setVisibility(View.VISIBLE);
                mPasswordMatchStatusTextView.setTextColor(ContextCompat.getColor(this.getApplicationContext(), android.R.color.holo_green_dark));
                mPasswordMatchStatusTextView.setText(getString(R.string.A_1140));
            } else {
                mPasswordMatchStatusTextView.setVisibility(View.VISIBLE);
                mPasswordMatchStatusTextView.setTextColor(ContextCompat.getColor(this.getApplicationContext(), android.R.color.holo_red_dark));
                mPasswordMatchStatusTextView.setText(getString(R.string.A_1139));
            }
        } else {
            mPasswordMatchStatusTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * function to get New password entered by user from new password edittext.
     * @return - string of new password.
     */
    @Override
    public String getNewPassword() {
        return mNewPasswordEditText.getText().toString();
    }


    /**
     * function to get re-enter password entered by user from re enter new password edittext.
     * @return - string of re-enter password.
     */
    @Override
    public String getReEnterNewPassword() {
        return mReEnterPasswordEditText.getText().toString();
    }

    /**
     * function to get current password entered by user from current password.
     * @return - string of current password.
     */
    @Override
    public String getCurrentPassword() {
        return mCurrentPasswordEditText.getText().toString();
    }

    @Override
    public void showErrorMsgOnInvalidCharacterInPwd(boolean isInValidCharacterInPwd) {
        if (isInValidCharacterInPwd) {
            mInvalidPasswordErrorMsg.setVisibility(View.VISIBLE);
        } else {
            mInvalidPasswordErrorMsg.setVisibility(View.GONE);
        }
    }

    /**
     * function to set strength text view text as well as its color based on entered password.
     * @param string - text show in strength textview
     * @param color  - color of string text.
     */
    @Override
    public void showVisibilityOfStrengthTextView(String string, int color) {
        mPasswordStrengthTextView.setText(string);
        mPasswordStrengthTextView.setTextColor(color);
    }

    /**
     * function invoke click of any button called.
     * @param view - view clicked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionCancel:
                finish();
                // No enter animation for the revealed screen, and this one slides down. This
                // matches navigateToPrevScreen.
                overridePendingTransition(R.anim.none, R.anim.slide_out_down);
                break;
            case R.id.actionSave:
                ChangePasswordRequestModel changePasswordRequestModel = getModelValue();
                mPresenter.onSaveActionClick(changePasswordRequestModel);
                break;
            case R.id.showHideTextViewCurrentPassword:
                isShowPasswordClicked = true;
                toggleTextViewOfPassword(mShowHideTextViewCurrentPassword, mCurrentPasswordEditText);
                break;
            case R.id.showHideTextViewNewPassword:
                isShowPasswordClicked = true;
                toggleTextViewOfPassword(mShowHideNewPasswordTextView, mNewPasswordEditText);
                break;
            case R.id.showHideTextViewReEnterPassword:
                isShowPasswordClicked = true;
                toggleTextViewOfPassword(mShowHideReEnterPasswordTextView, mReEnterPasswordEditText);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Tapping outside the focused EditText clears its focus and hides the keyboard. Clearing
        // focus also fires the current password's focus-out validation. The event is still passed
        // on to super, so the tap is not consumed.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//hide the keyboard when we touch outside
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // getGlobalVisibleRect gives screen coordinates, so it is compared with raw screen
                // coordinates rather than the view-relative getX and getY.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * This makes the ChangePasswordRequestModel from the value user inputs through the edittext
     * @return - ChangePasswordRequestModel - ChangePasswordRequestModel
     */
    public ChangePasswordRequestModel getModelValue() {
        ChangePasswordRequestModel changePasswordRequestModel = new ChangePasswordRequestModel();
        // The re-entered password is not part of the request. Only the old and new values are
        // sent.
        changePasswordRequestModel.setOldPassword(mCurrentPasswordEditText.getText().toString());
        changePasswordRequestModel.setNewPassword(mNewPasswordEditText.getText().toString());
        return changePasswordRequestModel;
    }

    /**
     * function to block re-enter password layout.
     * @param isEnabled - true when layout is enabled, false when layout is disabled
     */

    @Override
    public void enableReEnterNewPasswordLayout(boolean isEnabled) {
        mReEnterPasswordRelativeLayout.setEnabled(isEnabled);
        mReEnterPasswordEditText.setEnabled(isEnabled);
        if (isEnabled) {
            mReEnterPasswordRelativeLayout.setAlpha(1);
            mReEnterPasswordRelativeLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        } else {
            // Disabling always clears the re-entered text and the match message, so re-enabling
            // starts with an empty field. Clearing the text also triggers the re-enter watcher.
            mReEnterPasswordEditText.setText(null);
            mPasswordMatchStatusTextView.setText(null);
            mReEnterPasswordRelativeLayout.setAlpha(0.35f);
            mReEnterPasswordRelativeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.layoutDisableColor));
        }
    }

    /**
     * function to block new password layout.
     * @param isEnabled - true when layout is enabled, false when layout is disabled
     */

    @Override
    public void enableNewPasswordLayout(boolean isEnabled) {
        mNewPasswordRelativeLayout.setEnabled(isEnabled);
        mNewPasswordEditText.setEnabled(isEnabled);
        if (isEnabled) {
            mNewPasswordRelativeLayout.setAlpha(1);
            mNewPasswordRelativeLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        } else {
            // Clearing the new password triggers its watcher, so the presenter sees an empty value
            // whenever the layout is locked.
            mNewPasswordEditText.setText(null);
            mNewPasswordRelativeLayout.setAlpha(0.35f);
            mNewPasswordRelativeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.layoutDisableColor));
        }

    }

    /**
     * function to disable/enable save button
     * @param isEnabled - true when save button is enabled, false when button is disabled
     */
    @Override
    public void enableSaveButton(boolean isEnabled) {
        if (isEnabled) {
            mActionSave.setTextColor(getColor(R.color.buttonBlueColor));
        } else {
            mActionSave.setTextColor(getColor(R.color.buttonDisableColor));
        }
        // The colour is set first and then enabled, so both always agree with isEnabled.
        mActionSave.setEnabled(isEnabled);
    }

    /**
     * function to show the validated or warning image in place of the show/hide toggle
     * @param isValidPassword - true call blue tick image, false to call warning image
     */

    @Override
    public void showValidatePasswordImage(boolean isValidPassword) {
        // The validation image takes the place of the show/hide toggle for the current password.
        // handleValidationOnEditingCurrentPassword swaps them back on the next edit.
        mValidatePasswordImageView.setVisibility(View.VISIBLE);
        mShowHideTextViewCurrentPassword.setVisibility(View.GONE);
        if (isValidPassword) {
            mValidatePasswordImageView.setImageResource(R.drawable.password_validated);
        } else {
            mValidatePasswordImageView.setImageResource(R.drawable.btn_warningcircle_red);
        }
    }

    /**
     * function to close current activity and opens previous available activity
     */
    @Override
    public void navigateToPrevScreen() {
        finish();
        overridePendingTransition(R.anim.none, R.anim.slide_out_down);
    }

    /**
     * function to call when back button is pressed
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. navigateToPrevScreen calls finish
        // again, which has no further effect, and sets the slide-down exit animation.
        super.onBackPressed();
        navigateToPrevScreen();
    }

    /**
     * function to listen any changes made in new password edittext view.
     * On changing in this edittext, every time we have to check validation in new password edittext.
     * @param editText - EditText object
     */
    @Override
    public void initNewPasswordTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mPresenter.handleTextChangePassword(editable);
            }
        });
    }

    /**
     * function to listen any changes made in reEnterNewPassword edittext view.
     * On changing in this edittext, every time we have to check validation for reEnterNewPassword edittext.
     * @param editText - EditText object
     */
    @Override
    public void initReEnterPasswordTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mPresenter.handleTextChangeReEnterNewPassword(editable);
            }
        });
    }

    /**
     * function to setup textview below attempts left to change passwords will be blocked.
     */
    @Override
    public void handleVisibilityOfInvalidAttemptsTextView(boolean isShow, int numberOfAttempts, int maxAttemptsLimit) {
        if (isShow) {
            mPasswordAttemptsTextView.setVisibility(View.VISIBLE);
            // The format string is given the attempt count first and the limit second. For
            // example, 2 and 5 are passed in that order.
            mPasswordAttemptsTextView.setText(String.format(getResources().getString(R.string.A_1209), numberOfAttempts, maxAttemptsLimit));
        } else {
            mPasswordAttemptsTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void startAccountLockedActivity() {
        Intent intent = new Intent(this, AccountLockedActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    /**
     * Passes the result to the presenter to handle network reconnection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded. Filtering by requestCode is left to the presenter.
        mPresenter.handleNetworkReconnection(requestCode, resultCode);
    }

    /**
     * Function changes text view text/image to toggle to show or hide
     * @param showHideTxtView   -   TextView object
     * @param editText          -   Edittext object related to particular textview
     */
    public void toggleTextViewOfPassword(TextView showHideTxtView, EditText editText) {
        // Changing the transformation method resets the cursor, so its position is saved here and
        // restored afterwards.
        int cursorPosition = editText.getSelectionStart();
        // The current label decides the direction. If the text matches neither string, nothing
        // changes apart from the cursor being restored.
        if (showHideTxtView.getText().equals(getString(R.string.A_1137))) {
            showHideTxtView.setText(R.string.A_1138);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (showHideTxtView.getText().equals(getString(R.string.A_1138))) {
            showHideTxtView.setText(R.string.A_1137);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        editText.setSelection(cursorPosition);
    }
}
