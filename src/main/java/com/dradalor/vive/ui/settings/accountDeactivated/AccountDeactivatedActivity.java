/*
 * Shows the deactivated-account notice and, on OK or Back, signs the user out and opens the
 * initial selection screen. The OK click goes through the presenter, which calls back
 * logoutAndShowInitialSelection. Back calls that method directly.
 */
package com.dradalor.vive.ui.settings.accountDeactivated;

import android.os.Bundle;
import android.view.View;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.utils.AuthUtils;

import javax.inject.Inject;

/**
 * Shown when the account service reports the account as deactivated, from the splash screen and
 * from account creation.
 */
public class AccountDeactivatedActivity extends BaseActivity implements AccountDeactivatedContract.View {

    @Inject
    AccountDeactivatedContract.Presenter<AccountDeactivatedContract.View> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_deactivated);
        // Fills mPresenter, so it must run before setView on the next line uses it.
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onOkButtonClicked();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so the screen is tagged again each time
        // it returns to the foreground.
        DradalorAnalytics.tagScreenFlow("Account deactivated");
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, while the activity is still whole.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Back does not return to the screen that found the account deactivated.
     */
    @Override
    public void onBackPressed() {
        logoutAndShowInitialSelection();
    }

    /**
     * A deactivated account must not stay signed in on the device; performLogout does nothing
     * when no account is stored.
     */
    @Override
    public void logoutAndShowInitialSelection() {
        AuthUtils.performLogout(getApplicationContext());
        showInitialSelectionActivity();
    }
}
