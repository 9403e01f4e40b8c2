/*
 * Offers the two ways in for a signed-out user and stays open beneath whichever screen it starts,
 * so Back returns here.
 */
package com.dradalor.vive.ui.initialSelection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.createAccount.CreateAccountActivity;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;

/**
 * Start screen of a signed-out user: sign in through the browser or create an account.
 */
public class InitialSelectionActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_selection);
        // Injection fills the fields BaseActivity declares; this class has none of its own.
        getActivityComponent().inject(this);

        findViewById(R.id.signInButton).setOnClickListener(this);
        findViewById(R.id.createAccountButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signInButton:
                startActivity(new Intent(this, ChromeCustomTabLoginActivity.class));
                // The login screen slides up, while account creation slides in from the side,
                // matching the reverse slide CreateAccountActivity uses when it closes.
                overridePendingTransition(R.anim.slide_in_up, R.anim.none);
                break;
            case R.id.createAccountButton:
                startActivity(new Intent(this, CreateAccountActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
        }
    }
}
