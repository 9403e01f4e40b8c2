/*
 * Shows the result of an account verification request, read from a VerificationDataModel extra,
 * and lets the user continue, go to sign-in, or ask for the verification email again. onCreate
 * binds the views, reads the extra, injects and attaches the presenter, and then fills the screen.
 * That order matters because setUpUI needs both the views and the fields read from the extra. A
 * resend click goes to the presenter, which later calls handleEmailSentSuccess or opens a network
 * screen whose result comes back through onActivityResult.
 */
package com.dradalor.vive.ui.verificationStatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;

import javax.inject.Inject;

public class VerificationStatusActivity extends BaseActivity implements VerificationStatusContract.View, View.OnClickListener {

    private static final String EMAIL_KEY = "email";
    private static final int REQUEST_TYPE_VERIFY_ACCOUNT = 0;
    private static final int REQUEST_TYPE_RESET_PASSWORD = 1;

    /**
     * Key under which a caller must put a Serializable VerificationDataModel; readBundle casts the
     * extra found under it to that type.
     */
    public static final String VERFIFICATION_DATA_KEY = "verification_data_model";

    private ImageView mStatusIcon;
    private TextView mStatusMsg;
    private TextView mSignInTextView;
    private TextView mEmailSentTextView;
    private Button mContinueButton;
    private Button mResendButton;

    private boolean mStatus;
    private String mEmail;
    private String mMessage;

    private VerificationDataModel mVerificationModel;

    @Inject
    VerificationStatusContract.Presenter<VerificationStatusContract.View> mPresenter;
    /**
     * Copied from the model; onClick only asks for a resend when this equals
     * REQUEST_TYPE_VERIFY_ACCOUNT (0).
     */
    private int mRequestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_status);
        initViews();
        readBundle(getIntent());
        // Injection has to come before setView, since mPresenter stays null until this call fills
        // it.
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        setUpUI();
    }

    /**
     * initated views and set on click
     */
    private void initViews() {
        mStatusIcon = findViewById(R.id.statusIcon);
        mStatusMsg = findViewById(R.id.verificationStatusMsg);
        mSignInTextView = findViewById(R.id.signInTextView);
        mEmailSentTextView = findViewById(R.id.emailSentTextView);
        mContinueButton = findViewById(R.id.continueButton);
        mResendButton = findViewById(R.id.resendLinkButton);

        mContinueButton.setOnClickListener(this);
        mResendButton.setOnClickListener(this);
        mSignInTextView.setOnClickListener(this);
    }

    private void setUpUI() {
        mStatusMsg.setText(mMessage);

        // On success the button visibility is left as the layout sets it; on failure
        // handleOnFailure hides Continue and shows Resend and Sign in.
        if (mStatus) {
            mStatusIcon.setImageResource(R.drawable.password_validated);
        } else {
            mStatusIcon.setImageResource(R.drawable.warning_icon);
            handleOnFailure();
        }
    }

    private void handleOnFailure() {
        mContinueButton.setVisibility(View.GONE);
        mResendButton.setVisibility(View.VISIBLE);
        mSignInTextView.setVisibility(View.VISIBLE);
    }

    private void readBundle(Intent intent) {
        // With no extras every field keeps its default, so mStatus is false and setUpUI shows the
        // failure state with a null message.
        if (intent.getExtras() != null) {
            mVerificationModel = (VerificationDataModel) intent.getSerializableExtra(VerificationStatusActivity.VERFIFICATION_DATA_KEY);
            mStatus = mVerificationModel.isSuccess();
            mEmail = mVerificationModel.getEmail();
            mRequestType = mVerificationModel.getRequestType();
            mMessage = mVerificationModel.getMessage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continueButton:
                showInitialSelectionActivity();
                break;
            case R.id.resendLinkButton:
                // For any other request type, such as REQUEST_TYPE_RESET_PASSWORD (1), the resend
                // click does nothing.
                if (mRequestType == REQUEST_TYPE_VERIFY_ACCOUNT) {
                    mPresenter.handleRequestToResendEmail(mEmail);
                }
                break;
            case R.id.signInTextView:
                startSignInActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; the presenter only acts on RESULT_OK for its own request
        // code, where it retries the resend.
        mPresenter.handleNetworkReconnection(requestCode, resultCode);
    }

    @Override
    public void handleEmailSentSuccess(String email) {
        mResendButton.setVisibility(View.GONE);
        mContinueButton.setVisibility(View.VISIBLE);
        mSignInTextView.setVisibility(View.VISIBLE);
        mEmailSentTextView.setText(getString(R.string.A_1284, email));
        mEmailSentTextView.setVisibility(View.VISIBLE);
    }
}
