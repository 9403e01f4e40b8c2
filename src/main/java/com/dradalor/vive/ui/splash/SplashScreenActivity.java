/*
 * The launcher, which asks the presenter to choose between the initial setup flow and the normal
 * flow. In the normal flow a launch link with a code comes first: an invitation link goes to
 * getServiceInfo, any other link to verifyCode. Only without such a link does handleAccountStatus
 * route by the account. When another user must be signed out first, the presenter asks the view to
 * confirm and to sync that user's data through EventBus events. On success the view signs out and
 * handles the link again.
 */
package com.dradalor.vive.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.dradalor.vive.R;
import com.dradalor.vive.core.events.SyncAndUploadErrorEvent;
import com.dradalor.vive.core.events.SyncAndUploadSuccessEvent;
import com.dradalor.vive.core.events.SyncTriggerEvent;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.initialSetup.InitialSetupActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedActivity;
import com.dradalor.vive.ui.verificationStatus.VerificationDataModel;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusActivity;
import com.dradalor.vive.utils.AuthUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher. It shows the EULA gate while acceptance is pending; otherwise it handles a deep
 * link handed on by DeepLinksActivity, or routes by the account state.
 */
public class SplashScreenActivity extends BaseActivity implements SplashScreenContract.View {

    /**
     * Deep link paths: an invitation link names this segment; any other link with a code is an
     * account verification or password reset link.
     */
    private static final String INVITATION_PATH = "invitation";
    private static final String CODE_PARAM = "code";

    @Inject
    SplashScreenContract.Presenter<SplashScreenContract.View> mPresenter;

    /**
     * The launch intent's data, read once in onCreate and kept for retries and for the second pass
     * after a sign-out. It is null on a plain launch.
     */
    private Uri mDeepLink;
    /**
     * True only while this screen is registered on the event bus for a sync result.
     */
    private boolean mIsWaitingForSync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Injection must run before the presenter is used below.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        // mDeepLink is read before setUi, so it is ready if the presenter's answer leads to
        // startNormalExecutionFlow.
        mPresenter.onCreate();

        mDeepLink = getIntent().getData();
        mPresenter.setUi();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if still registered. stopWaitingForSync clears the flag when it
        // unregisters, so the bus is never asked twice.
        if (mIsWaitingForSync) {
            unregisterToEventBus(this);
        }
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void startInitialSetupFlow() {
        startActivity(new Intent(this, InitialSetupActivity.class));
        // finish drops the splash, so Back in setup does not return here.
        finish();
    }

    @Override
    public void startNormalExecutionFlow() {
        if (!handleDeepLink()) {
            mPresenter.handleAccountStatus();
        }
    }

    /**
     * Returns false when the launch intent carries no link with a code, so the normal routing
     * runs instead.
     */
    private boolean handleDeepLink() {
        // For example, a link without a code returns false. A code with a path containing
        // "invitation" goes to getServiceInfo. A code with any other path goes to verifyCode.
        if (mDeepLink == null || mDeepLink.getQueryParameter(CODE_PARAM) == null) {
            return false;
        }
        // getPath can be null, for example for an opaque URI, so it is checked before contains.
        if (mDeepLink.getPath() != null && mDeepLink.getPath().contains(INVITATION_PATH)) {
            // The support service reads the invitation from the whole link.
            mPresenter.getServiceInfo(mDeepLink.toString());
        } else {
            mPresenter.verifyCode(mDeepLink.getQueryParameter(CODE_PARAM));
        }
        return true;
    }

    @Override
    public void startMyProjectsActivity() {
        // No clear-task flags here, so the splash stays in the task unless the presenter calls
        // destroy.
        startActivity(new Intent(this, MyProjectsActivity.class));
    }

