/*
 * The view starts the flow with startSignOut and reports the return from the browser with
 * onEndSessionPageClosed. The presenter answers with navigateToInitialSelection once the app's own
 * sign-out is done.
 */
package com.dradalor.vive.ui.settings.logout;

import com.dradalor.vive.ui.base.BaseContract;

/**
 * Sign-out runs in two parts: the sign-in service's end-session page in a Custom Tab ends the
 * browser session, then the app drops its own account and data.
 */
public interface WebSignOutContract {

    interface View extends BaseContract.View {

        /**
         * Called once the local sign-out is done; the view leaves for the initial selection screen.
         */
        void navigateToInitialSelection();
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        /**
         * Opens the end-session page when online with a Custom Tab browser, else signs out locally
         * at once.
         */
        void startSignOut();

        /**
         * The user is back from the end-session page, by its redirect or by closing the tab; the
         * local sign-out follows either way.
         */
        void onEndSessionPageClosed();
    }
}
