package com.dradalor.vive.ui.changePassword.accountLocked;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.utils.AuthUtils;

/**
 * AccountLockedActivity is shown to the user when the account is locked.
 */

public class AccountLockedActivity extends BaseActivity implements View.OnClickListener {

    private Button mOkButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_locked);

        mOkButton = findViewById(R.id.okButton);
        mOkButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Account locked");
    }

    /**
     * Back never returns to the previous screen; it behaves like the OK button, including
     * the logout.
     */
    @Override
    public void onBackPressed() {
        AuthUtils.performLogout(getApplicationContext());
        startSignInActivityWithClearStack();
    }

    /**
     * Returns to the initial selection screen instead of navigating back.
     */
    private void startSignInActivityWithClearStack() {
        showInitialSelectionActivity();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.okButton: {
                // Log out before leaving, so the selection screen does not start with the locked
                // session still active.
                AuthUtils.performLogout(getApplicationContext());
                startSignInActivityWithClearStack();
                break;
            }
        }
    }
}
