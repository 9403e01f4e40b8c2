/*
 * Shows the account-creation email step, with a possibly prefilled edit text, an error line and a
 * step label. Validation starts when the user lifts a touch on the root layout, or presses Done or
 * Enter while the field has text. The presenter then asks this view whether the field is valid,
 * toggles the error line and passes the address and verdict to the host activity through
 * EmailInfoValidationListener. The ValidationHandler callback also hides the error and forwards
 * its own verdict to the same listener.
 */
package com.dradalor.vive.ui.createAccount.emailInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.base.CompositeViewHandler;
import com.dradalor.vive.ui.base.ValidationHandler;
import com.dradalor.vive.ui.base.interfaces.IValidationResultCallback;
import com.dradalor.vive.ui.custom.editText.ViveEditText;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

/**
 * Fragment for emailInfo.
 *
 */

public class EmailInfoFragment extends BaseFragment implements EmailInfoContract.View, View.OnTouchListener,TextView.OnEditorActionListener {

  private static final String TAG = EmailInfoFragment.class.getSimpleName();
  @Inject ValidationHandler mValidationHandler;
  /**
   * Filled by getComponent().inject; the fragment attaches itself to it right after, so calls from
   * the presenter come back to this fragment.
   */
  @Inject EmailInfoContract.Presenter<EmailInfoContract.View> mPresenter;

  @BindView(R.id.rootLinearLayout) LinearLayout mRootLayout;
  @BindView(R.id.emailAddressEditText) ViveEditText mEmailAddressEditText;
  @BindView(R.id.errorMessageTextView) TextView mErrorMessageTextView;
  @BindView(R.id.step1) TextView mStepTextView;
  /**
   * Host context saved in onAttach; raiseEmailValidationMessage casts it to the listener.
   */
  private Context mContext;
  private String mEmailAddress;

  public static EmailInfoFragment newInstance(String emailAddress) {
    EmailInfoFragment fragment = new EmailInfoFragment();
    Bundle args = new Bundle();
    args.putString("email", emailAddress);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The hosting activity must implement this to receive results; otherwise they are only logged.
   */
  public interface EmailInfoValidationListener {

    void onEmailValidated(final String emailAddress, boolean isValid);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.mContext = context;
  }

  @Override public void onResume() {
    super.onResume();
    DradalorAnalytics.tagScreenFlow("Create Account");
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_email_info, container, false);
    // Views are bound first, since setupUI, setupDataValidation and the prefill below all use the
    // edit text.
    ButterKnife.bind(this, view);
    readBundle(getArguments());
    // Injection must come before setView, which is called on the injected presenter.
    getComponent().inject(this);
    mPresenter.setView(this);

    setupUI();
    setupDataValidation();

    if (!Utils.isNullOrEmpty(mEmailAddress)){
      mEmailAddressEditText.setText(mEmailAddress);
      mEmailAddressEditText.setSelection(mEmailAddressEditText.getText().length());
    }

    mStepTextView.setVisibility(View.VISIBLE);
    this.mRootLayout.setOnTouchListener(this);
    this.mEmailAddressEditText.setOnEditorActionListener(this);
    return view;
  }

  private void setupUI () {
    CompositeViewHandler.create(mEmailAddressEditText);
  }

  private void setupDataValidation() {
    mValidationHandler.setItem(mEmailAddressEditText, new IValidationResultCallback() {
      @Override
      public void onValidationResult(boolean isValid) {
        showEmailAddressErrorMsg(false);
        raiseEmailValidationMessage(mEmailAddressEditText.getText().toString(), isValid);
      }
    });
  }

  @Override public void onDestroyView() {
    mEmailAddressEditText.dispose();
    super.onDestroyView();
  }

  private void readBundle(Bundle args) {
    if (args != null) {
      mEmailAddress = args.getString("email");
    }
  }

  @Override public void raiseEmailValidationMessage(String emailAddress, boolean isValid) {
    try {
      // A host that does not implement the listener throws ClassCastException here; it is logged
      // and the result is dropped.
      EmailInfoValidationListener listener = (EmailInfoValidationListener) mContext;
      listener.onEmailValidated(emailAddress, isValid);
    } catch (ClassCastException e) {
      ViveLog.e(TAG, e.getMessage());
    }
  }

  @Override
  public boolean isEmailValid() {
    return mEmailAddressEditText.isValid();
  }

  private String getEmailAddress() {
    return mEmailAddressEditText.getText().toString();
  }

  @Override public void showEmailAddressErrorMsg(boolean show) {
    if (show) {
      this.mErrorMessageTextView.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so the hidden error takes no layout space.
      this.mErrorMessageTextView.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      mPresenter.handleEmailValidation(getEmailAddress());
    }
    // Returns true to consume every touch on the root layout, including ACTION_DOWN, which is what
    // lets the later ACTION_UP reach this method.
    return true;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

    if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)
        && !getEmailAddress().isEmpty()) {
      mPresenter.handleEmailValidation(getEmailAddress());
    }

    // Returning false leaves the action unconsumed, so the editor's default handling still runs.
    return false;

  }
}
