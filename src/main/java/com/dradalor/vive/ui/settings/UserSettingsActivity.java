/*
 * Settings screen that turns each row tap into navigation. onClick maps the row's view id to a
 * child screen, a license text, the feedback handler or the presenter's sign-out check. The
 * activity itself is the one listener for all eight rows, so adding a row needs both a
 * setOnClickListener call in onCreate and a case in onClick. Sign-out is the only path through the
 * presenter, which later calls back into startWebSignOutActivity or showUnsyncedDataSignOutDialog.
 */
package com.dradalor.vive.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.AppFeedbackHandler;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.changePassword.ChangePasswordActivity;
import com.dradalor.vive.ui.eula.eulaDescription.EULADescriptionActivity;
import com.dradalor.vive.ui.myProfile.UserProfileDetailActivity;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsActivity;
import com.dradalor.vive.ui.settings.help.HelpScreenActivity;
import com.dradalor.vive.ui.settings.logout.WebSignOutActivity;

import javax.inject.Inject;

/**
 * Settings reached from the gear on the project list: profile, password, advanced settings, help,
 * license texts, feedback and sign-out.
 */
public class UserSettingsActivity extends BaseActivity implements UserSettingsContract.View, View.OnClickListener {

    /**
     * Set by inject in onCreate; it handles only the sign-out check.
     */
    @Inject
    UserSettingsContract.Presenter<UserSettingsContract.View> mPresenter;

    /**
     * Used only by the feedback row, without going through the presenter.
     */
    @Inject
    AppFeedbackHandler mAppFeedbackHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_settings);
        getActivityComponent().inject(this);
        // setView follows inject because mPresenter is null until inject returns.
        mPresenter.setView(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // getSupportActionBar is non-null because the toolbar was installed as the action bar just
        // before.
        toolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Each row routes to the onClick below; the view id alone selects the action.
        findViewById(R.id.profileLayout).setOnClickListener(this);
        findViewById(R.id.changePasswordLayout).setOnClickListener(this);
        findViewById(R.id.advancedSettingsLayout).setOnClickListener(this);
        findViewById(R.id.helpLayout).setOnClickListener(this);
        findViewById(R.id.eulaLayout).setOnClickListener(this);
        findViewById(R.id.openSourceLayout).setOnClickListener(this);
        findViewById(R.id.feedbackLayout).setOnClickListener(this);
        findViewById(R.id.signOutLayout).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Settings");
    }

    @Override
    protected void onDestroy() {
        // Only the presenter is released here, since this screen takes no event bus subscription.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Placed after super so it overrides the exit animation of the finish that super starts.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // An id with no case falls to the default branch and does nothing.
        switch (view.getId()) {
            case R.id.profileLayout:
                // The profile screen opens a new settings screen when it closes, so this one
                // leaves the stack instead of waiting beneath it.
                startActivity(new Intent(this, UserProfileDetailActivity.class));
                overridePendingTransition(R.anim.slide_in_up, R.anim.none);
                // Calling finish after startActivity drops this screen from the back stack, while
                // the slide-up animation still plays over it.
                finish();
                break;
            case R.id.changePasswordLayout:
                // The three plain child screens share startNextScreen so they all get the same
                // left-slide entry.
                startNextScreen(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.advancedSettingsLayout:
                startNextScreen(new Intent(this, AdvanceSettingsActivity.class));
                break;
            case R.id.helpLayout:
                startNextScreen(new Intent(this, HelpScreenActivity.class));
                break;
            case R.id.eulaLayout:
                // Both license rows open the same screen; only the flag passed to it differs.
                startEulaDescription(EULADescriptionActivity.EULA_LICENSE_AGREEMENT);
                break;
            case R.id.openSourceLayout:
                startEulaDescription(EULADescriptionActivity.EULA_OPEN_SOURCE_COMPLIANCE);
                break;
            case R.id.feedbackLayout:
                // The handler is injected beside the presenter and called directly.
                mAppFeedbackHandler.sendFeedback();
                break;
            case R.id.signOutLayout:
                // No screen opens yet; the presenter first runs the sync check and then calls one
                // of this view's sign-out methods.
                mPresenter.onSignOutClicked();
                break;
            default:
                break;
        }
    }

    private void startEulaDescription(int titleType) {
        Intent intent = new Intent(this, EULADescriptionActivity.class);
        // The flag travels under KEY_TITLE_FLAG, the key that EULADescriptionActivity exposes for
        // it.
        intent.putExtra(EULADescriptionActivity.KEY_TITLE_FLAG, titleType);
        startNextScreen(intent);
    }

    /**
     * The child screens close with a slide to the right, so they enter from the right.
     */
    private void startNextScreen(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void startWebSignOutActivity() {
        // Unlike the other child screens, this one starts with the default animation, and the
        // settings screen stays on the stack beneath it.
        startActivity(new Intent(this, WebSignOutActivity.class));
    }

    @Override
    public void showUnsyncedDataSignOutDialog() {
        // The negative button has no listener, so Cancel only closes the dialog and nothing else
        // happens.
        new AlertDialog.Builder(this)
                .setMessage(R.string.settings_sign_out_unsynced_message)
                .setPositiveButton(R.string.settings_sign_out, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting takes the same path as a fully synced sign-out.
                        startWebSignOutActivity();
                    }
                })
                .setNegativeButton(R.string.settings_cancel, null)
                .show();
    }
}
