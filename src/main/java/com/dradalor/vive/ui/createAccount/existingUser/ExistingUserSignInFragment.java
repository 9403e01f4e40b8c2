/*
 * Tells the user that the entered email already has an account and offers a sign-in button. The
 * email arrives in the fragment arguments under EMAIL_KEY, is formatted into a string resource and
 * shown. Tapping the button starts ChromeCustomTabLoginActivity with its task cleared.
 */
package com.dradalor.vive.ui.createAccount.existingUser;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;

import javax.inject.Inject;

public class ExistingUserSignInFragment extends BaseFragment implements
    ExistingUserSignInContract.View, View.OnClickListener{

  /**
   * Shared by newInstance and readBundle, so both sides must use this key.
   */
  public static final String EMAIL_KEY = "email";

  @Inject ExistingUserSignInContract.Presenter<ExistingUserSignInContract.View> mPresenter;
  private Button mSignInButton;
  private TextView mEmailAlreadyExistMsg;
  private String mEmail;

  public static ExistingUserSignInFragment newInstance(String email) {
    final Bundle bundle = new Bundle();
    final ExistingUserSignInFragment fragment = new ExistingUserSignInFragment();
    bundle.putString(EMAIL_KEY, email);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {

    final View view = inflater.inflate(R.layout.fragment_existing_user_sign_in, container, false);

    // Injection must come before setView, which is called on the injected presenter.
    getComponent().inject(this);
    mPresenter.setView(this);

    // Must run before the message is formatted below, which reads mEmail; without arguments,
    // mEmail stays null.
    readBundle(getArguments());

    mSignInButton = view.findViewById(R.id.signInButton);
    mEmailAlreadyExistMsg = view.findViewById(R.id.existingInfoTextView);
    mSignInButton.setOnClickListener(ExistingUserSignInFragment.this);

    mEmailAlreadyExistMsg.setText(String.format(getResources().getString(R.string.A_1145), mEmail));

    return view;
  }

  private void readBundle(Bundle bundle) {
    if (bundle != null) {
      mEmail = bundle.getString(EMAIL_KEY);
    }
  }

  @Override public void onResume() {
    super.onResume();
    DradalorAnalytics.tagScreenFlow("Create Account");
  }

  @Override public void startChromeCustomTabSignInActivity() {
    Intent intent = new Intent(requireActivity(), ChromeCustomTabLoginActivity.class);
    // NEW_TASK with CLEAR_TASK clears the task the sign-in activity starts in, leaving it as that
    // task's root.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    startActivity(intent);
  }

  @Override public void onClick(View v) {

    // Only the sign-in button is handled; clicks from any other view are ignored.
    switch (v.getId()){
      case R.id.signInButton:
        startChromeCustomTabSignInActivity();
        break;
    }
  }

}
