/*
 * Declares both sides of the browser sign-in screen. The presenter checks the server, opens the
 * sign-in page, trades the returned code for tokens and works out the consent settings. It then
 * calls back into the view, either to move the user on or to send them to a failure or
 * verification screen.
 */
package com.dradalor.vive.ui.myDradalor.AkamaiLogin;

import com.dradalor.vive.data.prefs.OneTrustUserPrefInfo;
import com.dradalor.vive.ui.base.BaseContract;

/**
 * Contract between the browser sign-in screen and its presenter (ChromeCustomTabLoginPresenter).
 */
public class ChromeCustomTabLoginContract {
    public interface View extends BaseContract.View {

        /**
         * Called when the sign-in cannot go on (login service down, no browser, token error).
         */
        void startInitialSetUpActivity();

        /**
         * Follows Android's start-for-result pattern; the presenter's handleNetworkReconnection
         * takes the matching request code and result code.
         */
        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);

        /**
         * The profile service refused an unverified account (error 117).
         */
        void startVerificationEmailActivity();

        /**
         * Together with setCrashReporting, hands one consent choice to the view as a single
         * allowed flag.
         */
        void setAppDataSending(boolean isAllowed);

        void setCrashReporting(boolean isAllowed);

        void afterLogin();

        /**
         * No consent record exists for the user yet; the country decides whether the service
         * approval screen has to ask for it. The country is null when the profile gave none.
         */
        void shouldStartSeviceApproval(String countryCode, String email, OneTrustUserPrefInfo userInfo);
    }

    public interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        void handleNetworkReconnection(int requestCode, int resultCode);

        void checkUMServerStatus();

        /**
         * Exchanges the authorization code of the browser redirect for the user's tokens.
         */
        void signIn(String code);

        void loadUrlOnChromeCustomTab();

        void performOneTrustConsent();
    }
}