    @Override
    public void startInitialSelectionActivity() {
        Intent intent = new Intent(this, InitialSelectionActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task, splash included, so Back from the
        // selection screen leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showAccountDeactivatedActivity() {
        startActivity(new Intent(this, AccountDeactivatedActivity.class));
    }

    @Override
    public void startVerificationStatusActivityWithClearStack(VerificationDataModel verificationDataModel) {
        Intent intent = new Intent(this, VerificationStatusActivity.class);
        intent.putExtra(VerificationStatusActivity.VERFIFICATION_DATA_KEY, verificationDataModel);
        // Clears the task in the same way, so the verification result becomes the only screen
        // left.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void startNewActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void destroy() {
        finish();
    }

    /**
     * Retry runs the same link operation again; cancel drops the link and goes on as a plain
     * start.
     */
    @Override
    public void showInternetNotAvailDialog(final int requestCode) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.splash_no_internet_title)
                .setMessage(R.string.splash_no_internet_message)
                .setCancelable(false)
                .setPositiveButton(R.string.splash_retry, (dialog, which) -> {
                    if (requestCode == SplashScreenPresenter.GET_SERVICE_INFO) {
                        mPresenter.getServiceInfo(mDeepLink.toString());
                    } else {
                        mPresenter.verifyCode(mDeepLink.getQueryParameter(CODE_PARAM));
                    }
                })
                .setNegativeButton(R.string.splash_cancel, (dialog, which) -> mPresenter.showSignInOrProjectsActivity())
                .show();
    }

    @Override
    public void showLogoutConfirmDialog(String email, int requestType) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.splash_sign_out_title)
                .setMessage(getString(R.string.splash_sign_out_message, email))
                .setCancelable(false)
                .setPositiveButton(R.string.splash_sign_out, (dialog, which) -> mPresenter.onLogoutConfirm())
                .setNegativeButton(R.string.splash_cancel, (dialog, which) -> mPresenter.onLogoutCancel())
                .show();
    }

    /**
     * Signing out anyway drops the data that did not reach the cloud; cancel keeps the current
     * user.
     */
    @Override
    public void showSyncFailedDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.splash_sync_failed_title)
                .setMessage(R.string.splash_sync_failed_message)
                .setCancelable(false)
                .setPositiveButton(R.string.splash_sign_out, (dialog, which) -> signOutAndHandleLink())
                .setNegativeButton(R.string.splash_cancel, (dialog, which) -> mPresenter.onSyncFailedCancel())
                .show();
    }

    /**
     * The sync itself runs in the sync adapter; its outcome comes back as a SyncAndUpload event.
     */
    @Override
    public void syncCurrentUserData() {
        // EventBus rejects registering the same subscriber twice, so a repeated call only posts
        // the trigger again.
        if (!mIsWaitingForSync) {
            mIsWaitingForSync = true;
            registerToEventBus(this);
        }
        // Posted after registering, so even a quick result finds this subscriber.
        EventBus.getDefault().post(new SyncTriggerEvent());
    }

    /**
     * MAIN delivers the result on the UI thread, where dialogs can be dismissed and activities
     * started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncAndUploadSuccessEvent event) {
        // Acts only while still waiting, so a second result event cannot sign out twice.
        if (stopWaitingForSync()) {
            signOutAndHandleLink();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncAndUploadErrorEvent event) {
        if (stopWaitingForSync()) {
            mPresenter.onSyncFailed();
        }
    }

    private boolean stopWaitingForSync() {
        if (!mIsWaitingForSync) {
            return false;
        }
        mIsWaitingForSync = false;
        unregisterToEventBus(this);
        // Both outcome handlers pass through here, so the progress dialog is dismissed on success
        // and on failure alike.
        dismissProgressDialog();
        return true;
    }

    /**
     * With the previous user signed out, the link is handled again and now takes the path of a
     * signed-out start.
     */
    private void signOutAndHandleLink() {
        AuthUtils.performLogout(getApplicationContext());
        // Without a link that carries a code, falls back to showSignInOrProjectsActivity, the same
        // step the no-internet dialog's cancel takes.
        if (!handleDeepLink()) {
            mPresenter.showSignInOrProjectsActivity();
        }
    }
}
