/*
 * Shows where a verification or password-reset email went and lets the user resend it or finish.
 * onCreate binds the views and the shared click handler, injects the presenter and hands it this
 * view, then reads the intent extras. The label extra sets the toolbar title and chooses between
 * the forgot-password and account-verification wording and resend path. When an email extra is
 * present it fills the message and shows the resend link; otherwise the link is hidden and an
 * inactive-user message appears.
 */
package com.dradalor.vive.ui.verifyAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;

import javax.inject.Inject;

public class VerificationEmailActivity extends BaseActivity implements VerificationEmailContract.View, View.OnClickListener {

    private TextView mSentToEmailTextView, mTitleTextView, mDoneTextView;
    private String mEmailAddress;
    private String mTitle;
    /**
     * Intent extra keys read by readBundle: the address goes under EMAIL_KEY and the screen label
     * under LABEL_KEY.
     */
    public static final String EMAIL_KEY = "email";
    public static final String LABEL_KEY = "label";
    private TextView mResendEmailTextView;

    @Inject
    VerificationEmailContract.Presenter<VerificationEmailContract.View> mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email);
        mSentToEmailTextView = findViewById(R.id.sentToEmailTextView);
        mTitleTextView = findViewById(R.id.toolbar_title);
        mDoneTextView = findViewById(R.id.action_done);
        mResendEmailTextView = findViewById(R.id.resendEmailTextView);
        mResendEmailTextView.setOnClickListener(this);
        mDoneTextView.setOnClickListener(this);

            // Injection has to come before setView, which calls the injected presenter; a null
            // mPresenter here would throw.
            getActivityComponent().inject(this);
            mPresenter.setView(this);
            readBundle(getIntent());
            // A String argument makes Java pick the private setTitle(String) overload, which skips
            // a null or empty label and so keeps the layout's default toolbar text.
            setTitle(mTitle);
    }

    private void readBundle(Intent intent) {
        // With no extras nothing is read: mTitle and mEmailAddress stay null, and the message and
        // resend link keep their layout defaults.
        if (intent.getExtras() != null) {
            mTitle = intent.getExtras().getString(LABEL_KEY);
            // The key's presence, not its value, decides the branch. An email extra holding null
            // still shows the resend link, and setEmail then leaves the message untouched.
            if (intent.getExtras().containsKey(EMAIL_KEY)) {
                mEmailAddress = intent.getExtras().getString(EMAIL_KEY);
                mResendEmailTextView.setVisibility(View.VISIBLE);
                setEmail(mEmailAddress);
            } else {
                mResendEmailTextView.setVisibility(View.GONE);
                mSentToEmailTextView.setText(getString(R.string.inactive_user));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Create Account");
    }

    /**
     * The label picks the template. When mTitle equals string A_1146, strings A_1170 and A_1171
     * are joined into one format; otherwise A_1143 is used. Either way the address is the format
     * argument.
     */
    private void setEmail(String emailAddress) {
        if (emailAddress != null && !emailAddress.isEmpty()) {
            // Update Message
            if (mTitle.equals(getString(R.string.A_1146))){
                mSentToEmailTextView.setText(String.format(getString(R.string.A_1170)+getString(R.string.A_1171), emailAddress));
            }
            else {
                mSentToEmailTextView.setText(String.format(getResources().getString(R.string.A_1143), emailAddress));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void setTitle(String title) {
        if (title != null && !title.isEmpty()) {
            mTitleTextView.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        // Both clickable views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.action_done:
                showInitialSelectionActivity();
                break;

            case R.id.resendEmailTextView:
                // mEmailAddress is null here when the screen was opened without an email extra.
                // The forgot-password variant (label A_1146) sends the reset mail again.
                if (getString(R.string.A_1146).equals(mTitle)) {
                    mPresenter.handleRequestToForgetPassword(mEmailAddress);
                } else {
                    mPresenter.handleRequestToResendEmail(mEmailAddress);
                }
                break;
        }
    }

    /**
     * The presenter passes this value as the disconnection screen's title. It is null when no
     * label extra arrived.
     */
    @Override
    public String getActivityTitle() {
        return mTitle;
    }

    /**
     * A resend that found no network comes back from the disconnection screen here; the presenter
     * sends it again when the network is back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.handleNetworkReconnection(requestCode, resultCode);
    }

}
