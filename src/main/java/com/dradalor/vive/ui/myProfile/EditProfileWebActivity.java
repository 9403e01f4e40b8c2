/*
 * Shows only a progress bar while the presenter opens the edit-profile page in a Custom Tab, and
 * uses its own pause and resume to notice when the user comes back. The first onCreate asks the
 * presenter to open the page. The flag set on pause is saved across recreation, so the next resume
 * hands control back to the presenter, which then sends the user to the profile details.
 */
package com.dradalor.vive.ui.myProfile;

import android.content.Intent;
import android.os.Bundle;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Reached after the re-login that the profile screen's Edit asks for; holds a spinner while the
 * edit-profile page is open in a Custom Tab.
 */
public class EditProfileWebActivity extends BaseActivity implements EditProfileWebContract.View {

    @Inject
    EditProfileWebContract.Presenter<EditProfileWebContract.View> editProfileWebPresenter;

    /**
     * Set by the first pause, which is the Custom Tab covering this screen; the resume after it is
     * the user's return.
     */
    private boolean mLeftForBrowser;

    private static final String STATE_LEFT_FOR_BROWSER = "left_for_browser";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_bar);
        getActivityComponent().inject(this);
        editProfileWebPresenter.setView(this);
        // Only a fresh start opens the page; after recreation the tab is already open, so only the
        // saved flag is restored.
        if (savedInstanceState == null) {
            editProfileWebPresenter.openEditProfilePage();
        } else {
            mLeftForBrowser = savedInstanceState.getBoolean(STATE_LEFT_FOR_BROWSER, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLeftForBrowser = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_LEFT_FOR_BROWSER, mLeftForBrowser);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLeftForBrowser) {
            editProfileWebPresenter.onEditProfilePageClosed();
        }
    }

    @Override
    protected void onDestroy() {
        editProfileWebPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void navigateToProfileDetails() {
        startActivity(new Intent(this, UserProfileDetailActivity.class));
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
        // finish takes this spinner screen off the back stack, so Back from the profile does not
        // land on it.
        finish();
    }
}
