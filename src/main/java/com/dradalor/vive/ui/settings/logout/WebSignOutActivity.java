/*
 * Drives the sign-out from lifecycle events. onCreate starts it on a fresh launch. The return from
 * the browser shows up either as an intent with data, in onCreate or onNewIntent, or as a resume
 * after a pause. Each of these calls onEndSessionPageClosed, and the presenter runs the local
 * sign-out only once and then calls navigateToInitialSelection.
 */
package com.dradalor.vive.ui.settings.logout;

import android.content.Intent;
import android.os.Bundle;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Shows a spinner while the end-session page is open in a Custom Tab, and finishes the sign-out
 * when the user comes back from it.
 */
public class WebSignOutActivity extends BaseActivity implements WebSignOutContract.View {

    @Inject
    WebSignOutContract.Presenter<WebSignOutContract.View> signOutPresenter;

    /**
     * Set by the first pause, which is the Custom Tab covering this screen; the resume after it is
     * the user's return.
     */
    private boolean mLeftForBrowser;

    /**
     * The Bundle key under which mLeftForBrowser survives a recreation of the activity.
     */
    private static final String KEY_LEFT_FOR_BROWSER = "left_for_browser";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_bar);
        getActivityComponent().inject(this);
        signOutPresenter.setView(this);
        // The page's redirect may arrive as a new instance of this screen; then the browser part
        // is already done.
        if (getIntent().getData() != null) {
            signOutPresenter.onEndSessionPageClosed();
        } else if (savedInstanceState == null) {
            signOutPresenter.startSignOut();
        } else {
            mLeftForBrowser = savedInstanceState.getBoolean(KEY_LEFT_FOR_BROWSER);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_LEFT_FOR_BROWSER, mLeftForBrowser);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without data are ignored, so only a redirect that carries a URI counts as the
        // return here.
        if (intent.getData() != null) {
            signOutPresenter.onEndSessionPageClosed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLeftForBrowser = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is false before the first pause, so the resume that follows onCreate does
        // nothing.
        if (mLeftForBrowser) {
            signOutPresenter.onEndSessionPageClosed();
        }
    }

    @Override
    protected void onDestroy() {
        signOutPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Back is ignored while the sign-out is under way, so the user cannot return to screens whose
     * data is being removed.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void navigateToInitialSelection() {
        showInitialSelectionActivity();
    }
}
