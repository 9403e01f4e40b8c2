/*
 * startSignOut checks the connection, then either opens the end-session page in a Custom Tab or
 * signs out locally at once. When the view later reports the page closed, completeSignOut runs
 * AuthUtils.performLogout and sends the view to the initial selection screen. mSignedOut limits
 * that local step to one run per presenter, whichever path reaches it first.
 */
package com.dradalor.vive.ui.settings.logout;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.dradalor.vive.BuildConfig;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.AuthUtils;
import com.dradalor.vive.utils.ChromeCustomTabUtils;

import javax.inject.Inject;

/**
 * Ends the browser session on the sign-in service, then removes the account, token and database
 * through AuthUtils.performLogout.
 */
public class WebSignOutPresenter<V extends WebSignOutContract.View> extends BasePresenter<V>
        implements WebSignOutContract.Presenter<V> {

    private static final String TAG = WebSignOutPresenter.class.getSimpleName();

    /**
     * Same sign-in host as the login page (ChromeCustomTabLoginPresenter); the end-session path
     * sits beside its /identity/connect/authorize and /identity/connect/token.
     */
    private static final String SIGN_IN_HOST = "login.vendor.example";
    /**
     * The path and query keys of the end-session request, which buildEndSessionUri joins with
     * SIGN_IN_HOST.
     */
    private static final String END_SESSION_PATH = "/identity/connect/endsession";
    private static final String KEY_POST_LOGOUT_REDIRECT_URI = "post_logout_redirect_uri";
    private static final String KEY_CLIENT_ID = "client_id";

    /**
     * The application context serves the connection check, browser lookup and logout. The activity
     * is used only to launch the tab.
     */
    private Context mAppContext;
    private Activity mActivity;

    /**
     * Both the redirect and the tab's return can report the end; the local sign-out runs once.
     */
    private boolean mSignedOut;

    @Inject
    public WebSignOutPresenter(@ApplicationContext Context appContext, Activity activity) {
        mAppContext = appContext;
        mActivity = activity;
    }

    @Override
    public void startSignOut() {
        checkInternetConnection(mAppContext, new ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isConnected) {
                // Without a network or a Custom Tab browser the page cannot end anything, and the
                // user still asked to sign out.
                if (isConnected && ChromeCustomTabUtils.isBrowserAvailable(mAppContext)) {
                    openEndSessionPage();
                } else {
                    completeSignOut();
                }
            }
        });
    }

    private void openEndSessionPage() {
        // Pins the intent to the package that ChromeCustomTabUtils picks from the installed Custom
        // Tabs packages.
        String browserPackage = ChromeCustomTabUtils.Companion.getBrowserPackage(
                ChromeCustomTabUtils.getCustomTabsPackages(mAppContext));
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.setPackage(browserPackage);
        // Launched from the activity rather than the application context, so no new-task flag is
        // needed.
        customTabsIntent.launchUrl(mActivity, buildEndSessionUri());
    }

    /**
     * The page sends the browser to BuildConfig.REDIRECT_URI_LOGOUT when done, which brings the
     * user back to this screen.
     */
    private Uri buildEndSessionUri() {
        // appendQueryParameter percent-encodes each value; for example, the ':' and '/' of the
        // redirect URI are sent as %3A and %2F.
        return new Uri.Builder()
                .scheme("https")
                .encodedAuthority(SIGN_IN_HOST)
                .encodedPath(END_SESSION_PATH)
                .appendQueryParameter(KEY_CLIENT_ID, BuildConfig.MYLUTRON_CLIENT_ID)
                .appendQueryParameter(KEY_POST_LOGOUT_REDIRECT_URI, BuildConfig.REDIRECT_URI_LOGOUT)
                .build();
    }

    @Override
    public void onEndSessionPageClosed() {
        completeSignOut();
    }

    private void completeSignOut() {
        // A second report returns here without logging out again, for example the redirect intent
        // followed by the resume after the tab.
        if (mSignedOut) {
            return;
        }
        mSignedOut = true;
        ViveLog.i(TAG, "Signing out locally");
        AuthUtils.performLogout(mAppContext);
        // If the view is already detached, the logout still happens and only the navigation is
        // skipped.
        if (isViewAttached()) {
            mView.navigateToInitialSelection();
        }
    }
}
