/*
 * Runs the help screen, which links to the FAQ screen, sends app feedback, opens a tutorial link
 * in the browser and shows the app version. onCreate injects the presenter, registers this
 * activity as its view and then wires the widgets. When the intent carries NEED_HELP_KEY with
 * value NEED_HELP_VALUE, the screen switches to a need-help layout: no tutorial link, no back
 * arrow, and a done button with a slide-down exit. The toolbar arrow goes through the presenter,
 * which calls back into navigateToPrevScreen, and that method picks the exit animation from the
 * stored calling value.
 */
package com.dradalor.vive.ui.settings.help;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.ui.base.AppFeedbackHandler;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.settings.help.faq.FAQActivity;
import com.dradalor.vive.utils.UiUtils;

import javax.inject.Inject;

/*
 * Help Screen Presentaion Layer
 */
public class HelpScreenActivity extends BaseActivity implements HelpScreenContract.View, View.OnClickListener {

    private static final String TAG = HelpScreenActivity.class.getSimpleName();
    private static final String TYPE_EMAIL = "message/rfc822";
    /**
     * Intent extra key that callers set to open this screen in need-help mode. Its value is
     * compared to NEED_HELP_VALUE ignoring case.
     */
    public static final String NEED_HELP_KEY = "need_help_key";
    public static final String NEED_HELP_VALUE = "need_help";
    /**
     * Prefix that redirectToTutLink adds to a tutorial URL that does not already start with it.
     */
    private static final String SCHEME_HTTPS = "https://";
    private static final String SCHEME_HTTP = "http://";
    private Toolbar mToolbar;
    private RelativeLayout mFAQRelativeLayout;
    /**
     * Set by injection in onCreate, so it is null until getActivityComponent().inject(this) has
     * run.
     */
    @Inject
    HelpScreenContract.Presenter<HelpScreenContract.View> mPresenter;

    @Inject
    AppFeedbackHandler mAppFeedbackHandler;
    private TextView mTutorilaLink;
    private ConstraintLayout mTutorialLinkLayout;
    private LinearLayout mSendAppFeedbackLayout;
    private TextView mAppVersion;
    private TextView mDradalorCopyrightTextView;
    private TextView mActionDone;
    /**
     * Stays null when the activity starts without extras, which gives the side-slide exit in
     * navigateToPrevScreen.
     */
    private String mCallingFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Injection has to come before setView because mPresenter is only assigned by this call.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        initGUI();
    }

    private void initGUI() {
        mToolbar = findViewById(R.id.toolbar);
        mFAQRelativeLayout = findViewById(R.id.faqRelativeLayout);
        mTutorilaLink = findViewById(R.id.tutorialLink);
        mActionDone = findViewById(R.id.actionDone);
        mTutorialLinkLayout = findViewById(R.id.tutorialLinkLayout);
        mSendAppFeedbackLayout = findViewById(R.id.sendAppFeedbackLayout);
        mAppVersion = findViewById(R.id.appVersion);
        mDradalorCopyrightTextView = findViewById(R.id.dradalorCopyrightTextView);
        // getSupportActionBar at the end of this method returns the toolbar only because it is
        // registered here first.
        setSupportActionBar(mToolbar);
        mTutorilaLink.setOnClickListener(this);
        mActionDone.setOnClickListener(this);
        mSendAppFeedbackLayout.setOnClickListener(this);
        mFAQRelativeLayout.setOnClickListener(this);
        // This default back arrow is cleared later by showNeedHelpScreenLayout, because readIntent
        // runs at the end of initGUI.
        mToolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        mAppVersion.setVisibility(View.VISIBLE);
        mDradalorCopyrightTextView.setVisibility(View.VISIBLE);

        setAppVersion();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onBackButtonPressed();
            }
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Runs last so that the need-help layout overrides the defaults set above.
        readIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Help");
    }

    private void readIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCallingFrom = getIntent().getStringExtra(NEED_HELP_KEY);
            // The constant is the receiver, so a missing extra (null) gives false instead of
            // throwing.
            if (NEED_HELP_VALUE.equalsIgnoreCase(mCallingFrom)) {
                showNeedHelpScreenLayout();
            }
        }
    }


    @Override
    public void navigateToPrevScreen() {
        finish();

        // Need-help callers get a slide-down exit, the same as the done button. Every other
        // caller, including one with no extras, gets a slide-right exit.
        if (mCallingFrom != null && mCallingFrom.equalsIgnoreCase(NEED_HELP_VALUE)) {
            overridePendingTransition(R.anim.none, R.anim.slide_out_down);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigateToPrevScreen();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.faqRelativeLayout:
                startActivity(new Intent(this, FAQActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.sendAppFeedbackLayout:
                mAppFeedbackHandler.sendFeedback();
                break;
            case R.id.tutorialLink:
                // The URL comes from a string resource and may lack a scheme, which
                // redirectToTutLink adds.
                redirectToTutLink(getString(R.string.A_1226));
                break;
            case R.id.actionDone:
                finish();
                overridePendingTransition(R.anim.none, R.anim.slide_out_down);
                break;
            default:
                break;

        }
    }

    public void redirectToTutLink(String url) {

        if (!url.startsWith(SCHEME_HTTPS)) {
            url = SCHEME_HTTPS + url;
        }
        Intent browser = UiUtils.getWebIntent(url);
        startActivity(browser);
    }

    /**
     * Hides the tutorial row, shows the feedback row and the done button, and removes the back
     * arrow, so the done button becomes the way out.
     */
    private void showNeedHelpScreenLayout() {
        mTutorialLinkLayout.setVisibility(View.GONE);
        mSendAppFeedbackLayout.setVisibility(View.VISIBLE);
        mToolbar.setNavigationIcon(null);
        mActionDone.setVisibility(View.VISIBLE);
    }

    private void setAppVersion() {

        Context context = getApplicationContext();
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;

        try {
            // Flag 0 requests only the basic package info, which includes versionName.
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ViveLog.d(TAG, "Exception: " + e.getMessage());
        }


        // The resource string is a format pattern that takes versionName as its single argument.
        mAppVersion.setText(String.format(getString(R.string.A_1233), pi.versionName));
    }
}
