/*
 * Hosts the password and confirm-password fields of account creation. onCreateView injects and
 * attaches the presenter, binds the widgets, and installs text watchers that send every finished
 * edit to the presenter. The presenter then calls back into the view methods here to show
 * strength, errors and match status and to enable the confirm field, which starts disabled.
 * Show/hide labels switch the masking, and a flag records whether either toggle was clicked so
 * onPause can report it. Validation results reach the host through PasswordInfoValidationListener,
 * which the attaching context must implement.
 */
package com.dradalor.vive.ui.createAccount.passwordInfo;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment;

import javax.inject.Inject;

public class PasswordInfoFragment extends BaseFragment implements PasswordInfoContract.View, View.OnClickListener {
    @Inject
    PasswordInfoContract.Presenter<PasswordInfoContract.View> mPresenter;

    private EditText mPasswordEditText, mConfirmPasswordEditText;
    private TextView mPasswordStrengthTextView, mInvalidPasswordErrorMsg, mPasswordMatchStatusTextView, mShowHidePasswordTextView, mShowHideConfirmPasswordTextView;
    private RelativeLayout mConfirmPasswordRelativeLayout;
    private Context mContext;
    /**
     * Set true by either toggle and never reset within this class, so it records whether a toggle
     * was clicked at any point in the fragment's life.
     */
    private boolean isShowPasswordClicked;
    private static final String TAG = PasswordInfoFragment.class.getSimpleName();

    public PasswordInfoFragment() {
    }

    public static PasswordInfoFragment newInstance() {
        Bundle args = new Bundle();
        PasswordInfoFragment fragment = new PasswordInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for AppPreferences and is cast to PasswordInfoValidationListener
        // when a result is raised.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_info, container, false);
        // Injection has to come before setView, because mPresenter is null until it is injected.
        getComponent().inject(this);
        mPresenter.setView(this);

        mShowHidePasswordTextView = view.findViewById(R.id.showHideTextViewPassword);
        mShowHideConfirmPasswordTextView = view.findViewById(R.id.showHideTextViewConfirmPassword);
        mPasswordEditText = view.findViewById(R.id.passwordEditText);
        mInvalidPasswordErrorMsg = view.findViewById(R.id.invalidPwdErrorMsgTextView);
        mConfirmPasswordEditText = view.findViewById(R.id.confirmPasswordEditText);
        mPasswordStrengthTextView = view.findViewById(R.id.passwordStrengthTextView);
        mPasswordMatchStatusTextView = view.findViewById(R.id.passwordMatchStatusTextView);
        mConfirmPasswordRelativeLayout = view.findViewById(R.id.confirmPasswordRelativeLayout);
        mShowHidePasswordTextView.setOnClickListener(this);
        mShowHideConfirmPasswordTextView.setOnClickListener(this);
        initPasswordTextWatcher(mPasswordEditText);
        initConfirmPasswordTextWatcher(mConfirmPasswordEditText);
        // The confirm field starts disabled and cleared until the presenter enables it.
        enableConfirmPasswordLayout(false);
        return view;
    }

