/*
 * Shows a confirmation message that includes the address passed in the "email" intent extra, and
 * forwards OK taps to the injected presenter. The presenter calls back
 * startVerificationEmailActivity or startAccountLockedActivity, and each of these opens its screen
 * and finishes this one. Results from the disconnection screen come back through onActivityResult
 * and go to the presenter.
 */
package com.dradalor.vive.ui.emailResendConfirmation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.changePassword.accountLocked.AccountLockedActivity;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity;

import javax.inject.Inject;

public class EmailResendConfirmationActivity extends BaseActivity implements EmailResendConfirmationContract.View, View.OnClickListener {

    @Inject
    EmailResendConfirmationContract.Presenter<EmailResendConfirmationContract.View> mPresenter;

    private Toolbar mToolbar;
    private TextView mActionCancel;
    private TextView mActionNext;
    private String mEmail;
    private Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_resend_confirmation);
        mToolbar = findViewById(R.id.toolbar);
        mActionCancel = findViewById(R.id.actionCancel);
        mActionNext = findViewById(R.id.actionNext);

        // Both toolbar text actions are hidden, so only the back arrow and the OK button drive
        // this screen.
        mActionCancel.setVisibility(View.GONE);
        mActionNext.setVisibility(View.GONE);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView confirmForgotPasswordTextView = findViewById(R.id.confirmForgotPasswordTextView);
        okButton = findViewById(R.id.okButton);
        okButton.setOnClickListener(this);
        // Injection and setView happen inside onCreate, so mPresenter is set before any click can
        // be dispatched.
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        // If the extra is absent, mEmail stays null and is passed as null to the message format
        // and to the presenter.
        if(getIntent()!= null){
            mEmail = getIntent().getStringExtra("email");
        }

        confirmForgotPasswordTextView.setText(String.format(getResources().getString(R.string.A_1174),mEmail));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.okButton) {
            mPresenter.handleOnClickOkAction(mEmail);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back uses right-slide animations, the reverse of the left slides used when moving
        // forward.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void startVerificationEmailActivity() {
        Intent intent = new Intent(this, VerificationEmailActivity.class);
        // The same email and a label string go to the next screen; finish then removes this screen
        // from the back stack.
        intent.putExtra("email", mEmail);
        intent.putExtra("label", getString(R.string.A_1146));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        finish();
    }

    @Override
    public void startAccountLockedActivity() {
        startActivity(new Intent(this, AccountLockedActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; the presenter acts only on its own request code with
        // RESULT_OK.
        mPresenter.handleNetworkReconnection(requestCode,resultCode);
    }

}
