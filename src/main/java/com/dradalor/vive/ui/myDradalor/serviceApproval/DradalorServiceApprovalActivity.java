/*
 * Shows a consent screen with usage data and crash report checkboxes and a privacy notice that
 * contains a clickable link. onCreate inflates the layout, binds the views through ButterKnife and
 * wires the continue button. Pressing that button passes both checkbox states to the base class
 * settings, returns result code 199 to the caller and closes the screen.
 */
package com.dradalor.vive.ui.myDradalor.serviceApproval;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;

public class DradalorServiceApprovalActivity extends BaseActivity {

    @BindView(R.id.usageDataCheckBox)
    CheckBox mUsageDataCheckBox;

    @BindView(R.id.crashReportCheckBox)
    CheckBox mCrashReportCheckBox;

    @BindView(R.id.continueButton)
    Button mContinueButton;

    @BindView(R.id.privacyTextView)
    TextView mPrivacyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dradalor_service_approval);
        // Binding must follow setContentView, because every bound view is required and the lookup
        // fails if the layout does not contain it.
        ButterKnife.bind(this);

        setupUI();
    }

    private void setupUI() {

        mContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCrashReporting(mCrashReportCheckBox.isChecked());
                setAppDataSending(mUsageDataCheckBox.isChecked());
                Intent intent = new Intent(DradalorServiceApprovalActivity.this,
                        ChromeCustomTabLoginActivity.class);
                // The returned Intent only names ChromeCustomTabLoginActivity and carries no
                // extras; the caller gets it together with the result code in its result handler.
                setResult(199, intent);
                finish();
            }
        });
        makePrivacyNoticeTextSpannable();

    }

    private void makePrivacyNoticeTextSpannable() {
        MyClickableSpan clickableSpan = new MyClickableSpan(this);
        String[] linkText = new String[]{getResources().getString(R.string.A_1112)};
        // Both arrays hold exactly one element, so the link text and its span sit at the same
        // position.
        MyClickableSpan[] clickableSpans = new MyClickableSpan[]{clickableSpan};
        makeLinks(mPrivacyTextView, linkText, clickableSpans);
    }

}