    private void initPasswordTextWatcher(EditText passwordEditText) {
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged hands over the full text after each change, so the presenter
                // sees the whole password, not a delta.
                mPresenter.handleTextChangePassword(s);
            }
        });
    }

    private void initConfirmPasswordTextWatcher(EditText confirmPasswordEditText) {
        confirmPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.handleTextChangeConfirmPassword(s);
            }
        });
    }

    public void toggleTextViewOfPassword(TextView textView, EditText editText) {
        // The cursor position is saved and restored, so swapping the transformation method does
        // not move the caret.
        int selection = editText.getSelectionStart();
        // The label's current text decides the state. A label matching neither string changes
        // nothing except restoring the selection.
        if (textView.getText().equals(getString(R.string.A_1137))) {
            textView.setText(R.string.A_1138);
            // When the label reads A_1137 it switches to A_1138 and masks the text. The reverse
            // switch uses HideReturnsTransformationMethod to show the characters plainly.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (textView.getText().equals(getString(R.string.A_1138))) {
            textView.setText(R.string.A_1137);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        editText.setSelection(selection);
    }

    @Override
    public String getPassword() {
        return mPasswordEditText.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return mConfirmPasswordEditText.getText().toString();
    }

    @Override
    public void showErrorMsgOnInvalidCharacterInPwd(boolean visibility) {
        // GONE removes the message's space from the layout when it is hidden.
        if (visibility) {
            mInvalidPasswordErrorMsg.setVisibility(View.VISIBLE);
        } else {
            mInvalidPasswordErrorMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVisibilityOfStrengthTextView(String strengthAsText, int textColor) {
        mPasswordStrengthTextView.setText(strengthAsText);
        mPasswordStrengthTextView.setTextColor(textColor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showHideTextViewConfirmPassword:
                // Both toggles set the same flag, so analytics does not tell which field was
                // toggled.
                isShowPasswordClicked = true;
                toggleTextViewOfPassword(mShowHideConfirmPasswordTextView, mConfirmPasswordEditText);
                break;
            case R.id.showHideTextViewPassword:
                isShowPasswordClicked = true;
                toggleTextViewOfPassword(mShowHidePasswordTextView, mPasswordEditText);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Create Account");
        DradalorAnalytics.addAttributeValues("OnScreen", "Create Account");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause sends one PasswordShowHideToggle event, with ToggleTo Show if any toggle was
        // clicked so far and Hide otherwise.
        if (isShowPasswordClicked) {
            DradalorAnalytics.addAttributeValues("ToggleTo", "Show");
        } else {
            DradalorAnalytics.addAttributeValues("ToggleTo", "Hide");
        }
        // UserRole is added only when a role is stored. Otherwise the event goes without it.
        if (new AppPreferences(mContext).getUserRole() != null) {
            DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(mContext).getUserRole());
        }
        DradalorAnalytics.tagEventWithOptions("PasswordShowHideToggle");
    }

    @Override
    public void enableConfirmPasswordLayout(boolean isEnabled) {
        // Enabling restores the white background.
        if (isEnabled) {
            mConfirmPasswordRelativeLayout.setEnabled(isEnabled);
            mConfirmPasswordEditText.setEnabled(isEnabled);
            mConfirmPasswordRelativeLayout.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }
        else {
            // Disabling clears the confirm text and match status. Clearing the text fires the
            // confirm watcher, so the presenter also sees an empty confirmation.
            mConfirmPasswordEditText.setText(null);
            mPasswordMatchStatusTextView.setText(null);
            mConfirmPasswordRelativeLayout.setEnabled(isEnabled);
            mConfirmPasswordEditText.setEnabled(isEnabled);
            mConfirmPasswordRelativeLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.layoutDisableColor));
        }
    }

    @Override
    public void raisePasswordInfoValidationMessage(String password, boolean isValid) {
        // A host that does not implement the listener causes a ClassCastException here, which is
        // logged. The result is then dropped.
        try {
            ((PasswordInfoValidationListener) mContext).onPasswordValidated(password, isValid);
        } catch (ClassCastException e) {
            ViveLog.e(TAG, e.getMessage());
        }
    }

    @Override
    public void showPasswordNotMatchedError(boolean isValidPassword, boolean isValidate) {
        // A false second flag hides the status with INVISIBLE, which keeps its space. Otherwise
        // the first flag chooses green text with A_1140 or red text with A_1139.
        if (isValidate) {
            if (isValidPassword) {
                mPasswordMatchStatusTextView.setVisibility(View.VISIBLE);
                mPasswordMatchStatusTextView.setTextColor(ContextCompat.getColor(getContext(),android.R.color.holo_green_dark));
                mPasswordMatchStatusTextView.setText(getString(R.string.A_1140));
            } else {
                mPasswordMatchStatusTextView.setVisibility(View.VISIBLE);
                mPasswordMatchStatusTextView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_dark));
                mPasswordMatchStatusTextView.setText(getString(R.string.A_1139));
            }
        } else {
            mPasswordMatchStatusTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Implemented by the host to receive the current password and whether it passed validation.
     */
    public interface PasswordInfoValidationListener {
        void onPasswordValidated(String password, boolean isValid);
    }
}
