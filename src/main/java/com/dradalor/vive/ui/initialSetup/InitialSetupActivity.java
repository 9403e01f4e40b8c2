/*
 * Shows the licence acceptance screen. The links open the licence or open-source texts in
 * EULADescriptionActivity. Accept records the acceptance and moves on to the sign-in choice, while
 * Decline or Back closes the app.
 */
package com.dradalor.vive.ui.initialSetup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dradalor.vive.BuildConfig;
import com.dradalor.vive.R;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.eula.eulaDescription.EULADescriptionActivity;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;

import javax.inject.Inject;

/**
 * The EULA acceptance gate shown before anything else while acceptance is pending. Only Accept
 * stores the acceptance; declining stores nothing and closes the app, so the gate shows again on
 * the next start.
 */
public class InitialSetupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Declared here although BaseActivity has a field of the same name; the injector fills both,
     * and this class reads only its own.
     */
    @Inject
    AppPreferences mAppPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_setup);
        getActivityComponent().inject(this);

        findViewById(R.id.eulaLinkTextView).setOnClickListener(this);
        findViewById(R.id.openSourceLinkTextView).setOnClickListener(this);
        findViewById(R.id.acceptButton).setOnClickListener(this);
        findViewById(R.id.declineButton).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back counts as declining, so the gate cannot be skipped by backing out to an earlier
        // screen.
        declineEula();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.eulaLinkTextView:
                showEulaText(EULADescriptionActivity.EULA_LICENSE_AGREEMENT);
                break;
            case R.id.openSourceLinkTextView:
                showEulaText(EULADescriptionActivity.EULA_OPEN_SOURCE_COMPLIANCE);
                break;
            case R.id.acceptButton:
                acceptEula();
                break;
            case R.id.declineButton:
                declineEula();
                break;
        }
    }

    private void showEulaText(int titleType) {
        Intent intent = new Intent(this, EULADescriptionActivity.class);
        // titleType picks which text the description screen shows, one of its EULA_ constants.
        intent.putExtra(EULADescriptionActivity.KEY_TITLE_FLAG, titleType);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Both values are what SplashScreenPresenter.isInitialSetupPending checks; the version is the
     * one UiUtils.isVersionMatchingBuildEulaVersion expects.
     */
    private void acceptEula() {
        mAppPreferences.setEulaPopUpAlreadyShown(true);
        mAppPreferences.setAcceptedEulaVersion(BuildConfig.EULA_VERSION);
        startActivity(new Intent(this, InitialSelectionActivity.class));
        // Finishing keeps the gate out of the back stack, so Back from the selection screen does
        // not reopen it.
        finish();
    }

    private void declineEula() {
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so no earlier screen is left to show.
        finishAffinity();
    }
}
