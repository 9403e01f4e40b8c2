/*
 * Declares the two halves of the launch screen's view–presenter pair. The presenter calls the View
 * to move to the next screen, show dialogs and set the data-sharing switches. The view calls the
 * Presenter on launch, on links and on dialog answers. Presenter is bound to a View subtype, so a
 * presenter can only drive a matching view.
 */
package com.dradalor.vive.ui.splash;

import android.content.Intent;

import com.dradalor.vive.ui.base.BaseContract;
import com.dradalor.vive.ui.verificationStatus.VerificationDataModel;

/**
 * Contract between the launcher screen and its presenter, which routes the start (EULA gate,
 * account state, deep links) to the next screen.
 */
public class SplashScreenContract {
    public interface View extends BaseContract.View {

        /**
         * The alternative to startNormalExecutionFlow while setup is still open, as
         * isInitialSetupPending reports it.
         */
        void startInitialSetupFlow();

        /**
         * Runs once the EULA is accepted: a deep link in the launch intent is handled first,
         * otherwise the account state decides the next screen.
         */
        void startNormalExecutionFlow();

        void startMyProjectsActivity();

        void startInitialSelectionActivity();

        void showAccountDeactivatedActivity();

        void startVerificationStatusActivityWithClearStack(VerificationDataModel verificationDataModel);

        /**
         * Starts an intent the account authenticator returned because it needs the user.
         */
        void startNewActivity(Intent intent);

        /**
         * Closes the splash screen once the next screen is started.
         */
        void destroy();

        /**
         * The request code tells the retry which link operation to run again.
         */
        void showInternetNotAvailDialog(int requestCode);

        void showLogoutConfirmDialog(String email, int requestType);

        void showSyncFailedDialog();

        /**
         * Syncs the signed-in user's data before that user is signed out for a link of another
         * user.
         */
        void syncCurrentUserData();

        /**
         * Both switches take the user's yes or no choice; the view applies it.
         */
        void setAppDataSending(boolean isAllowed);

        void setCrashReporting(boolean isAllowed);
    }

    public interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        void setUi();

        /**
         * Lets the view choose between the setup flow and the normal flow before anything else
         * runs.
         */
        boolean isInitialSetupPending();

        void checkInternetConnectivityForLaunchOperations();

        void handleAccountStatus();

        /**
         * Checks the code of an account verification or password reset link.
         */
        void verifyCode(String verificationCode);

        /**
         * Handles an invitation link; the whole link is sent on to the support service.
         */
        void getServiceInfo(String verificationLink);

        /**
         * Answers to the dialog opened by showLogoutConfirmDialog.
         */
        void onLogoutConfirm();

        void onLogoutCancel();

        /**
         * Answers to the dialog opened by showSyncFailedDialog.
         */
        void onSyncFailed();

        void onSyncFailedCancel();

        /**
         * The end point of the account routing, once no link or setup step is left.
         */
        void showSignInOrProjectsActivity();
    }
}
